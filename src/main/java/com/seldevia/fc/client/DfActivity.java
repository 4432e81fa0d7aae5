/*
 * Keeps a workflow activity's definition in parallel repeating attributes and lets callers edit
 * it. There are three such tables: ports and packages (r_port_* with r_package_*), route cases
 * (r_condition_name, r_condition_port and, from server 5.3 on, r_predicate_id), and performer
 * conditions (r_performer_cond_*). Route case and performer condition names also go into tables in
 * the object's extended data, which init and onDataRefresh build or copy from the server. The add,
 * modify and remove methods look names up in those tables, so the tables must be loaded first.
 * Predicate route cases are built from condition lists into composite predicate objects. The state
 * methods call the docbase API, and checkout, branch and checkin always throw.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.bpm.IDfAttributeValueCondition;
import com.seldevia.fc.bpm.IDfCompositePredicate;
import com.seldevia.fc.bpm.IDfPredicate;
import com.seldevia.fc.bpm.IDfTransitionCondition;
import com.seldevia.fc.bpm.IDfXPathCondition;
import com.seldevia.fc.bpm.impl.transition.AttributeValueCondition;
import com.seldevia.fc.bpm.impl.transition.XPathCondition;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.client.impl.collection.TypedDataCollection;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.LiteType;
import com.seldevia.fc.client.impl.typeddata.NullTypedDataIterator;
import com.seldevia.fc.bpm.DfOrPredicateAspect;
import com.seldevia.fc.bpm.impl.transition.ITransitionConditionFactory;
import com.seldevia.fc.client.internal.IPersistentObjectInternal;

/**
 * This file holds the part of the DfActivity class that adds, removes and changes the
 * package entries and the route cases of a workflow activity.
 * Members used here and declared elsewhere in the class:
 *   public String getPortName(int index) throws DfException
 *   public int getPortCount() throws DfException
 *   public String getPackageName(int index) throws DfException
 *   public String getConditionName(int index) throws DfException
 *   public int getConditionCount() throws DfException
 *   public void addPackageInfoEx(String portName, String packageName, String packageType, IDfId packageId, String packageLabel, String packageOperation, int packageFlag) throws DfException
 *   private void removePredicateRouteCase(String routeCaseIdentifier) throws DfException
 *   private boolean isPredicateBased() throws DfException
 *   private final void dropFromPortTable(String portName, String packageName) throws DfException
 * <p>
 * Accessors for the performer, transition, condition, port and package attributes of an activity.
 * <p>
 * Accessors for the activity's package, condition, performer condition, signoff and resolve attributes.
 */
@IntrinsicObject
@ReplicaClassInfo(allowForwarding=false)
public class DfActivity extends DfSysObject implements IDfActivity
{
	/**
	 * Most methods below spell these attribute names as string literals instead of using the
	 * constants, so renaming an attribute means changing both the constant and the literals.
	 */
	private static final String EXCEPTIONAL = "EXCEPTIONAL";
	private static final String R_CONDITION_NAME = "r_condition_name";
	private static final String R_CONDITION_PORT = "r_condition_port";
	private static final String R_PREDICATE_ID = "r_predicate_id";
	private static final String COMPOSITE_PREDICATE_DOCBASE_TYPE = "dmc_composite_predicate";
	private static final String TRANSITION_CONDITION_DOCBASE_TYPE = "dmc_transition_condition";
	/**
	 * Same value that addPackageInfo, removePackageInfo and addToPortTable write as a literal into
	 * r_package_flag for a default or cleared row.
	 */
	private static final int PACKAGE_FLAG_DEFAULT = 1;
	private static final String STRING_NO_VALUE = "";
	private static final String R_PERFORMER_CONDITION_NAME = "r_performer_cond_name";
	private static final String R_PERFORMER_CONDITION_USER = "r_performer_cond_user";
	private static final String R_PERFORMER_CONDITION_ID = "r_performer_cond_id";
	private static final String R_PORT_NAME = "r_port_name";
	private static final String R_PORT_TYPE = "r_port_type";
	private static final String R_PACKAGE_NAME = "r_package_name";
	private static final String R_PACKAGE_TYPE = "r_package_type";
	private static final String R_PACKAGE_OPRTN = "r_package_oprtn";
	private static final String R_PACKAGE_ID = "r_package_id";
	private static final String R_PACKAGE_LABEL = "r_package_label";
	private static final String R_PACKAGE_FLAG = "r_package_flag";
	private static final String R_PACKAGE_REPORT_FLAG = "r_package_report_flag";
	private static final String FORM_ID = "form_id";
	private static final String EXEC_RETRY_MAX = "exec_retry_max";
	private static final String EXEC_RETRY_INTERVAL = "exec_retry_interval";
	private static final String EXEC_SUBTYPE = "exec_subtype";
	/**
	 * Attributes added to the extended data for the route table: one repeating string of route
	 * case ids, a parallel repeating string of condition texts at the same index, and a single
	 * boolean that the editing methods set to true after any change.
	 */
	public static final String _extRouteCaseId = "ExtRouteCaseId";
	public static final String _extRouteCondition = "ExtRouteCondition";
	public static final String _extRouteChanged = "ExtRouteChanged";
	private static final String _exceptionalRoute = "EXCEPTIONAL";
	/**
	 * Performer condition counterpart of the route table above, with a name column, a parallel
	 * condition column and a single change flag, present only when the type has
	 * r_performer_cond_id.
	 */
	public static final String _extPerformerConditionName = "ExtPerformerConditionName";
	public static final String _extPerformerCondition = "ExtPerformerCondition";
	public static final String _extPerformerConditionChanged = "ExtPerformerConditionChanged";
  public DfActivity()
  {
  }

  /**
   * After the base init, fills the extended data with the route table, and with the performer
   * condition table where the type supports it. A new object gets empty tables with both change
   * flags cleared. A saved object copies the tables the server returns for its object id and
   * version stamp.
   */
  @Override
  protected void init() throws DfException
  {
    super.init();

    ITypedData extended_data = getExtendedData();

    if (isNew())
    {
        createRouteTable(extended_data);
        // Starts as false; addRouteCasePort and removeRouteCase set it to true whenever they
        // change the route table.
        extended_data.setBoolean("ExtRouteChanged", false);
        // The performer condition table is only built when the type has r_performer_cond_id; every
        // performer condition method below throws a DfException when that attribute is missing.
        if (hasAttr("r_performer_cond_id"))
        {
            createPerformerConditionTable(extended_data);
            extended_data.setBoolean("ExtPerformerConditionChanged", false);
        }
    }
    else
    {
        // The server table is keyed by object id and version stamp, so it matches the data just
        // loaded; a null reply skips the copy and leaves the extended data as it was.
        ITypedData tmp = getDocbaseApi().actGetRouteTable(getObjectId(), getVStamp());
        if (tmp != null)
            copyRouteTable(tmp, extended_data);
        if (hasAttr("r_performer_cond_id")) {
            tmp = getDocbaseApi().actGetPerformerConditionTable(getObjectId(), getVStamp());
            if (tmp != null)
                copyPerformerConditionTable(tmp, extended_data);
        }
    }
  }

  /**
   * Repeats the init steps after the base refresh, so the extended data tables match the refreshed
   * version stamp rather than the one loaded earlier.
   */
  @Override
  public void onDataRefresh() throws DfException
  {
    super.onDataRefresh();

    ITypedData extended_data = getExtendedData();

    if (isNew())
    {
        createRouteTable(extended_data);
        extended_data.setBoolean("ExtRouteChanged", false);
        if (hasAttr("r_performer_cond_id"))
        {
            createPerformerConditionTable(extended_data);
            extended_data.setBoolean("ExtPerformerConditionChanged", false);
        }
    }
    else
    {
        ITypedData tmp = getDocbaseApi().actGetRouteTable(getObjectId(), getVStamp());
        if (tmp != null)
            copyRouteTable(tmp, extended_data);
        if (hasAttr("r_performer_cond_id"))
        {
            tmp = getDocbaseApi().actGetPerformerConditionTable(getObjectId(), getVStamp());
            if (tmp != null)
                copyPerformerConditionTable(tmp, extended_data);
        }
    }
  }

  /**
   * Activities cannot be checked out, branched or checked in: this override and the two after it
   * throw instead of delegating to the base class.
   */
  @Override
  protected IDfId doCheckout(String directory, String format, String version_label, Object extraArgs[]) throws DfException
  {
    throw DfSysObjectException.newInvalidTypeForOperationException(this, "checkout");
  }

  @Override
  protected IDfId doBranch(String symbolicLabel, Object extraArgs[]) throws DfException
  {
    throw DfSysObjectException.newInvalidTypeForOperationException(this, "branch");
  }

  @Override
  protected IDfId doCheckin(boolean has_version_label, String symbolic_label, String description, String alternate_version_label, String page_modifier, String renditions, Object extraArgs[]) throws DfException
  {
    throw DfSysObjectException.newInvalidTypeForOperationException(this, "checkin");
  }

  /**
   * Each of the four state methods sends its own operation code to actStateOp for this object,
   * then calls requestDelayedDataRefresh, because the change is made through the docbase API
   * rather than through this object's attributes.
   */
  public void validate() throws DfException
  {
    getDocbaseApi().actStateOp(getObjectId(), 1);
    requestDelayedDataRefresh();
  }

