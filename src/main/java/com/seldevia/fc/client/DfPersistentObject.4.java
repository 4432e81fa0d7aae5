package com.seldevia.fc.client;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyTarget;
import java.util.GregorianCalendar;
import java.util.Set;

@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaHelper")
@IntrinsicObject
public class DfPersistentObject extends DfTypedObject
        implements
        IPersistentObject, IDfPersistentObjectInternal, IProxyTarget, IDfRelatable, IDfAspects
{
    protected void initialize(IDfSession session, IDfId id, String kept)
            throws DfException
    {
    }

    private void setDefaultValues()
            throws DfException
    {
        IDfType type = getType();
        IDfSession session = getObjectSession();
        IDfTypedObject targetDescription = session.getTypeDescription(getTypeName(), null, null, null);
        // The per-attribute scan runs only if at least one attribute is flagged as having a
        // default.
        if (targetDescription.findBoolean("r_has_default", true) >= 0) {
            int nAttrCount = targetDescription.getValueCount("r_has_default");
            for (int i = 0; i < nAttrCount; i++)
                if (targetDescription.getRepeatingBoolean("r_has_default", i)) {
                    // Assumes position i in r_has_default lines up with the type's attribute at
                    // index i. If the two orders differ, defaults land on the wrong attribute.
                    String attrName = type.getTypeAttr(i).getName();
                    setAttrDefaultValues(session, attrName);
                }
        }
    }

    private void setAttrDefaultValues(IDfSession session, String attrName)
            throws DfException
    {
        IDfTypedObject targetDescription = session.getTypeDescription(getTypeName(), attrName, null, null);
        boolean bIsRepeating = getType().isTypeAttrRepeating(attrName);
        int defValCount = targetDescription.getValueCount("default_value");
        // A repeating attribute gets every default appended in list order. A single-valued
        // attribute is set again on each pass, so the last listed default wins.
        for (int i = 0; i < defValCount; i++) {
            IDfId defExprObjId = targetDescription.getRepeatingId("default_value", i);
            // Null or empty ids in the default list are skipped rather than treated as errors.
            if ((defExprObjId == null) || (defExprObjId.isNull())) {
                continue;
            }
            IDfPersistentObject defExprObj = session.getObject(defExprObjId);
            // The type part of the expression object's id tells a literal (83) from a builtin (84) default
            if (defExprObjId.getTypePart() == 83) {
                appendLiteralDefaultValue(attrName, bIsRepeating, defExprObj);
            } else if (defExprObjId.getTypePart() == 84) {
                appendBuiltinDefaultValue(session, attrName, bIsRepeating, defExprObj);
            } else {
                throw DfException.newInvalidDefaultValue(getTypeName(), attrName, defExprObjId.getId());
            }
        }
    }

    private void appendLiteralDefaultValue(String attrName, boolean bIsRepeating, IDfPersistentObject defExprObj)
            throws DfException
    {
        int exprType = defExprObj.getInt("expression_type");
        String exprStr = defExprObj.getString("expression_text");
        switch (exprType) {
            case 0:
                // Accepts "1" or "true" in any letter case. Every other text becomes false.
                if (bIsRepeating)
                    appendBooleanInternal(attrName, (exprStr.equals("1")) || (Boolean.valueOf(exprStr).booleanValue()));
                else
                    setBooleanInternal(attrName, (exprStr.equals("1")) || (Boolean.valueOf(exprStr).booleanValue()));

                break;
            case 1:
                // Text that is not a whole number throws NumberFormatException rather than a
                // DfException. Non-numeric text for the double case below behaves the same way.
                if (bIsRepeating)
                    appendIntInternal(attrName, Integer.valueOf(exprStr).intValue());
                else
                    setIntInternal(attrName, Integer.valueOf(exprStr).intValue());

                break;
            case 2:
                if (bIsRepeating)
                    appendStringInternal(attrName, exprStr);
                else
                    setStringInternal(attrName, exprStr);

                break;
            case 3:
                if (bIsRepeating)
                    appendIdInternal(attrName, new DfId(exprStr));
                else
                    setIdInternal(attrName, new DfId(exprStr));

                break;
            case 4:
                // The expression text must follow this day-first pattern.
                if (bIsRepeating)
                    appendTimeInternal(attrName, new DfTime(exprStr, "dd/mm/yyyy hh:mi:ss"));
                else
                    setTimeInternal(attrName, new DfTime(exprStr, "dd/mm/yyyy hh:mi:ss"));

                break;
            case 5:
                if (bIsRepeating)
                    appendDoubleInternal(attrName, Double.valueOf(exprStr).doubleValue());
                else
                    setDoubleInternal(attrName, Double.valueOf(exprStr).doubleValue());

                break;
            default:
                throw DfException.newBadDataTypeException(exprType);
        }
    }

    private void appendBuiltinDefaultValue(IDfSession session, String attrName, boolean bIsRepeating, IDfPersistentObject defExprObj)
            throws DfException
    {
        int builtinTag = defExprObj.getInt("builtin_tag");
        GregorianCalendar nowCalendar = new GregorianCalendar();
        GregorianCalendar todayCalendar;
        GregorianCalendar yesterdayCalendar;
        switch (builtinTag) {
            case 3:
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so this is today at
                // local midnight with the time of day dropped.
                todayCalendar = new GregorianCalendar(nowCalendar.get(1), nowCalendar.get(2), nowCalendar.get(5));
                if (bIsRepeating)
                    appendTimeInternal(attrName, new DfTime(todayCalendar.getTime()));
                else
                    setTimeInternal(attrName, new DfTime(todayCalendar.getTime()));

                break;
            case 4:
                // The lenient calendar rolls past the month end, so January 31 plus one becomes
                // February 1.
                GregorianCalendar tomorrowCalendar = new GregorianCalendar(nowCalendar.get(1), nowCalendar.get(2), nowCalendar.get(5) + 1);
                if (bIsRepeating)
                    appendTimeInternal(attrName, new DfTime(tomorrowCalendar.getTime()));
                else
                    setTimeInternal(attrName, new DfTime(tomorrowCalendar.getTime()));

                break;
            case 5:
                // Day 1 minus one gives day 0, which the lenient calendar turns into the last day
                // of the previous month. For example, March 1 gives February 28 or 29.
                yesterdayCalendar = new GregorianCalendar(nowCalendar.get(1), nowCalendar.get(2), nowCalendar.get(5) - 1);
                if (bIsRepeating)
                    appendTimeInternal(attrName, new DfTime(yesterdayCalendar.getTime()));
                else
                    setTimeInternal(attrName, new DfTime(yesterdayCalendar.getTime()));

                break;
            case 6:
                if (bIsRepeating)
                    appendStringInternal(attrName, session.getLoginUserName());
                else
                    setStringInternal(attrName, session.getLoginUserName());

                break;
            case 1:
                // A NULL builtin default is rejected instead of leaving the attribute unset.
                throw DfException.newInvalidDefaultValue(getTypeName(), attrName, "NULL");
            case 2:
                // Unlike the today, tomorrow and yesterday tags, this keeps the current time of
                // day.
                if (bIsRepeating)
                    appendTimeInternal(attrName, new DfTime(nowCalendar.getTime()));
                else
                    setTimeInternal(attrName, new DfTime(nowCalendar.getTime()));

                break;
            default:
                throw DfException.newInvalidDefaultValue(getTypeName(), attrName, new StringBuilder().append("builtin tag ").append(builtinTag).toString());
        }
    }

    public boolean isUnmaterializedLightObject()
            throws DfException
    {
        boolean status = false;
        // Non-light objects leave status false. Only a light object that is not yet materialized
        // returns true.
        if ((status = this instanceof IDfLightObject)) {
            IDfLightObject tlo = (IDfLightObject) this;
            status = !tlo.isMaterialized();
        }
        return status;
    }

    protected boolean isFederatedGlobalAttribute(String attrName)
    {
        // The base class never treats an attribute as federated global. Subclasses can override
        // this.
        return false;
    }

    @Deprecated
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void onObjectReinit()
            throws DfException
    {
    }

    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void onObjectReinit(Set<String> attachedAspects, Set<String> detachedAspects)
            throws DfException
    {
        // Both sets must be non-null. These checks run only when assertions are enabled.
        assert (attachedAspects != null);
        assert (detachedAspects != null);
    }
}
