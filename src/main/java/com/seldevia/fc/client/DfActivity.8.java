package com.seldevia.fc.client;

import com.seldevia.fc.bpm.IDfCompositePredicate;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.collection.TypedDataCollection;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.LiteType;
import com.seldevia.fc.client.impl.typeddata.NullTypedDataIterator;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

@IntrinsicObject
@ReplicaClassInfo(allowForwarding = false)
public class DfActivity extends DfSysObject
  implements IDfActivity
{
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

    // Any nonzero stored value reads as true.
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

    // Actions and increments are appended as a pair so index i of post_timer_action matches index
    // i of post_timer_increment.
    appendId("post_timer_action", action);
    appendInt("post_timer_increment", minutes);
  }

  public void removePostTimers() throws DfException
  {
    if (!(DfUtil.isServerVersion53rHigher(getSession())))
      throw new DfException(519, "removePostTimers", "5.3", null);

    // Both lists are cleared together so the action and increment indexes stay aligned.
    removeAll("post_timer_action");
    removeAll("post_timer_increment");
  }

  public int getPostTimerCount() throws DfException
  {
    if (!(DfUtil.isServerVersion53rHigher(getSession())))
      throw new DfException(519, "getPostTimerCount", "5.3", null);

    // The count is taken from the action list; the increment list has the same length while both
    // are changed only through these methods.
    return getValueCount("post_timer_action");
  }

  public IDfCollection getPackagesMetaData() throws DfException
  {
    IDfCollection result = null;
    // The INPUT port is used first, and the OUTPUT port only when there is no INPUT port.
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

      // Single quotes in the port name are doubled to keep the DQL literal intact. row_based
      // returns one row per repeating value.
      qstr = "select r_package_name, r_package_type, r_package_label, r_package_flag from dm_activity where r_object_id = '" + getObjectId().getId() + "' " + "and r_port_name = '" + pname.replace("'", "''") + "' " + "order by i_position desc " + "enable (row_based)";

      query.setDQL(qstr);
      result = query.execute(getObjectSession(), 0);
    }
    return result;
  }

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
      // An exceptional route case needs at least one route case added before it.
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
    // A set condition id means pre-5.3 routing is already in use on this activity.
    if ((getConditionId() != null) && (!(getConditionId().isNull())))
    {
      throw new IllegalStateException("predicate route cases cannot be mixed with pre-5.3 route cases in the same activity");
    }

    // Exceptional identifiers are stored upper-cased, after the checks above have run on the
    // original value.
    if (isExceptionalRouteCase(routeCaseIdentifier)) {
      routeCaseIdentifier = routeCaseIdentifier.toUpperCase();
    }
    // Each output port adds one entry to each of r_condition_name, r_condition_port and
    // r_predicate_id, so the three lists stay parallel; an empty port list adds nothing.
    for (int i = 0; i < outputPorts.getCount(); ++i) {
      appendStringInternal("r_condition_name", routeCaseIdentifier);
      appendStringInternal("r_condition_port", outputPorts.getString(i));
      IDfId pred_id;
      // Only an exceptional route case can reach here with a null predicate; it is stored as the
      // null id.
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

  private boolean isListOfLists(IDfList list) throws DfException {
    boolean b = false;
    // An empty list is not a list of lists, and only the first element is checked.
    if (list.getCount() > 0) {
      b = list.get(0) instanceof IDfList;
    }
    return b;
  }
}