  public void invalidate() throws DfException
  {
    getDocbaseApi().actStateOp(getObjectId(), 4);
    requestDelayedDataRefresh();
  }

  public void install() throws DfException
  {
    getDocbaseApi().actStateOp(getObjectId(), 2);
    requestDelayedDataRefresh();
  }

  public void uninstall() throws DfException
  {
    getDocbaseApi().actStateOp(getObjectId(), 3);
    requestDelayedDataRefresh();
  }

  /**
   * Adds a port as one new port table row with no package; addPackageInfoEx later fills that row's
   * package fields.
   */
  public void addPort(String portName, String portType) throws DfException
  {
    if(StringUtil.isEmptyOrNull(portName))
      throw new IllegalArgumentException("port name is null or empty");
    if(StringUtil.isEmptyOrNull(portType))
      throw new IllegalArgumentException("port type is null or empty");
    // Port names must be unique among rows; findString returns the first matching index or a
    // negative value.
    int dupPosition = findString("r_port_name", portName);
    if(dupPosition >= 0)
      throw DfWorkflowException.newPortNameExistException(this, portName);
    String port_type = null;
    // Only the first letter decides the type, and the test is case-sensitive: "In" and "INPUT"
    // both become INPUT, while "input" or "x" throw IllegalArgumentException.
    if(portType.startsWith("I"))
      port_type = "INPUT";
    else
    if(portType.startsWith("O"))
      port_type = "OUTPUT";
    else
    if(portType.startsWith("R"))
      port_type = "REVERT";
    else
    if(portType.startsWith("E"))
      port_type = "EXCEPTION";
    else
      throw new IllegalArgumentException("unknown port type");

    // addToPortTable appends a row of empty values across every port and package attribute. Only
    // the name and type are set here, so the row's empty package name marks it as a port with no
    // package yet.
    int newEntryPos = addToPortTable();
    // addToPortTable throws instead of returning a negative index, so this holds whenever it
    // returns.
    assert newEntryPos >= 0;
    setRepeatingStringInternal("r_port_name", newEntryPos, portName);
    setRepeatingStringInternal("r_port_type", newEntryPos, port_type);
  }

  /**
   * Deletes every row of the port, including each package attached to it, because
   * dropFromPortTable with a null package name removes all rows with that port name.
   */
  public void removePort(String portName) throws DfException
  {
    if(StringUtil.isEmptyOrNull(portName))
      throw new IllegalArgumentException("port name is null or empty");
    // Checked here as well so a missing port raises the workflow not-found exception instead of
    // the IllegalArgumentException that dropFromPortTable would throw.
    int dupPosition = findString("r_port_name", portName);
    if(dupPosition < 0)
      throw DfWorkflowException.newPortNotFoundException(this, portName);

    dropFromPortTable(portName, null);
  }
    /**
     * Adds a package to an activity's package information, with the
     * package flag set to 1.
     * 
     * @param portName
     *            Port name associated with the package.
     * @param packageName
     *            User-defined identifier for the package.
     * @param packageType
     *            Object type name of the package.
     * @param packageId
     *            Object ID of the package's repository object.
     * @param packageLabel
     *            Label of the package.
     * @param packageOperation
     *            Operation of the package.
     * @throws DfException
     *             When the package cannot be added.
     */
    public void addPackageInfo(String portName, String packageName, String packageType,
                               IDfId packageId, String packageLabel, String packageOperation)
        throws DfException
    {
         // The seven-argument overload in turn passes a report flag of 0.
         addPackageInfoEx(portName, packageName, packageType, packageId, packageLabel, packageOperation, 1);
    }

    /**
     * Tells whether the dm_activity type has the r_package_flag attribute.
     * 
     * @param session
     *            The session used to look up the dm_activity type.
     * @return True if the package flag is supported.
     * @throws DfException
     *             On failure.
     */
    public static boolean isPackageFlagSupported(IDfSession session)
        throws DfException
    {
        // The session must be castable to ISession. The type is looked up again on each call, and
        // the package methods call this for every row they write.
        ILiteType type = ((ISession)session).getLiteType("dm_activity");
        return type.hasAttr("r_package_flag");
    }

    /**
     * Tells whether the dm_activity type has the r_package_report_flag attribute.
     * 
     * @param session
     *            The session used to look up the dm_activity type.
     * @return True if the package report flag is supported.
     * @throws DfException
     *             On failure.
     */
    public static boolean isPackageReportFlagSupported(IDfSession session)
        throws DfException
    {
        ILiteType type = ((ISession)session).getLiteType("dm_activity");
        return type.hasAttr("r_package_report_flag");
    }

    /**
     * Removes a package from an activity's package information. If the
     * package is the only one at its port, its entries are cleared instead
     * of removed.
     * 
     * @param portName
     *            Port name associated with the package. If the port name
     *            matches one of the defined port names of the activity, the
     *            method proceeds. Otherwise an error is generated.
     * @param packageName
     *            User-defined identifier for the package.
     * @throws DfException
     *             throws an error if package matching port-name and
     *             package-name is not found.
     */
    public void removePackageInfo(String portName, String packageName)
        throws DfException
    {
        if(StringUtil.isEmptyOrNull(portName))
        {
            throw new IllegalArgumentException("port name is null or empty");
        }
        if(StringUtil.isEmptyOrNull(packageName))
        {
            throw new IllegalArgumentException("package name is null or empty");
        }
        // Scans every row: total counts the rows of the port, and index keeps the last row of that
        // port whose package matches. With rows (P1,a), (P1,b), (P2,c), removing (P1,b) gives
        // total 2 and index 1; removing (P2,c) gives total 1.
        int index = -1;
        int total = 0;
        int port_cnt = getPortCount();
        for(int i = 0; i < port_cnt; i++)
        {
            if(getPortName(i).equals(portName))
            {
                total++;
                if(getPackageName(i).equals(packageName))
                {
                    index = i;
                }
            }
        }

        if(total == 0)
        {
            throw DfWorkflowException.newPortNotFoundException(this, portName);
        }
        if(index < 0)
        {
            throw DfWorkflowException.newPackageNotFoundException(this, packageName, portName);
        }
        // A port is only stored as the port name of a row, so its last row is kept with blank
        // package fields to keep the port itself. Removing (P2,c) above leaves (P2,"").
        if(total == 1)
        {
            setRepeatingStringInternal("r_package_name", index, "");
            setRepeatingStringInternal("r_package_type", index, "");
            setRepeatingStringInternal("r_package_oprtn", index, "");
            setRepeatingIdInternal("r_package_id", index, DfId.DF_NULLID);
            setRepeatingStringInternal("r_package_label", index, "");
            // The flags get the same values a fresh row from addToPortTable holds, and only on
            // types that have these attributes.
            if(isPackageFlagSupported(getObjectSession()))
            {
                setRepeatingIntInternal("r_package_flag", index, 1);
            }
            if(isPackageReportFlagSupported(getObjectSession()))
            {
                setRepeatingIntInternal("r_package_report_flag", index, 0);
            }
        } else
        {
            // dropFromPortTable searches again and removes the first row matching both names,
            // which shifts later rows down by one.
            dropFromPortTable(portName, packageName);
        }
    }

    /**
     * Adds or modifies route case entries.
     * 
     * @param routeCaseIdentifier
     *            specify a unique string.
     * @param condition
     *            specify the condition to be met in order for the associated
     *            route case to be triggered.
     * @param outputPorts
     *            A list of output port identifiers, or null.
     * @throws DfException
     *             throws exception in case where the route already exists and
     *             a condition is specified, or if a port identifier in
     *             outputPorts does not exist
     */
    public void addRouteCase(String routeCaseIdentifier, String condition, IDfList outputPorts)
        throws DfException
    {
        if(StringUtil.isEmptyOrNull(routeCaseIdentifier))
        {
            throw new IllegalArgumentException("routecase identifier is null or empty");
        }
        // A null port list is treated like an empty one, which stores a single row with a blank
        // port.
        int output_port_cnt = 0;
        if(outputPorts != null)
        {
            output_port_cnt = outputPorts.getCount();
        }
        // Every port is checked before anything changes, so an unknown port name leaves the object
        // untouched.
        for(int i = 0; i < output_port_cnt; i++)
        {
            if(findString("r_port_name", outputPorts.getString(i)) < 0)
            {
                throw DfWorkflowException.newInvalidPortNameException(this, outputPorts.getString(i), getObjectName());
            }
        }

        // The lookup is in the extended data route table, not in r_condition_name, so it relies on
        // init or onDataRefresh having built that table.
        if(getExtendedData().findString("ExtRouteCaseId", routeCaseIdentifier) != -1)
        {
            modifyRouteCasePort(routeCaseIdentifier, condition, output_port_cnt, outputPorts);
        } else
        {
            addRouteCasePort(routeCaseIdentifier, condition, output_port_cnt, outputPorts);
        }
    }

