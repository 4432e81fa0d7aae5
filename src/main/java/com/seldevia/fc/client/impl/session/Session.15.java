package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.content.impl.LocalContentManager;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.tracing.impl.annotation.Mask;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.text.DateFormat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

final class Session implements IDfSession, ISession
{
    private final IDocbaseConnection m_connection;
    /**
     * One static join point per traced method: 120 is describeTable, 121 describeType, 122
     * archive, 123 restore, 124 changePassword, 125 purgeLocalFiles, 126 reInit and 127 reInitEx.
     * Reusing a number for another method would put its calls under the wrong name in traces.
     */
    private static final JoinPoint.StaticPart ajc$tjp_120;
    private static final JoinPoint.StaticPart ajc$tjp_121;
    private static final JoinPoint.StaticPart ajc$tjp_122;
    private static final JoinPoint.StaticPart ajc$tjp_123;
    private static final JoinPoint.StaticPart ajc$tjp_124;
    private static final JoinPoint.StaticPart ajc$tjp_125;
    private static final JoinPoint.StaticPart ajc$tjp_126;
    private static final JoinPoint.StaticPart ajc$tjp_127;

    /**
     * Parses "owner.table" and prints the registered table's columns. Examples: "mytable" gives
     * owner "user"; "dm_dbo.dm_sysobject_s" gives the repository's table owner; "a.b.c" splits at
     * the first dot, so owner "a" and table "b.c". Throws if no dm_registered object matches.
     */
    private String describeTable(String objType) throws DfException
    {
        // Arguments are copied before the body runs, so before, after-returning and after-throwing
        // advice all report the values as they were passed.
        String objTypeArg = objType;
        // The join point is built lazily, only when tracing is enabled. The null check means it is
        // created at most once per call, whichever advice needs it first.
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_120, this, this, objTypeArg);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            StringBuffer output = new StringBuffer();
            // Output uses the platform line separator, so the text differs between Windows and
            // Unix hosts.
            String lineSep = System.getProperty("line.separator");
            int dot = objType.indexOf(".");
            String owner = null;
            String tableName;
            if (dot == -1)
            {
                tableName = objType;
            }
            else
            {
                // A trailing dot, as in "x.", would leave an empty table name, so it is rejected.
                // A leading dot, as in ".foo", is accepted and treated as an unqualified name.
                if (dot == objType.length() - 1)
                    throw new DfException("DFC_METHOD_BAD_ARGUMENT_VALUE", new Object[] {"objType", objType});
                if (dot == 0)
                {
                    tableName = objType.substring(dot + 1);
                }
                else
                {
                    owner = objType.substring(0, dot);
                    tableName = objType.substring(dot + 1);
                }
            }
            // && binds tighter than ||. An unqualified name starting with "dm" in any case, or the
            // owner dm_dbo in any case, is mapped to the repository's table owner. Any other
            // unqualified name, including one given with a leading dot, falls through to "user".
            if (owner == null && tableName.toLowerCase().startsWith("dm")
                    || owner != null && owner.equalsIgnoreCase("dm_dbo"))
            {
                owner = getDocbaseApi().getDbTableOwner();
            }
            if (owner == null)
                owner = "user";
            // single quotes are doubled so the names stay inside the DQL string literals
            String qual = "dm_registered where table_owner = '" + owner.replace("'", "''")
                    + "' and table_name = '" + tableName.replace("'", "''") + "'";
            IDfSysObject sObj = (IDfSysObject) getObjectByQualification(qual);
            if (sObj == null)
                throw new DfException("DM_API_E_NO_MATCH", new Object[] {
                    "dm_registered where table_owner = '" + owner + "' and table_name = '" + objType + "'"
                });
            output.append("Table Name:\t");
            output.append(owner);
            output.append(".");
            output.append(tableName);
            output.append(lineSep);
            output.append(lineSep);
            // column_count bounds the indexes read from the repeating column_name,
            // column_datatype, column_length and is_key attributes.
            int columnCount = sObj.getInt("column_count");
            output.append("Columns:\t");
            output.append(columnCount);
            output.append(lineSep);
            output.append(lineSep);
            for (int i = 0; i < columnCount; i++)
            {
                String columnName = sObj.getRepeatingString("column_name", i);
                // Pads to 32 characters and also cuts longer names at 32, so the type column
                // always starts at character 34. A 40-character name shows only its first 32
                // characters.
                String formattedColumnName = String.format("%1$-32.32s", columnName);
                output.append(formattedColumnName);
                output.append("  ");
                String dataType = sObj.getRepeatingString("column_datatype", i);
                if (dataType.equalsIgnoreCase("boolean"))
                {
                    output.append("BOOLEAN   ");
                }
                else if (dataType.equalsIgnoreCase("double"))
                {
                    output.append("DOUBLE    ");
                }
                else if (dataType.equalsIgnoreCase("id"))
                {
                    output.append("ID        ");
                }
                else if (!dataType.equalsIgnoreCase("small integer") && !dataType.equalsIgnoreCase("integer"))
                {
                    if (dataType.equalsIgnoreCase("string"))
                    {
                        int columnLength = sObj.getRepeatingInt("column_length", i);
                        // Padded to at least 10 characters, but never cut. "CHAR(2000)" fills
                        // exactly 10; "CHAR(100000)" is 12 and pushes any KEYED marker two
                        // characters right.
                        output.append(String.format("%1$-10s", "CHAR(" + columnLength + ")"));
                    }
                    else if (dataType.equalsIgnoreCase("date"))
                    {
                        output.append("TIME      ");
                    }
                    else
                    {
                        output.append("UNKNOWN   ");
                    }
                }
                else
                {
                    output.append("INTEGER   ");
                }
                boolean isKeyed = sObj.getRepeatingBoolean("is_key", i);
                if (isKeyed)
                    output.append("  KEYED");
                output.append(lineSep);
            }
            String result = output.toString();
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_120, this, this, objTypeArg);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_120, this, this, objTypeArg);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            // Every Throwable, checked or not, is reported to tracing and then rethrown unchanged.
            // Callers see the same exception with or without tracing.
            throw throwable;
        }
    }

    /**
     * The name is lowercased before lookup, and the error also reports the lowercased name. So
     * "DM_Document" and "dm_document" describe the same type.
     */
    private String describeType(String objType) throws DfException
    {
        String objTypeArg = objType;
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_121, this, this, objTypeArg);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String lowerObjType = objType.toLowerCase();
            StringBuffer stringBuffer = new StringBuffer();
            String lineSep = System.getProperty("line.separator");
            IDfType typeObj = getType(lowerObjType);
            if (typeObj == null)
                throw new DfException("DFC_METHOD_BAD_ARGUMENT_VALUE", new Object[] {
                    "objType", lowerObjType
                });
            String objName = typeObj.getName();
            stringBuffer.append("Type Name:\t");
            stringBuffer.append(objName);
            stringBuffer.append(lineSep);
            String superName = typeObj.getSuperName();
            stringBuffer.append("SuperType Name:\t");
            stringBuffer.append(superName);
            stringBuffer.append(lineSep);
            stringBuffer.append(lineSep);
            int attrCount = typeObj.getTypeAttrCount();
            stringBuffer.append("Attributes:\t");
            // Right-aligns the count in six characters: 12 prints as "    12".
            stringBuffer.append(String.format("%1$6s", Integer.valueOf(attrCount)));
            stringBuffer.append(lineSep);
            stringBuffer.append(lineSep);
            for (int i = 0; i < attrCount; i++)
            {
                IDfAttr attrObj = typeObj.getTypeAttr(i);
                String attrName = attrObj.getName();
                String formattedAttrName = String.format("%1$-32.32s", attrName);
                stringBuffer.append(formattedAttrName);
                stringBuffer.append("  ");
                int dataType = attrObj.getDataType();
                // Type codes 0 to 5 map to the same 10-character labels that describeTable uses,
                // so both listings line up. Any other code prints UNKNOWN.
                switch (dataType)
                {
                case 0:
                    stringBuffer.append("BOOLEAN   ");
                    break;

                case 1:
                    stringBuffer.append("INTEGER   ");
                    break;

                case 2:
                    stringBuffer.append(String.format("%1$-10s", "CHAR(" + attrObj.getLength() + ")"));
                    break;

                case 3:
                    stringBuffer.append("ID        ");
                    break;

                case 4:
                    stringBuffer.append("TIME      ");
                    break;

                case 5:
                    stringBuffer.append("DOUBLE    ");
                    break;

                default:
                    stringBuffer.append("UNKNOWN   ");
                    break;
                }
                // The REPEATING marker comes after the padded type label, like KEYED in
                // describeTable.
                if (attrObj.isRepeating())
                    stringBuffer.append("  REPEATING");
                stringBuffer.append(lineSep);
            }
            String result = stringBuffer.toString();
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_121, this, this, objTypeArg);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_121, this, this, objTypeArg);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * A null dueDate is sent to the server as the literal "nulldate". An invalid date throws
     * before any server call. A valid date is formatted with DateFormat style 3 (SHORT) in the JVM
     * default locale, so the text the server gets depends on that locale.
     */
    public IDfId archive(String predicate, String operatorName, int priority, boolean sendMail, IDfTime dueDate) throws DfException
    {
        String predicateArg = predicate;
        String operatorNameArg = operatorName;
        int priorityArg = priority;
        boolean sendMailArg = sendMail;
        IDfTime dueDateArg = dueDate;
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_122, this, this, new Object[] {
                        predicateArg, operatorNameArg, Conversions.intObject(priorityArg),
                        Conversions.booleanObject(sendMailArg), dueDateArg
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String date;
            if (dueDate == null)
                date = "nulldate";
            else
            {
                if (!dueDate.isValid())
                    throw DfException.newBadDateException(dueDate.toString(), dueDate.getPattern());
                date = DateFormat.getDateInstance(3).format(dueDate.getDate());
            }
            IDfId result = getDocbaseApi().archive(predicate, operatorName, priority, sendMail, date);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_122, this, this, new Object[] {
                        predicateArg, operatorNameArg, Conversions.intObject(priorityArg),
                        Conversions.booleanObject(sendMailArg), dueDateArg
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_122, this, this, new Object[] {
                        predicateArg, operatorNameArg, Conversions.intObject(priorityArg),
                        Conversions.booleanObject(sendMailArg), dueDateArg
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Unlike archive, a null dueDate is rejected here with a bad-date exception. A date is
     * mandatory for restore.
     */
    public IDfId restore(String predicate, String target, String operatorName, int priority, boolean sendMail, IDfTime dueDate) throws DfException
    {
        String predicateArg = predicate;
        String targetArg = target;
        String operatorNameArg = operatorName;
        int priorityArg = priority;
        boolean sendMailArg = sendMail;
        IDfTime dueDateArg = dueDate;
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_123, this, this, new Object[] {
                        predicateArg, targetArg, operatorNameArg, Conversions.intObject(priorityArg),
                        Conversions.booleanObject(sendMailArg), dueDateArg
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (dueDate == null)
            {
                throw DfException.newBadDateException(null, null);
            }
            else
            {
                if (!dueDate.isValid())
                    throw DfException.newBadDateException(dueDate.toString(), dueDate.getPattern());
            }

            // Same SHORT, default-locale formatting as archive.
            String date = DateFormat.getDateInstance(DateFormat.SHORT).format(dueDate.getDate());
            IDfId result = getDocbaseApi().restore(predicate, operatorName, priority, sendMail, date);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_123, this, this, new Object[] {
                        predicateArg, targetArg, operatorNameArg, Conversions.intObject(priorityArg),
                        Conversions.booleanObject(sendMailArg), dueDateArg
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_123, this, this, new Object[] {
                        predicateArg, targetArg, operatorNameArg, Conversions.intObject(priorityArg),
                        Conversions.booleanObject(sendMailArg), dueDateArg
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * The null check runs before anything is sent, so a null password never reaches the server.
     * Cached credentials are updated only after the server call returns. If that call throws, the
     * session manager identity and this session's password stay unchanged.
     */
    public void changePassword(@Mask String oldPassword, @Mask String newPassword) throws DfException
    {
        String oldPasswordArg = oldPassword;
        String newPasswordArg = newPassword;
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_124, this, this, oldPasswordArg, newPasswordArg);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (oldPassword == null || newPassword == null)
                throw new NullPointerException();
            ITypedData connectionInfo = m_connection.getConnectionInfo();
            String logonName = connectionInfo.getString("LOGON_NAME");
            String osLogonDomain = connectionInfo.getString("OS_LOGON_DOMAIN");
            String osLogonName = connectionInfo.getString("OS_LOGON_NAME");
            // Only the first value of the repeating extra-credential attribute is sent.
            String extraCredential = connectionInfo.getRepeatingString("USER_EXTRA_CREDENTIAL", 0);
            // Connections without UL_LOGON_TYPE or UL_SECURITY_INFO send logon type 0 and null
            // security info.
            int logonType = 0;
            if (connectionInfo.hasAttr("UL_LOGON_TYPE"))
                logonType = connectionInfo.getInt("UL_LOGON_TYPE");
            String securityInfo = null;
            if (connectionInfo.hasAttr("UL_SECURITY_INFO"))
                securityInfo = connectionInfo.getString("UL_SECURITY_INFO");
            getDocbaseApi().changePassword(osLogonName, osLogonDomain, logonName, oldPassword, newPassword,
                    extraCredential, logonType, securityInfo);
            IDfSessionManager sessionManager = getSessionManager();
            if (sessionManager != null)
            {
                String docbaseName = getDocbaseName();
                IDfLoginInfo identity = sessionManager.getIdentity(docbaseName);
                // The identity is cleared even when getIdentity returned null, so the manager is
                // then left with no identity for this docbase. When one existed, the same login
                // object is stored again with only its password replaced.
                sessionManager.clearIdentity(docbaseName);
                if (identity != null)
                {
                    identity.setPassword(newPassword);
                    sessionManager.setIdentity(docbaseName, identity);
                }
            }
            // Runs after the session manager update, so both hold the new password by the time
            // this method returns normally.
            resetPassword(newPassword);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_124, this, this, oldPasswordArg, newPasswordArg);
                // Void methods report null as their return value to after-returning advice.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_124, this, this, oldPasswordArg, newPasswordArg);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public void purgeLocalFiles() throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_125, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            LocalContentManager.removeContentFiles(this, false);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_125, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_125, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public void reInit(String serverConfigName) throws DfException
    {
        String serverConfigNameArg = serverConfigName;
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_126, this, this, serverConfigNameArg);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // reInit always reprojects; call reInitEx directly to choose otherwise.
            reInitEx(serverConfigName, true);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_126, this, this, serverConfigNameArg);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_126, this, this, serverConfigNameArg);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public void reInitEx(String serverConfigName, boolean reproject) throws DfException
    {
        String serverConfigNameArg = serverConfigName;
        boolean reprojectArg = reproject;
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_127, this, this, serverConfigNameArg, Conversions.booleanObject(reprojectArg));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            getDocbaseApi().doReinit(serverConfigName, reproject);
            // flushServer runs only after doReinit returns normally. If doReinit throws, nothing
            // is flushed.
            flushServer();
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_127, this, this, serverConfigNameArg, Conversions.booleanObject(reprojectArg));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_127, this, this, serverConfigNameArg, Conversions.booleanObject(reprojectArg));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }
}
