package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;

@ReplicaClassInfo(
    allowForwarding = false
)
@IntrinsicObject
public class DfActivity extends DfSysObject implements IDfActivity
{
  public DfActivity()
  {
  }

  @Override
  protected void init() throws DfException
  {
    super.init();

    ITypedData extended_data = getExtendedData();

    // A new activity starts with empty tables and changed flags cleared; an existing one loads its
    // tables for this object id and version stamp, and a null result leaves the extended data as
    // it was.
    if (isNew())
    {
        createRouteTable(extended_data);
        extended_data.setBoolean("ExtRouteChanged", false);
        // The performer condition table exists only when the type has r_performer_cond_id.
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
        if (hasAttr("r_performer_cond_id")) {
            tmp = getDocbaseApi().actGetPerformerConditionTable(getObjectId(), getVStamp());
            if (tmp != null)
                copyPerformerConditionTable(tmp, extended_data);
        }
    }
  }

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

  @Override
  protected IDfId doCheckout(String directory, String format, String version_label, Object extraArgs[]) throws DfException
  {
    // Activities cannot be checked out, branched or checked in; these always throw.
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

  public void validate() throws DfException
  {
    // The server changes the state; local attributes are not updated here, only a delayed refresh
    // is requested.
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

  public void addPort(String portName, String portType) throws DfException
  {
    if(StringUtil.isEmptyOrNull(portName))
      throw new IllegalArgumentException("port name is null or empty");
    if(StringUtil.isEmptyOrNull(portType))
      throw new IllegalArgumentException("port type is null or empty");
    // Port names must be unique within the activity; a duplicate is rejected before the table is
    // touched.
    int dupPosition = findString("r_port_name", portName);
    if(dupPosition >= 0)
      throw DfWorkflowException.newPortNameExistException(this, portName);
    String port_type = null;
    // Only the first character is checked, case-sensitively, so "Input" and "I" both become INPUT,
    // while "input" or "" throws.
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

    // The row is added only after name and type pass every check, so a rejected call leaves the
    // port table unchanged.
    int newEntryPos = addToPortTable();
    assert newEntryPos >= 0;
    setRepeatingStringInternal("r_port_name", newEntryPos, portName);
    setRepeatingStringInternal("r_port_type", newEntryPos, port_type);
  }

  public void removePort(String portName) throws DfException
  {
    if(StringUtil.isEmptyOrNull(portName))
      throw new IllegalArgumentException("port name is null or empty");
    // Checked first so a missing name raises port-not-found instead of reaching the drop.
    int dupPosition = findString("r_port_name", portName);
    if(dupPosition < 0)
      throw DfWorkflowException.newPortNotFoundException(this, portName);

    dropFromPortTable(portName, null);
  }
}