    // New route cases are inserted ahead of an existing EXCEPTIONAL route case.
    private void addRouteCasePort(String routeCaseIdentifier, String condition, int output_port_cnt, IDfList outputPorts)
        throws DfException
    {
        ITypedData extended_data = getExtendedData();
        // By default both insert points are the ends of their tables, so the new case is appended.
        int route_idx = extended_data.getValueCount("ExtRouteCaseId");
        int port_idx = getConditionCount();
        // An exact, case-sensitive match here; the exceptional case never stores a condition and
        // is appended last.
        if(routeCaseIdentifier.equals("EXCEPTIONAL"))
        {
            condition = "";
        } else
        if(extended_data.findString("ExtRouteCaseId", "EXCEPTIONAL") != -1)
        {
            // Assumes the exceptional id is the last row of the extended table, which this method
            // keeps by inserting other cases before it.
            route_idx = route_idx == 0 ? 0 : route_idx - 1;
            // Steps back over the trailing exceptional rows. With names [A, A, EXCEPTIONAL,
            // EXCEPTIONAL], port_idx starts at 3, index 2 matches so it becomes 2, and index 1 is
            // A so it stops. The new rows go in at 2, before both exceptional rows.
            for(port_idx = port_idx == 0 ? 0 : port_idx - 1; port_idx - 1 >= 0 && getConditionName(port_idx - 1).equals("EXCEPTIONAL"); port_idx--) { }
        }
        // Set before the inserts so the change flag is true whenever the route table differs from
        // what the server sent.
        extended_data.setBoolean("ExtRouteChanged", true);
        extended_data.insertString("ExtRouteCaseId", route_idx, routeCaseIdentifier);
        extended_data.insertString("ExtRouteCondition", route_idx, condition);
        if(output_port_cnt == 0)
        {
            insertStringInternal("r_condition_name", port_idx, routeCaseIdentifier);
            insertStringInternal("r_condition_port", port_idx, "");
        } else
        {
            // Inserting in reverse order at one fixed index leaves the ports in list order: for
            // [X, Y], Y goes in at k, then X at k pushes Y to k+1.
            for(int i = output_port_cnt - 1; i >= 0; i--)
            {
                insertStringInternal("r_condition_name", port_idx, routeCaseIdentifier);
                insertStringInternal("r_condition_port", port_idx, outputPorts.getString(i));
            }

        }
    }

    /**
     * Changes only the ports of an existing route case. Its condition, extended data row and
     * change flag are not touched, so passing a non-empty condition is rejected as a duplicate id.
     */
    private void modifyRouteCasePort(String routeCaseIdentifier, String condition, int output_port_cnt, IDfList outputPorts)
        throws DfException
    {
        if(!StringUtil.isEmptyOrNull(condition))
        {
            throw DfWorkflowException.newDuplicateRouteIdException(this, routeCaseIdentifier);
        }
        // Assumes the case's rows are contiguous and start at the first match, as the add methods
        // lay them out.
        int cond_idx = findString("r_condition_name", routeCaseIdentifier);
        // Each removal shifts the next row into cond_idx, so the index stays put; the count test
        // stops the loop at the end of the table.
        while(getConditionCount() > cond_idx && getConditionName(cond_idx).equals(routeCaseIdentifier)) 
        {
            removeInternal("r_condition_name", cond_idx);
            removeInternal("r_condition_port", cond_idx);
        }
        if(output_port_cnt == 0)
        {
            // New rows go back at the position of the old ones, so the case keeps its place
            // relative to the other cases and to the exceptional rows.
            insertStringInternal("r_condition_name", cond_idx, routeCaseIdentifier);
            insertStringInternal("r_condition_port", cond_idx, "");
        } else
        {
            for(int j = output_port_cnt - 1; j >= 0; j--)
            {
                insertStringInternal("r_condition_name", cond_idx, routeCaseIdentifier);
                insertStringInternal("r_condition_port", cond_idx, outputPorts.getString(j));
            }

        }
    }

    /**
     * Removes route case entries for an activity.
     * 
     * @param routeCaseIdentifier
     *            This identifier must exist in routes.
     * @throws DfException
     *             An exception is generated when routeCaseIdentifier is not
     *             found.
     */
    public void removeRouteCase(String routeCaseIdentifier)
        throws DfException
    {
        if(StringUtil.isEmptyOrNull(routeCaseIdentifier))
        {
            throw new IllegalArgumentException("routecase identifier is null or empty");
        }
        // Predicate-based activities keep no extended data entries for their cases, so the rows
        // are removed by name alone. That path raises no error when the name is absent.
        if(isPredicateBased())
        {
            removePredicateRouteCase(routeCaseIdentifier);
        } else
        {
            ITypedData extended_data = getExtendedData();
            int route_idx;
            // Otherwise the id must be in the extended table. Its row is removed there, and then
            // the contiguous r_condition rows that start at the first match are removed.
            if((route_idx = extended_data.findString("ExtRouteCaseId", routeCaseIdentifier)) == -1)
            {
                throw DfWorkflowException.newInvalidRouteIdException(this, routeCaseIdentifier);
            }
            extended_data.setBoolean("ExtRouteChanged", true);
            extended_data.remove("ExtRouteCaseId", route_idx);
            extended_data.remove("ExtRouteCondition", route_idx);
            int cond_idx = findString("r_condition_name", routeCaseIdentifier);
            while(getConditionCount() > cond_idx && getConditionName(cond_idx).equals(routeCaseIdentifier)) 
            {
                removeInternal("r_condition_name", cond_idx);
                removeInternal("r_condition_port", cond_idx);
            }
        }
    }

    /**
     * Same layout as route cases: the name and condition text go in the extended table, and one
     * r_performer_cond row goes in per user, or a single row with an empty user when no users are
     * given.
     */
    public void addPerformerCondition(String conditionName, String condition, IDfList users)
        throws DfException
    {
        if(!hasAttr("r_performer_cond_id"))
            throw new DfException(519, "addPerformerCondition", "6.0", null);
        if(StringUtil.isEmptyOrNull(conditionName))
            throw new IllegalArgumentException("condition name is null or empty");
        int user_cnt = 0;
        if(users != null)
            user_cnt = users.getCount();
        // For an existing name only the user list can change; a non-empty condition is rejected
        // with the same duplicate id exception the route cases use.
        if(getExtendedData().findString("ExtPerformerConditionName", conditionName) != -1)
        {
            if(!StringUtil.isEmptyOrNull(condition))
                throw DfWorkflowException.newDuplicateRouteIdException(this, conditionName);
            modifyPerformerCondition(conditionName, users);
        } else
        {
            addPerformerConditionInternal(conditionName, condition, users);
        }
    }

    public void removePerformerCondition(String conditionName)
        throws DfException
    {
        if(!hasAttr("r_performer_cond_id"))
            throw new DfException(519, "removePerformerCondition", "6.0", null);
        if(StringUtil.isEmptyOrNull(conditionName))
            throw new IllegalArgumentException("condition name is null or empty");
        // The name must be in the extended table. Its row is removed there, the change flag is
        // set, and then the contiguous user rows that start at the first match are removed.
        ITypedData extended_data = getExtendedData();
        int performer_table_idx;
        if((performer_table_idx = extended_data.findString("ExtPerformerConditionName", conditionName)) == -1)
            throw DfWorkflowException.newInvalidRouteIdException(this, conditionName);
        extended_data.setBoolean("ExtPerformerConditionChanged", true);
        extended_data.remove("ExtPerformerConditionName", performer_table_idx);
        extended_data.remove("ExtPerformerCondition", performer_table_idx);
        int i = findString("r_performer_cond_name", conditionName);
        // Each removal shifts the following entries down, so the index stays put
        while(getPerformerConditionCount() > i && getPerformerConditionName(i).equals(conditionName))
        {
            removeInternal("r_performer_cond_name", i);
            removeInternal("r_performer_cond_user", i);
        }

    }

    /**
     * Names come from the extended table rather than r_performer_cond_name, so each condition
     * appears once, in table order, even when it has several user rows.
     */
    public IDfList getPerformerConditionNames()
        throws DfException
    {
        if(!hasAttr("r_performer_cond_id"))
            throw new DfException(519, "getPerformerConditionNames", "6.0", null);
        IDfList cond_names = new DfList();
        int count = getExtendedData().getValueCount("ExtPerformerConditionName");
        for(int i = 0; i < count; i++)
            cond_names.appendString(getExtendedData().getRepeatingString("ExtPerformerConditionName", i));

        return cond_names;
    }

    public String getPerformerCondition(String condtionName)
        throws DfException
    {
        if(!hasAttr("r_performer_cond_id"))
            throw new DfException(519, "getPerformerCondition", "6.0", null);
        int index = getExtendedData().findString("ExtPerformerConditionName", condtionName);
        if(index < 0)
            throw new IllegalArgumentException("The conditionName is not a valid name");
        // A condition column shorter than the name column yields null instead of an index error.
        if(getExtendedData().getValueCount("ExtPerformerCondition") <= index)
            return null;
        else
            return getExtendedData().getRepeatingString("ExtPerformerCondition", index);
    }

    /**
     * Collects the users of the contiguous rows that start at the first match. A condition added
     * with no users returns a list holding one empty string, since the add methods store "" as its
     * user.
     */
    public IDfList getPerformers(String conditionName)
        throws DfException
    {
        if(!hasAttr("r_performer_cond_id"))
            throw new DfException(519, "getPerformers", "6.0", null);
        int i;
        if((i = findString("r_performer_cond_name", conditionName)) < 0)
            throw new IllegalArgumentException("The conditionName is not a valid name");
        int j = getPerformerConditionCount();
        IDfList performers = new DfList();
        for(; j > i && getPerformerConditionName(i).equals(conditionName); i++)
            performers.appendString(getRepeatingString("r_performer_cond_user", i));

        return performers;
    }

    /**
     * Replaces the user rows of an existing condition in place; the extended data row and change
     * flag are left as they are.
     */
    private void modifyPerformerCondition(String conditionName, IDfList users)
        throws DfException
    {
        int i = findString("r_performer_cond_name", conditionName);
        // Each removal shifts the next row into i, so i is not advanced.
        for(; getPerformerConditionCount() > i && getPerformerConditionName(i).equals(conditionName);)
        {
            removeInternal("r_performer_cond_name", i);
            removeInternal("r_performer_cond_user", i);
        }

        int user_cnt = 0;
        if(users != null)
            user_cnt = users.getCount();
        if(user_cnt == 0)
        {
            insertStringInternal("r_performer_cond_name", i, conditionName);
            insertStringInternal("r_performer_cond_user", i, "");
        } else
        {
            // Walks the users from last to first and inserts each at i: for [u1, u2, u3], u3 goes
            // in, then u2 before it, then u1, giving u1, u2, u3.
            for(int j = user_cnt; --j >= 0;)
            {
                insertStringInternal("r_performer_cond_name", i, conditionName);
                insertStringInternal("r_performer_cond_user", i, users.getString(j));
            }

        }
    }

    /**
     * Follows the same placement rule as addRouteCasePort: normal conditions go before any
     * exceptional entries, and an exceptional condition is stored without condition text at the
     * end.
     */
    private void addPerformerConditionInternal(String conditionName, String condition, IDfList users)
        throws DfException
    {
        ITypedData extended_data = getExtendedData();
        int condition_idx = extended_data.getValueCount("ExtPerformerConditionName");
        int user_idx = getPerformerConditionCount();
        if(conditionName.equals("EXCEPTIONAL"))
            condition = "";
        else
        if(extended_data.findString("ExtPerformerConditionName", "EXCEPTIONAL") != -1)
        {
            // Insert in front of the EXCEPTIONAL entries so they stay last
            if(condition_idx > 0)
                condition_idx--;
            if(user_idx > 0)
                user_idx--;
            // Steps back over every trailing exceptional user row, so a condition with several
            // users is skipped as a whole.
            for(; user_idx - 1 >= 0 && getPerformerConditionName(user_idx - 1).equals("EXCEPTIONAL"); user_idx--);
        }
        extended_data.setBoolean("ExtPerformerConditionChanged", true);
        extended_data.insertString("ExtPerformerConditionName", condition_idx, conditionName);
        extended_data.insertString("ExtPerformerCondition", condition_idx, condition);
        int user_cnt = 0;
        if(users != null)
            user_cnt = users.getCount();
        if(user_cnt == 0)
        {
            insertStringInternal("r_performer_cond_name", user_idx, conditionName);
            insertStringInternal("r_performer_cond_user", user_idx, "");
        } else
        {
            for(int i = user_cnt; --i >= 0;)
            {
                insertStringInternal("r_performer_cond_name", user_idx, conditionName);
                insertStringInternal("r_performer_cond_user", user_idx, users.getString(i));
            }

        }
    }

    public boolean isPrivate()
        throws DfException
    {
        return getBoolean("is_private");
    }

    public void setPrivate(boolean isPrivate)
        throws DfException
    {
        setBoolean("is_private", isPrivate);
    }

    /**
     * Only read here; no setter for r_definition_state appears in this class.
     */
    public String getDefinitionState()
        throws DfException
    {
        return getString("r_definition_state");
    }

	public String getPerformerName()
		throws DfException
	{
		String result = getString("performer_name");
		return result;
	}

	public void setPerformerName(String performerName)
		throws DfException
	{
		setString("performer_name", performerName);
	}

	public int getPerformerFlag()
		throws DfException
	{
		int result = getInt("performer_flag");
		return result;
	}

	public void setPerformerFlag(int performerFlag)
		throws DfException
	{
		setInt("performer_flag", performerFlag);
	}

	public int getTransitionType()
		throws DfException
	{
		int result = getInt("transition_type");
		return result;
	}

	public void setTransitionType(int transitionType)
		throws DfException
	{
		setInt("transition_type", transitionType);
	}

	/**
	 * A non-null id here makes addPredicateRouteCase refuse new predicate route cases on this
	 * activity.
	 */
	public IDfId getConditionId()
		throws DfException
	{
		IDfId result = getId("r_condition_id");
		return result;
	}

	/**
	 * The port and package getters index the same rows: row i pairs r_port_name[i] with
	 * r_package_name[i]. A port with three packages fills three rows, and a port with none has one
	 * row with an empty package name.
	 */
	public String getPortName(int index)
		throws DfException
	{
		String result = getRepeatingString("r_port_name", index);
		return result;
	}

	public int getPortCount()
		throws DfException
	{
		int result = getValueCount("r_port_name");
		return result;
	}

	public String getPortType(int index)
		throws DfException
	{
		String result = getRepeatingString("r_port_type", index);
		return result;
	}

	public String getPackageName(int index)
		throws DfException
	{
		String result = getRepeatingString("r_package_name", index);
		return result;
	}

	public int getPackageCount()
		throws DfException
	{
		int result = getValueCount("r_package_name");
		return result;
	}

	public String getPackageType(int index)
		throws DfException
	{
		String result = getRepeatingString("r_package_type", index);
		return result;
	}

	public String getPackageOperation(int index)
		throws DfException
	{
		String result = getRepeatingString("r_package_oprtn", index);
		return result;
	}
    public IDfId getPackageId(int index) throws DfException
    {
        return getRepeatingId("r_package_id", index);
    }

    public String getPackageLabel(int index) throws DfException
    {
        return getRepeatingString("r_package_label", index);
    }

    /**
     * Row i pairs r_condition_name[i] with r_condition_port[i], and with r_predicate_id[i] for
     * route cases added through addPredicateRouteCase.
     */
    public String getConditionName(int index) throws DfException
    {
        return getRepeatingString("r_condition_name", index);
    }

    public int getConditionCount() throws DfException
    {
        return getValueCount("r_condition_name");
    }

    public String getConditionPort(int index) throws DfException
    {
        return getRepeatingString("r_condition_port", index);
    }

    /**
     * Row i pairs a condition name with one user in r_performer_cond_user[i]; r_performer_cond_id
     * is a single value.
     */
    public String getPerformerConditionName(int index) throws DfException
    {
        return getRepeatingString("r_performer_cond_name", index);
    }
    public int getPerformerConditionCount() throws DfException
    {
        return getValueCount("r_performer_cond_name");
    }
    public String getPerformerConditionUser(int index) throws DfException
    {
        return getRepeatingString("r_performer_cond_user", index);
    }
    public IDfId getPerformerConditionId() throws DfException
    {
        return getId("r_performer_cond_id");
    }
    public boolean getSignoffRequired() throws DfException
    {
        return getBoolean("sign_off_required");
    }
    public void setSignoffRequired(boolean signoffRequired) throws DfException
    {
        setBoolean("sign_off_required", signoffRequired);
    }
    public int getResolveType() throws DfException
    {
        return getInt("resolve_type");
    }
    public void setResolveType(int resolveType) throws DfException
    {
        setInt("resolve_type", resolveType);
    }
    public String getResolvePackageName() throws DfException
    {
        return getString("resolve_pkg_name");
    }
    /**
     * Passes a report flag of 0, the same value a fresh row from addToPortTable holds.
     */
    public void addPackageInfoEx(String portName, String packageName, String packageType, IDfId packageId, String packageLabel, String packageOperation, int packageFlag) throws DfException
    {
        addPackageInfoEx(portName, packageName, packageType, packageId, packageLabel, packageOperation, packageFlag, 0);
    }

    public void addPackageInfoEx(String portName, String packageName, String packageType, IDfId packageId, String packageLabel, String packageOperation, int packageFlag, int packageReportFlag) throws DfException
    {
        if (StringUtil.isEmptyOrNull(portName))
            throw new IllegalArgumentException("port name is null or empty");
        if (StringUtil.isEmptyOrNull(packageName))
            throw new IllegalArgumentException("package name is null or empty");
        if (StringUtil.isEmptyOrNull(packageType))
            throw new IllegalArgumentException("package type is null or empty");

        // The first row of the port supplies its type and decides whether a row can be reused.
        int nFirstRow = findString("r_port_name", portName);

        if (nFirstRow < 0)
            throw DfWorkflowException.newPortNotFoundException(this, portName);

        int count = getPortCount();
        // Duplicates are searched from the port's first row to the end, since the rows of a port
        // need not be adjacent.
        for (int i = nFirstRow; i < count; i++)
        {
            if (getPortName(i).equals(portName)
                    && getPackageName(i).equals(packageName))
                throw DfWorkflowException.newPackageExistException(this, packageName, portName);
        }
        
        String strPortType = getPortType(nFirstRow);
        int nRow = nFirstRow;
        // check to see if there are any packages added already
        if (!getPackageName(nFirstRow).equals(""))
        {
            nRow = addToPortTable();
            setRepeatingStringInternal("r_port_name", nRow, portName);
            setRepeatingStringInternal("r_port_type", nRow, strPortType);
        }
        
        // Null label and operation are stored as empty strings; the id is written as given.
        if (packageLabel == null) packageLabel = "";
        if (packageOperation == null) packageOperation = "";        
        setRepeatingStringInternal("r_package_name", nRow, packageName);
        setRepeatingStringInternal("r_package_type", nRow, packageType);
        setRepeatingStringInternal("r_package_oprtn", nRow, packageOperation);
        setRepeatingIdInternal("r_package_id", nRow, packageId);
        setRepeatingStringInternal("r_package_label", nRow, packageLabel);

        // Each flag is written only on types that have its attribute; on other types the flag
        // arguments are ignored.
        if (isPackageFlagSupported(getObjectSession()))
            setRepeatingIntInternal("r_package_flag", nRow, packageFlag);
        if (isPackageReportFlagSupported(getObjectSession()))
            setRepeatingIntInternal("r_package_report_flag", nRow, packageReportFlag);
    }

    public int getPackageFlag(int index) throws DfException
    {
        return getRepeatingInt("r_package_flag", index);
    }

    public int getPackageReportFlag(int index) throws DfException
    {
        return getRepeatingInt("r_package_report_flag", index);
    }

    /**
     * Route cases built this way need server 5.3 or later and are stored as composite predicates,
     * not in the extended data route table.
     */
    public void addConditionRouteCase(String routeCaseIdentifier, IDfList conditions, IDfList outputPorts) throws DfException
    {
        if (!DfUtil.isServerVersion53rHigher(getSession()))
            throw new DfException(519, "addConditionRouteCase", "5.3", null);

        if (routeCaseIdentifier == null)
            throw new NullPointerException("routeCaseIdentifier");
        
        // Matched case-insensitively, unlike addRouteCasePort; the exceptional case may have no
        // conditions.
        if (isExceptionalRouteCase(routeCaseIdentifier))
        {
            if (conditions != null && conditions.getCount() > 0)
                throw new IllegalArgumentException("conditions cannot be specified for the exceptional route case");
        }
        else
        {
            if (conditions == null)
                throw new NullPointerException("conditions");
            if (conditions.getCount() == 0)
                throw new IllegalArgumentException("no conditions specified for non-exceptional route case");
            // This check allows conditions and lists to mix at the top level. The predicate
            // builders later reject a mix, because isListOfLists decides the form from the first
            // element alone.
            for (int i = 0; i < conditions.getCount(); i++)
            {    
                if (!(conditions.get(i) instanceof IDfTransitionCondition) &&
                    !(conditions.get(i) instanceof IDfList))
                {    
                    throw new IllegalArgumentException("conditions must contain only instances of IDfTransitionCondition or IDfList");
                }    
            }    
        }    

        if (outputPorts == null)
            throw new NullPointerException("outputPorts");

        // The exceptional case gets rows with a null predicate id.
        if (isExceptionalRouteCase(routeCaseIdentifier))
        {
            addPredicateRouteCase(routeCaseIdentifier, null, outputPorts);
        }
        else
        {

            IDfCompositePredicate compositePredicate = null;

            // if the list contains lists of conditions, we're going to
            // need to OR them all together.
            // if not, AND them all together.
            if (isListOfLists(conditions))
            {
                // For [[c1, c2], [c3]] this builds OR(AND(c1, c2), AND(c3)); a flat [c1, c2]
                // builds AND(c1, c2).
                compositePredicate = newOrCompositePredicate(conditions);
            }
            else
            {
                compositePredicate = newAndCompositePredicate(conditions);
            }
            addPredicateRouteCase(routeCaseIdentifier, compositePredicate, outputPorts);
        }
    }

    public IDfList getConditions(String routeCaseIdentifier) throws DfException
    {
        if (!DfUtil.isServerVersion53rHigher(getSession()))
            throw new DfException(519, "getConditions", "5.3", null);

        IDfList conditionList = null;

        if (routeCaseIdentifier == null)
            throw new NullPointerException("routeCaseIdentifier");

        // Rejects names with no predicate rows, names whose first row is not a composite
        // predicate, and activities that are not predicate based.
        if (!isConditionsBasedRouteCase(routeCaseIdentifier))
            throw new IllegalArgumentException("routeCaseIdentifier does not name a conditions-based route case");

        // Only the first row with the name is read, since every row of a predicate route case
        // stores the same predicate id.
        for (int i=0; i < getValueCount("r_condition_name"); i++)
        {
            String rcName = getRepeatingString("r_condition_name", i);

            if (routeCaseIdentifier.equals(rcName))
            {
                IDfId predicateId = getRepeatingId("r_predicate_id", i);
                conditionList = getConditionsFromCompositePredicate(predicateId);
                return conditionList;
            }
        }
        // no matching route case: return an empty list
        conditionList = new DfList();
        return conditionList;
    }

    /**
     * Built with new rather than through the session. addConditionRouteCase copies its fields into
     * a new dmc_transition_condition object through newConditionPredicate.
     */
    public IDfAttributeValueCondition newAttributeValueCondition() throws DfException
    {
        if (!DfUtil.isServerVersion53rHigher(getSession()))
            throw new DfException(519, "newAttributeValueCondition", "5.3", null);

        return new AttributeValueCondition();
    }

    public IDfXPathCondition newXPathCondition() throws DfException
    {
        if (!DfUtil.isServerVersion53rHigher(getSession()))
            throw new DfException(519, "newXPathCondition", "5.3", null);

        return new XPathCondition();
    }
  public int getTriggerThreshold() throws DfException
  {
    return getInt("trigger_threshold");
  }

  public void setTriggerThreshold(int triggerThreshold) throws DfException
  {
    setInt("trigger_threshold", triggerThreshold);
  }

  public String getTriggerEvent() throws DfException
  {
    return getString("trigger_event");
  }

  public void setTriggerEvent(String triggerEvent) throws DfException
  {
    setString("trigger_event", triggerEvent);
  }

  public int getPreTimer() throws DfException
  {
    return getInt("pre_timer");
  }

  public void setPreTimer(int preTimer) throws DfException
  {
    setInt("pre_timer", preTimer);
  }

  public int getPostTimer() throws DfException
  {
    return getInt("post_timer");
  }

  public void setPostTimer(int postTimer) throws DfException
  {
    setInt("post_timer", postTimer);
  }

  public boolean isRepeatableInvoke() throws DfException
  {
    return getBoolean("repeatable_invoke");
  }

  public void setRepeatableInvoke(boolean repeatableInvoke) throws DfException
  {
    setBoolean("repeatable_invoke", repeatableInvoke);
  }

  public int getExecType() throws DfException
  {
    return getInt("exec_type");
  }

  public void setExecType(int execType) throws DfException
  {
    setInt("exec_type", execType);
  }

  public IDfId getExecMethodId() throws DfException
  {
    return getId("exec_method_id");
  }

  public void setExecMethodId(IDfId execMethodId) throws DfException
  {
    setId("exec_method_id", execMethodId);
  }

  public boolean isExecSaveResults() throws DfException
  {
    return getBoolean("exec_save_results");
  }

  public void setExecSaveResults(boolean execSaveResults) throws DfException
  {
    setBoolean("exec_save_results", execSaveResults);
  }

  public int getExecTimeOut() throws DfException
  {
    return getInt("exec_time_out");
  }

  public void setExecTimeOut(int execTimeOut) throws DfException
  {
    setInt("exec_time_out", execTimeOut);
  }

  public int getExecErrHandling() throws DfException
  {
    return getInt("exec_err_handling");
  }

  public void setExecErrHandling(int execErrHandling) throws DfException
  {
    setInt("exec_err_handling", execErrHandling);
  }

  /**
   * The remaining accessors read and write single attributes of the object directly, with no extra
   * checks.
   */
  public int getExecRetryMax() throws DfException
  {
    return getInt(EXEC_RETRY_MAX);
  }

  public void setExecRetryMax(int execRetryMax) throws DfException
  {
    setInt(EXEC_RETRY_MAX, execRetryMax);
  }

  public int getExecRetryInterval() throws DfException
  {
    return getInt(EXEC_RETRY_INTERVAL);
  }

  public void setExecRetryInterval(int execRetryInterval) throws DfException
  {
    setInt(EXEC_RETRY_INTERVAL, execRetryInterval);
  }

  public int getExecSubtype() throws DfException
  {
    return getInt(EXEC_SUBTYPE);
  }

  public void setExecSubtype(int execSubtype) throws DfException
  {
    setInt(EXEC_SUBTYPE, execSubtype);
  }

  public int getPerformerType() throws DfException
  {
    return getInt("performer_type");
  }

  public void setPerformerType(int performerType) throws DfException
  {
    setInt("performer_type", performerType);
  }

  public void setResolvePackageName(String resolvePackageName) throws DfException
  {
    setString("resolve_pkg_name", resolvePackageName);
  }

  public int getControlFlag() throws DfException
  {
    return getInt("control_flag");
  }

  public void setControlFlag(int controlFlag) throws DfException
  {
    setInt("control_flag", controlFlag);
  }

  public int getTransitionMaxOutputCount() throws DfException
  {
    return getInt("transition_max_output_cnt");
  }

  public void setTransitionMaxOutputCount(int transitionMaxOutputCount) throws DfException
  {
    setInt("transition_max_output_cnt", transitionMaxOutputCount);
  }

  public int getTransitionEvalCount() throws DfException
  {
    return getInt("transition_eval_cnt");
  }

  public void setTransitionEvalCount(int transitionEvalCount) throws DfException
  {
    setInt("transition_eval_cnt", transitionEvalCount);
  }

  public int getTransitionFlag() throws DfException
  {
    return getInt("transition_flag");
  }

  public void setTransitionFlag(int transitionFlag) throws DfException
  {
    setInt("transition_flag", transitionFlag);
  }

  public String getTaskSubject() throws DfException
  {
    return getString("task_subject");
  }

  public void setTaskSubject(String taskSubject) throws DfException
  {
    setString("task_subject", taskSubject);
  }

  public int getPerformerNameCount() throws DfException
  {
    return getValueCount("performer_name");
  }

  public String getRepeatingPerformerName(int index) throws DfException
  {
    return getRepeatingString("performer_name", index);
  }

  public void setRepeatingPerformerName(int index, String performerName) throws DfException
  {
    setRepeatingString("performer_name", index, performerName);
  }

  /**
   * Route cases kept in the older form have condition names but no predicate objects.
   */
  public boolean hasCompatibilityRouteCases() throws DfException
  {
    int count = getValueCount(R_CONDITION_NAME);
    for (int i = 0; i < count; i++)
    {
      if (getValueCount(R_PREDICATE_ID) <= i || getRepeatingId(R_PREDICATE_ID, i).isNull())
        return true;
    }
    return false;
  }

  /**
   * pre_timer_action and pre_timer_increment are parallel: addPreTimerAction appends to both,
   * removePreTimers clears both, and the count is taken from the action column.
   */
  public IDfId getPreTimerAction(int index)
    throws DfException
  {
    if (!(DfUtil.isServerVersion53rHigher(getSession())))
      throw new DfException(519, "getPreTimerAction", "5.3", null);

    return getRepeatingId("pre_timer_action", index);
  }

  public int getPreTimerIncrement(int index)
    throws DfException
  {
    if (!(DfUtil.isServerVersion53rHigher(getSession())))
      throw new DfException(519, "getPreTimerIncrement", "5.3", null);

    return getRepeatingInt("pre_timer_increment", index);
  }

  public boolean isPreTimerRepeatLastAction() throws DfException {
    if (!(DfUtil.isServerVersion53rHigher(getSession())))
      throw new DfException(519, "isPreTimerRepeatLastAction", "5.3", null);

    // The flag is kept as an int: any non-zero value reads as true, and the setter writes 1 or 0.
    return (getInt("pre_timer_repeat_last") != 0);
  }

  public void setPreTimerRepeatLastAction(boolean repeatLast) throws DfException
  {
    if (!(DfUtil.isServerVersion53rHigher(getSession())))
      throw new DfException(519, "setPreTimerRepeatLastAction", "5.3", null);

    setInt("pre_timer_repeat_last", repeatLast ? 1 : 0);
  }

  public void addPreTimerAction(IDfId action, int minutes) throws DfException
  {
    if (!(DfUtil.isServerVersion53rHigher(getSession())))
      throw new DfException(519, "addPreTimerAction", "5.3", null);

    appendId("pre_timer_action", action);
    appendInt("pre_timer_increment", minutes);
  }

  public void removePreTimers() throws DfException
  {
    if (!(DfUtil.isServerVersion53rHigher(getSession())))
      throw new DfException(519, "removePreTimers", "5.3", null);

    removeAll("pre_timer_action");
    removeAll("pre_timer_increment");
  }

  public int getPreTimerCount() throws DfException
  {
    if (!(DfUtil.isServerVersion53rHigher(getSession())))
      throw new DfException(519, "getPreTimerCount", "5.3", null);

    return getValueCount("pre_timer_action");
  }

  /**
   * Post timers follow the same parallel layout and version check as the pre timers above.
   */
  public IDfId getPostTimerAction(int index)
    throws DfException
  {
    if (!(DfUtil.isServerVersion53rHigher(getSession())))
      throw new DfException(519, "getPostTimerAction", "5.3", null);

    return getRepeatingId("post_timer_action", index);
  }

  public int getPostTimerIncrement(int index)
    throws DfException
  {
    if (!(DfUtil.isServerVersion53rHigher(getSession())))
      throw new DfException(519, "getPostTimerIncrement", "5.3", null);

    return getRepeatingInt("post_timer_increment", index);
  }

  public boolean isPostTimerRepeatLastAction() throws DfException {
    if (!(DfUtil.isServerVersion53rHigher(getSession())))
      throw new DfException(519, "isPostTimerRepeatLastAction", "5.3", null);

    return (getInt("post_timer_repeat_last") != 0);
  }

  public void setPostTimerRepeatLastAction(boolean repeatLast) throws DfException
  {
    if (!(DfUtil.isServerVersion53rHigher(getSession())))
      throw new DfException(519, "setPostTimerRepeatLastAction", "5.3", null);

    setInt("post_timer_repeat_last", repeatLast ? 1 : 0);
  }

  public void addPostTimerAction(IDfId action, int minutes) throws DfException
  {
    if (!(DfUtil.isServerVersion53rHigher(getSession())))
      throw new DfException(519, "addPostTimerAction", "5.3", null);

    appendId("post_timer_action", action);
    appendInt("post_timer_increment", minutes);
  }

  public void removePostTimers() throws DfException
  {
    if (!(DfUtil.isServerVersion53rHigher(getSession())))
      throw new DfException(519, "removePostTimers", "5.3", null);

    removeAll("post_timer_action");
    removeAll("post_timer_increment");
  }

  public int getPostTimerCount() throws DfException
  {
    if (!(DfUtil.isServerVersion53rHigher(getSession())))
      throw new DfException(519, "getPostTimerCount", "5.3", null);

    return getValueCount("post_timer_action");
  }

  /**
   * Reports the packages of the first INPUT port row, or failing that the first OUTPUT port row.
   * It returns an empty collection with the same four columns when no such row exists or when that
   * row has no package.
   */
  public IDfCollection getPackagesMetaData() throws DfException
  {
    IDfCollection result = null;
    int port_pos = findString("r_port_type", "INPUT");
    if (port_pos < 0)
      port_pos = findString("r_port_type", "OUTPUT");
    String qstr;
    if ((port_pos < 0) || (getPackageName(port_pos).equals("")))
    {
      // No packages: return an empty collection with the package columns
      ILiteType dtInfo = new LiteType();
      Attribute attr = new Attribute(0, "r_package_name", false, 2, 0);
      dtInfo.addAttr(attr);
      attr = new Attribute(0, "r_package_type", false, 2, 0);
      dtInfo.addAttr(attr);
      attr = new Attribute(0, "r_package_label", false, 2, 0);
      dtInfo.addAttr(attr);
      attr = new Attribute(0, "r_package_flag", false, 1, 0);
      dtInfo.addAttr(attr);
      NullTypedDataIterator dataItr = new NullTypedDataIterator(dtInfo);
      result = TypedDataCollection.newInstance(dataItr, getObjectSession());
    }
    else
    {
      String pname = getPortName(port_pos);
      IDfQuery query = new DfQuery();

      // Single quotes in the port name are doubled so the DQL string literal stays intact: a port
      // named Don't becomes 'Don''t'. Rows come back ordered by i_position descending.
      qstr = "select r_package_name, r_package_type, r_package_label, r_package_flag from dm_activity where r_object_id = '" + getObjectId().getId() + "' " + "and r_port_name = '" + pname.replace("'", "''") + "' " + "order by i_position desc " + "enable (row_based)";

      query.setDQL(qstr);
      result = query.execute(getObjectSession(), 0);
    }
    return result;
  }

  /**
   * Appends rows at the end of the route table, one per output port, each holding the same
   * predicate id. An empty port list appends nothing, so the case leaves no rows at all.
   */
  private void addPredicateRouteCase(String routeCaseIdentifier, IDfPredicate predicate, IDfList outputPorts)
    throws DfException
  {
    if (!(DfUtil.isServerVersion53rHigher(getSession()))) {
      throw new DfException(519, "addPredicateRouteCase", "5.3", null);
    }

    if (routeCaseIdentifier == null) {
      throw new NullPointerException("routeCaseIdentifier");
    }
    if (outputPorts == null) {
      throw new NullPointerException("outputPorts");
    }
    if (isExceptionalRouteCase(routeCaseIdentifier))
    {
      // The exceptional case needs at least one route case row before it.
      if (getValueCount("r_condition_name") == 0) {
        throw new IllegalStateException("exceptional route case cannot be the first route case added");
      }
    }
    else
    {
      if (isNullPredicate(predicate))
        throw new IllegalArgumentException("predicate is null for non-exceptional route case");
      if (!(predicate instanceof IDfPersistentObject)) {
        throw new IllegalArgumentException("predicate must be a persistent object");
      }
    }
    // A non-null r_condition_id marks an activity that already uses the older route form, and the
    // two forms are not combined.
    if ((getConditionId() != null) && (!(getConditionId().isNull())))
    {
      throw new IllegalStateException("predicate route cases cannot be mixed with pre-5.3 route cases in the same activity");
    }

    if (isExceptionalRouteCase(routeCaseIdentifier)) {
      // Stores the exceptional name in upper case whatever case the caller used, so exact
      // comparisons elsewhere find it.
      routeCaseIdentifier = routeCaseIdentifier.toUpperCase();
    }
    for (int i = 0; i < outputPorts.getCount(); ++i) {
      appendStringInternal("r_condition_name", routeCaseIdentifier);
      appendStringInternal("r_condition_port", outputPorts.getString(i));
      IDfId pred_id;
      if (isNullPredicate(predicate))
        pred_id = DfId.DF_NULLID;
      else
        pred_id = ((IDfPersistentObject)predicate).getObjectId();
      appendIdInternal("r_predicate_id", pred_id);
    }
  }

  private IDfCompositePredicate newCompositePredicate() throws DfException {
    IDfCompositePredicate comp_pred = (IDfCompositePredicate)getSession().newObject("dmc_composite_predicate");
    return comp_pred;
  }

  /**
   * Decides by the first element only; an empty list returns false and takes the AND path.
   */
  private boolean isListOfLists(IDfList list) throws DfException {
    boolean b = false;
    if (list.getCount() > 0) {
      b = list.get(0) instanceof IDfList;
    }
    return b;
  }

    /**
     * Constructs an "OR" predicate composed of "AND" composite predicates from a
     * list of lists of transition conditions.  Each inner list is turned into an
     * "AND" composite predicate by <code>newAndCompositePredicate</code> and added
     * to the "OR" predicate.
     */
    private IDfCompositePredicate newOrCompositePredicate(IDfList extConds) throws DfException {
        // attachAspect returns the object to use from then on, so the reference is replaced before
        // predicates are added to it.
        IDfCompositePredicate orPredicate = newCompositePredicate();
        // attach an aspect to the predicate object so that it performs "OR-style"
        // validation; this object represents a top-level OR predicate.
        orPredicate = (IDfCompositePredicate) ((IPersistentObjectInternal) orPredicate)
            .attachAspect(DfOrPredicateAspect.class.getName());
        for (int i = 0; i < extConds.getCount(); i++) {
            if (extConds.get(i) instanceof IDfList) {
                IDfList extCondList = extConds.getList(i);
                IDfPredicate andComposite = newAndCompositePredicate(extCondList);
                orPredicate.addPredicate(andComposite);
            } else
                throw new IllegalArgumentException("a list does not contain IDfList instances when it should");
        }
        return orPredicate;
    }
    /**
     * Constructs an "AND" composite predicate from a list of transition
     * conditions. Each condition in the list must be valid and is turned into a
     * predicate using newConditionPredicate.
     */
    private IDfCompositePredicate newAndCompositePredicate(IDfList extConds) throws DfException {
        // A condition whose isValid returns false stops the build with an exception before its
        // predicate is created.
        IDfCompositePredicate andPredicate = newCompositePredicate();
        for (int i = 0; i < extConds.getCount(); i++) {
            if (extConds.get(i) instanceof IDfTransitionCondition) {
                if (((IDfTransitionCondition) extConds.get(i)).isValid())
                    andPredicate.addPredicate(newConditionPredicate((IDfTransitionCondition) extConds.get(i)));
                else
                    throw new IllegalArgumentException("a transition condition is not valid");
            } else
                throw new IllegalArgumentException("a list does not contain transition conditions when it should");
        }
        return andPredicate;
    }

    /**
     * Constructs a list of IDfTransitionConditions that represents the
     * predicates contained inside of the composite predicate with the given id.
     * Nested composite predicates are returned as nested lists.
     */
    private IDfList getConditionsFromCompositePredicate(IDfId pidId) throws DfException {
        IDfList transitionConditions = new DfList();
        // Reads at most two levels: simple predicates become conditions, and nested composites go
        // through the nested method, which treats every element as simple.
        IDfCompositePredicate compPred = (IDfCompositePredicate) getSession().getObject(pidId);

        for (int i = 0; i < compPred.getPredicateCount(); i++) {
            // a simple predicate is added to the list as a transition condition.
            if (compPred.getPredicate(i) instanceof IDfTransitionCondition) {
                ITransitionConditionFactory tcFactory = (ITransitionConditionFactory) compPred.getPredicate(i);
                transitionConditions.append(tcFactory.newTransitionCondition());
            } else {
                // a nested composite predicate is added to the list as a nested list
                // of its transition conditions.
                IDfCompositePredicate compNested = (IDfCompositePredicate) compPred.getPredicate(i);
                transitionConditions.append(getConditionsFromNestedCompositePredicate(compNested));
            }
        }
        return transitionConditions;
    }

    /**
     * Constructs a list of IDfTransitionConditions that represents the
     * predicates contained inside of the composite passed in.
     */
    private IDfList getConditionsFromNestedCompositePredicate(IDfCompositePredicate compPred) throws DfException {
        IDfList transitionConditions = new DfList();

        // all of the predicates within compPred should be simple predicates
        // (i.e. not composite predicates).
        for (int i = 0; i < compPred.getPredicateCount(); i++) {
            ITransitionConditionFactory tcFactory = (ITransitionConditionFactory) compPred.getPredicate(i);
            transitionConditions.append(tcFactory.newTransitionCondition());
        }

        return transitionConditions;
    }

    /**
     * Removes every route case entry (condition name, port and predicate id)
     * that has the given name.
     */
    private void removePredicateRouteCase(String routeCaseName) throws DfException {
        // Searches again from the start after each removal, so it also removes rows with the name
        // that are not adjacent. That search costs one scan per removed row.
        int currentconditionIndex = findString("r_condition_name", routeCaseName);
        while (currentconditionIndex >= 0) {
            removeInternal("r_condition_name", currentconditionIndex);
            removeInternal("r_condition_port", currentconditionIndex);
            removeInternal("r_predicate_id", currentconditionIndex);
            currentconditionIndex = findString("r_condition_name", routeCaseName);
        }
    }

    /**
     * Checks to see if a predicate is null or effectively null.
     */
    private boolean isNullPredicate(IDfPredicate pred) throws DfException {
        // Treats a predicate whose object id is null the same as no predicate; the cast assumes
        // any non-null predicate is a persistent object.
        return (pred == null || ((IDfPersistentObject) pred).getObjectId().isNull());
    }

    /**
     * Checks to see if the route name specified is really the name used to
     * identify exceptional routing.
     */
    private boolean isExceptionalRouteCase(String routeCaseName) {
        assert routeCaseName != null;

        // Case-insensitive: "exceptional" and "Exceptional" both match here.
        return "EXCEPTIONAL".equalsIgnoreCase(routeCaseName);
    }

    /**
     * Checks to see if the current activity uses a predicate-based route.  This
     * is the case when the server supports predicates and the activity
     * references at least one predicate.
     */
    private boolean isPredicateBased() throws DfException {
        // Any value in r_predicate_id makes the activity predicate based, including rows that hold
        // the null id.
        return (DfUtil.isServerVersion53rHigher(getSession())) && (getValueCount("r_predicate_id") > 0);
    }

    /**
     * Checks to see if the route case with the given name is based on
     * conditions: the first entry with that name must refer to a composite
     * predicate whose elements are all transition conditions or composite
     * predicates.
     */
    private boolean isConditionsBasedRouteCase(String routeCaseName) throws DfException {
        // Only the first row with the name decides the result, and non-predicate activities always
        // get false.
        int conditionSetSize;
        int predSize;
        if (isPredicateBased()) {
            conditionSetSize = this.getValueCount("r_condition_name");
            for (int i = 0; i < conditionSetSize; i++) {
                String conditionNameInCondTable = this.getRepeatingString("r_condition_name", i);
                if (routeCaseName.equals(conditionNameInCondTable)) {
                    // next, see if the predicate in this row is a composite predicate
                    IDfId predId = this.getRepeatingId("r_predicate_id", i);
                    IDfPersistentObject pred = getSession().getObject(predId);
                    if (pred instanceof IDfCompositePredicate) {
                        predSize = ((IDfCompositePredicate) pred).getPredicateCount();
                        for (int j = 0; j < predSize; j++) {
                            // every element must be a transition condition or a composite predicate
                            IDfPredicate simplePred = ((IDfCompositePredicate) pred).getPredicate(j);
                            if (!(simplePred instanceof IDfTransitionCondition ||
                                simplePred instanceof IDfCompositePredicate)) {
                                return false;
                            }
                        }
                        return true;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Constructs an IDfPredicate for use in cases where a predicate is being set
     * from a non-predicate source.  The method casts and delegates as
     * appropriate.
     */
    private IDfPredicate newConditionPredicate(IDfTransitionCondition transCond) throws DfException {
        // Picks the copy routine from the condition's interface: attribute value conditions and
        // XPath conditions each have their own.
        assert transCond != null;

        IDfPredicate newPred = null;

        if (transCond instanceof IDfAttributeValueCondition) {
            newPred = newAttributeValuePredicate((IDfAttributeValueCondition) transCond);
        } else if (transCond instanceof IDfXPathCondition) {
            newPred = newXPathPredicate((IDfXPathCondition) transCond);
        } else {
            assert false;
        }

        return newPred;
    }

    /**
     * Constructs an attribute value predicate from an
     * IDfAttributeValueCondition.
     */
    private IDfPredicate newAttributeValuePredicate(IDfAttributeValueCondition attrValExt) throws DfException {
        // copy the attribute name, repeating flag and value of the given
        // condition into a new transition condition.

        IDfAttributeValueCondition attrValuePredicate = (IDfAttributeValueCondition) newTransitionCondition(attrValExt);

        attrValuePredicate.setAttributeName(attrValExt.getAttributeName());
        attrValuePredicate.setRepeatingAttributeFlag(attrValExt.getRepeatingAttributeFlag());
        attrValuePredicate.setValue(attrValExt.getValue());

        return (IDfPredicate) attrValuePredicate;
    }

    /**
     * Copies the expression, the expected value and the schema datatype into the new repository
     * condition.
     */
    private IDfPredicate newXPathPredicate(final IDfXPathCondition xpc) throws DfException {
        final IDfTransitionCondition tc = newTransitionCondition(xpc);
        ((IDfXPathCondition) tc).setXPathExpression(xpc.getXPathExpression());
        ((IDfXPathCondition) tc).setXPathValue(xpc.getXPathValue());
        ((IDfXPathCondition) tc).setXSchemaDatatype(xpc.getXSchemaDatatype());
        return (IDfPredicate) tc;
    }

    /**
     * Creates a dmc_transition_condition through the session and copies the object alias and
     * relational operator, the fields shared by both condition kinds.
     */
    private IDfTransitionCondition newTransitionCondition(final IDfTransitionCondition condition) throws DfException {
        final IDfTransitionCondition transitionCondition = (IDfTransitionCondition) getSession().newObject("dmc_transition_condition");
        transitionCondition.setObjectAlias(condition.getObjectAlias());
        transitionCondition.setRelationalOperator(condition.getRelationalOperator());
        return transitionCondition;
    }

    /**
     * Appends an empty entry to every port table attribute and returns its index.
     * All port table attributes must have the same number of values.
     */
    private final int addToPortTable() throws DfException {
        final int pos = this.getValueCount("r_port_name");
        // Adds the row only when every column has the same length as r_port_name; writing at index
        // pos, the current count, appends a value to each column.
        if (getValueCount("r_port_type") == pos &&
                getValueCount("r_package_name") == pos &&
                getValueCount("r_package_type") == pos &&
                getValueCount("r_package_oprtn") == pos &&
                getValueCount("r_package_id") == pos &&
                getValueCount("r_package_label") == pos) {
            setRepeatingStringInternal("r_port_name", pos, "");
            setRepeatingStringInternal("r_port_type", pos, "");
            setRepeatingStringInternal("r_package_name", pos, "");
            setRepeatingStringInternal("r_package_type", pos, "");
            setRepeatingStringInternal("r_package_oprtn", pos, "");
            setRepeatingIdInternal("r_package_id", pos, DfId.DF_NULLID);
            setRepeatingStringInternal("r_package_label", pos, "");

            // The flag columns exist only on some types, so they are checked and filled
            // separately, with 1 and 0 as the default row values.
            if (isPackageFlagSupported(getObjectSession())) {
                if(getValueCount("r_package_flag") != pos)
                    throw DfWorkflowException.newAddPortTableException(this);
                setRepeatingIntInternal("r_package_flag", pos, 1);
            }
            if (isPackageReportFlagSupported(getObjectSession())) {
                if(getValueCount("r_package_report_flag") != pos)
                    throw DfWorkflowException.newAddPortTableException(this);
                setRepeatingIntInternal("r_package_report_flag", pos, 0);
            }
            return pos;
        }
        throw DfWorkflowException.newAddPortTableException(this);
    }

    /**
     * Works in two modes. With a package name it removes only the first row that matches both port
     * and package, and throws if there is none. With a null or empty package name it removes every
     * row of the port.
     */
    private final void dropFromPortTable(final String portName, final String packageName) throws DfException {
        assert (portName != null);
        int found = 0;

        if (packageName != null && packageName.length() > 0) {
            final int count = getPortCount();
            for (int i = 0; i < count; i++) {
                if (getPortName(i).equals(portName) && getPackageName(i).equals(packageName)) {
                    ++found;
                    removePortAttrs(i);
                    break;
                }
            }
            if (found == 0)
                throw DfWorkflowException.newPackageNotFoundException(this, packageName, portName);
        } else {
            // Searches again after each removal because later rows shift down; found counts the
            // rows removed, and the exception fires when it stays 0.
            for (int i = findString("r_port_name", portName); i >= 0; i = findString("r_port_name", portName), ++found)
                removePortAttrs(i);

            if (found == 0)
                throw new IllegalArgumentException("The port does not exist");
        }
    }

    /**
     * Removes index i from every port and package column so the columns stay equal in length; each
     * later row moves down by one.
     */
    private void removePortAttrs(final int i) throws DfException {
        removeInternal("r_port_name", i);
        removeInternal("r_port_type", i);
        removeInternal("r_package_name", i);
        removeInternal("r_package_type", i);
        removeInternal("r_package_oprtn", i);
        removeInternal("r_package_id", i);
        removeInternal("r_package_label", i);

        if(isPackageFlagSupported(getObjectSession()))
            removeInternal("r_package_flag", i);
        if(isPackageReportFlagSupported(getObjectSession()))
            removeInternal("r_package_report_flag", i);
    }

    /**
     * Each attribute is added only when missing, so calling this on a table that already holds
     * values keeps them.
     */
    private static final void createRouteTable(final ITypedData context) {
        if (!context.hasAttr("ExtRouteCaseId"))
            context.addAttr("ExtRouteCaseId", true, IDfType.DF_STRING, 16);
        if (!context.hasAttr("ExtRouteCondition"))
            context.addAttr("ExtRouteCondition", true, IDfType.DF_STRING, 255);
        if (!context.hasAttr("ExtRouteChanged"))
            context.addAttr("ExtRouteChanged", false, IDfType.DF_BOOLEAN, 0);
    }

    /**
     * Clears the destination id and condition columns, then copies them pairwise from the source.
     * The change flag is copied only when the source has one; otherwise the destination keeps its
     * own.
     */
    private void copyRouteTable(final ITypedData src, final ITypedData dest) throws DfException {
        assert src != null;
        assert dest != null;

        if (!dest.hasAttr("ExtRouteCaseId"))
            dest.addAttr("ExtRouteCaseId", true, IDfType.DF_STRING, 16);
        if (!dest.hasAttr("ExtRouteCondition"))
            dest.addAttr("ExtRouteCondition", true, IDfType.DF_STRING, 255);
        if (!dest.hasAttr("ExtRouteChanged"))
            dest.addAttr("ExtRouteChanged", false, IDfType.DF_BOOLEAN, 0);

        int route_cnt = 0;
        if (src.hasAttr("ExtRouteCaseId"))
            route_cnt = src.getValueCount("ExtRouteCaseId");

        dest.removeAll("ExtRouteCaseId");
        dest.removeAll("ExtRouteCondition");
        // Reads a condition for every id, so the source condition column must be at least as long
        // as its id column.
        for (int i = 0; i < route_cnt; i++) {
            dest.appendString("ExtRouteCaseId", src.getRepeatingString("ExtRouteCaseId", i));
            dest.appendString("ExtRouteCondition", src.getRepeatingString("ExtRouteCondition", i));
        }

        if (src.hasAttr("ExtRouteChanged"))
            dest.setBoolean("ExtRouteChanged", src.getBoolean("ExtRouteChanged"));
    }

    /**
     * Performer condition counterpart of createRouteTable, with the same rule of adding only
     * missing attributes.
     */
    private static final void createPerformerConditionTable(final ITypedData context) {
        if (!context.hasAttr("ExtPerformerConditionName"))
            context.addAttr("ExtPerformerConditionName", true, IDfType.DF_STRING, 16);
        if (!context.hasAttr("ExtPerformerCondition"))
            context.addAttr("ExtPerformerCondition", true, IDfType.DF_STRING, 255);
        if (!context.hasAttr("ExtPerformerConditionChanged"))
            context.addAttr("ExtPerformerConditionChanged", false, IDfType.DF_BOOLEAN, 0);
    }

    /**
     * Performer condition counterpart of copyRouteTable: the name and condition columns are
     * replaced pairwise, and the change flag is copied only when the source has it.
     */
    private void copyPerformerConditionTable(final ITypedData src, final ITypedData dest) throws DfException {
        assert src != null;
        assert dest != null;

        if (!dest.hasAttr("ExtPerformerConditionName"))
            dest.addAttr("ExtPerformerConditionName", true, IDfType.DF_STRING, 16);
        if (!dest.hasAttr("ExtPerformerCondition"))
            dest.addAttr("ExtPerformerCondition", true, IDfType.DF_STRING, 255);
        if (!dest.hasAttr("ExtPerformerConditionChanged"))
            dest.addAttr("ExtPerformerConditionChanged", false, IDfType.DF_BOOLEAN, 0);

        int condition_cnt = 0;
        if (src.hasAttr("ExtPerformerConditionName"))
            condition_cnt = src.getValueCount("ExtPerformerConditionName");

        dest.removeAll("ExtPerformerConditionName");
        dest.removeAll("ExtPerformerCondition");
        for (int i = 0; i < condition_cnt; i++) {
            dest.appendString("ExtPerformerConditionName", src.getRepeatingString("ExtPerformerConditionName", i));
            dest.appendString("ExtPerformerCondition", src.getRepeatingString("ExtPerformerCondition", i));
        }

        if (src.hasAttr("ExtPerformerConditionChanged"))
            dest.setBoolean("ExtPerformerConditionChanged", src.getBoolean("ExtPerformerConditionChanged"));
    }
}
