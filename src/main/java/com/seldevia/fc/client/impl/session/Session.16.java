package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.client.content.impl.LocalContentManager;
import com.seldevia.fc.client.impl.Server;
import com.seldevia.fc.client.impl.collection.TypedDataCollection;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.util.StringTokenizer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

final class Session implements IDfSession, ISession
{
    private Server m_server;
    private final Object m_sideObjectMonitor;
    private static final JoinPoint.StaticPart ajc$tjp_128;
    private static final JoinPoint.StaticPart ajc$tjp_129;
    private static final JoinPoint.StaticPart ajc$tjp_130;
    private static final JoinPoint.StaticPart ajc$tjp_131;
    private static final JoinPoint.StaticPart ajc$tjp_132;
    private static final JoinPoint.StaticPart ajc$tjp_133;
    private static final JoinPoint.StaticPart ajc$tjp_134;
    private static final JoinPoint.StaticPart ajc$tjp_135;
    private static final JoinPoint.StaticPart ajc$tjp_136;

    private void flushServer()
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_128, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            synchronized (m_sideObjectMonitor)
            {
                if (m_server != null)
                {
                    Server.flush(m_server.getConfigId());
                    m_server = null;
                }
            }
            Object result = null;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_128, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_128, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public void reStart(String serverConfigName, boolean restartClient)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_129, this, this, serverConfigName,
                        Conversions.booleanObject(restartClient));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            LocalContentManager.restart(this);
            flushCache(true);
            if (!restartClient)
                getDocbaseApi().doRestart(serverConfigName, false);
            flushServer();
            Object result = null;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_129, this, this, serverConfigName,
                        Conversions.booleanObject(restartClient));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_129, this, this, serverConfigName,
                        Conversions.booleanObject(restartClient));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public void shutdown(boolean immediate, boolean deleteEntry)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_130, this, this, Conversions.booleanObject(immediate),
                        Conversions.booleanObject(deleteEntry));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            getDocbaseApi().doShutdown(immediate, deleteEntry);
            Object result = null;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_130, this, this, Conversions.booleanObject(immediate),
                        Conversions.booleanObject(deleteEntry));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_130, this, this, Conversions.booleanObject(immediate),
                        Conversions.booleanObject(deleteEntry));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public void dequeue(IDfId stampId)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_131, this, this, stampId);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            getDocbaseApi().inboxItemDelete(stampId);
            Object result = null;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_131, this, this, stampId);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_131, this, this, stampId);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public void dequeueAll()
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_132, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            getDocbaseApi().inboxItemDeleteAll();
            Object result = null;
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_132, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_132, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public boolean hasEvents()
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_133, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            boolean anyEvents;
            boolean tracedResult = anyEvents = getDocbaseApi().anyEvents();
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.booleanObject(tracedResult);
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_133, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return anyEvents;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_133, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public IDfCollection getEvents()
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_134, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            IDfCollection collection;
            IDfCollection tracedCollection = collection = TypedDataCollection.newInstance(getDocbaseApi().getEvents(null,
                isTransactionActive()), this);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_134, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    tracedCollection, point);
            }
            return collection;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_134, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public IDfCollection getTasks(String userName, int filter, String additionalAttributes, String orderBy)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    Object[] args = new Object[4];
                    args[0] = userName;
                    args[1] = Conversions.intObject(filter);
                    args[2] = additionalAttributes;
                    args[3] = orderBy;
                    point = Factory.makeJP(ajc$tjp_135, this, this, args);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String searchFor = "";
            boolean forceDisabledWorkflowsSearch = false;
            IDfQuery query = new DfQuery();
            String extraAttributes = "";
            if (additionalAttributes != null && additionalAttributes.length() > 0)
                extraAttributes = ", " + additionalAttributes;
            String attributes = "sent_by, date_sent, task_name, due_date, priority, task_state, r_object_id, item_id"
                + extraAttributes;
            if (orderBy != null && orderBy.length() > 0)
            {
                // Order by column positions in the select list rather than by column names
                String orderByList = "";
                for (StringTokenizer tOrderBy = new StringTokenizer(orderBy, ","); tOrderBy.hasMoreTokens();)
                {
                    int tokenPosition = 0;
                    boolean isDesc = false;
                    boolean isAsc = false;
                    if (orderByList.length() > 0)
                        orderByList += ",";
                    String token = tOrderBy.nextToken().trim();
                    if (token.endsWith("desc"))
                    {
                        token = token.substring(0, token.length() - 4).trim();
                        isDesc = true;
                    }
                    if (token.endsWith("asc"))
                    {
                        token = token.substring(0, token.length() - 3).trim();
                        isAsc = true;
                    }
                    if (attributes.indexOf(token) == -1)
                        continue;
                    int attributePosition = 0;
                    for (StringTokenizer tAttributes = new StringTokenizer(attributes, ","); tAttributes.hasMoreTokens();)
                    {
                        attributePosition++;
                        String attribute = tAttributes.nextToken();
                        if (attribute.trim().equalsIgnoreCase(token))
                        {
                            tokenPosition = attributePosition;
                            break;
                        }
                    }

                    if (tokenPosition > 0)
                    {
                        orderByList = orderByList + tokenPosition;
                        if (isDesc)
                            orderByList += " desc";
                        if (isAsc)
                            orderByList += " asc";
                    }
                }

                searchFor = " order by " + orderByList;
            }
            IDfUser user = getUser(userName);
            if (user == null)
                throw new DfException("DM_DFC_E_BAD_VALUE", new Object[] {
                    userName
                });
            if (user.isWorkflowDisabled())
                forceDisabledWorkflowsSearch = true;
            String disabledUsersSearch, enabledUsersSearch;
            switch (filter)
            {
            case 1:
                enabledUsersSearch = " AND (task_state = 'dormant' OR task_state = 'acquired' OR task_state = 'paused' OR task_state = 'ready') AND (router_id != '0000000000000000' AND router_id IS NOT NULLSTRING AND NOT (a_operations = 'queue')) AND delete_flag=0";
                disabledUsersSearch = enabledUsersSearch;
                break;

            case 2:
                enabledUsersSearch = " AND (task_number = ' ' OR router_id = '0000000000000000' OR router_id = ' ' OR a_operations = 'queue') AND delete_flag=0";
                disabledUsersSearch = enabledUsersSearch;
                break;

            default:
                enabledUsersSearch = " (task_number = ' ' OR router_id = '0000000000000000' OR router_id = ' ' OR a_operations = 'queue')) AND delete_flag=0";
                String disabledUsersInnerSearch = " (task_number = ' ' OR router_id = '0000000000000000' OR router_id = ' ' OR a_operations = 'queue') AND delete_flag=0";
                disabledUsersSearch = " AND " + disabledUsersInnerSearch;
                enabledUsersSearch = " AND ((task_state = 'dormant' OR task_state = 'acquired' OR task_state = 'paused' OR task_state = 'ready') OR "
                    + enabledUsersSearch;
                break;
            }
            String groupSubQuery = " name in (select all group_name from dm_group where any i_all_users_names = "
                + DfUtil.toQuotedString(userName) + ")";
            String userSubQuery = " name = " + DfUtil.toQuotedString(userName);
            String select = "select sent_by, date_sent, task_name, due_date, priority, task_state, r_object_id, item_id"
                + extraAttributes + " from dmi_queue_item where ";
            String groupQuery = select + groupSubQuery;
            if (forceDisabledWorkflowsSearch)
                groupQuery += disabledUsersSearch;
            else
                groupQuery += enabledUsersSearch;
            String userQuery = select + userSubQuery + enabledUsersSearch;
            String qualifier;
            if (filter == 1 && forceDisabledWorkflowsSearch)
                qualifier = userQuery + searchFor;
            else
                qualifier = userQuery + " UNION ALL " + groupQuery + searchFor;
            query.setDQL(qualifier);
            IDfCollection collection;
            IDfCollection tracedCollection =
                collection = query.execute(getWeakHandle(), 0);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    Object[] args = new Object[4];
                    args[0] = userName;
                    args[1] = Conversions.intObject(filter);
                    args[2] = additionalAttributes;
                    args[3] = orderBy;
                    point = Factory.makeJP(ajc$tjp_135, this, this, args);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    tracedCollection, point);
            }
            return collection;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    Object[] args = new Object[4];
                    args[0] = userName;
                    args[1] = Conversions.intObject(filter);
                    args[2] = additionalAttributes;
                    args[3] = orderBy;
                    point = Factory.makeJP(ajc$tjp_135, this, this, args);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public IDfCollection getTasksEx(String userName, int filter, IDfList orderByList, IDfList ascendingList)
        throws DfException
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    Object[] args = new Object[4];
                    args[0] = userName;
                    args[1] = Conversions.intObject(filter);
                    args[2] = orderByList;
                    args[3] = ascendingList;
                    point = Factory.makeJP(ajc$tjp_136, this, this, args);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (!DfUtil.isServerVersion5OrHigher(getWeakHandle()))
                throw new DfException("DM_DFC_E_NOT_SUPPORTED_BY_SERVER", new Object[] {
                    "getTasksEx", "5.0"
                });
            IDfUser user = getUser(userName);
            if (user == null)
                throw new DfException("DM_DFC_E_BAD_VALUE", new Object[] {
                    userName
                });
            int inBoxWorkflow = 1;
            int inBoxRouter = 2;
            int inBoxNotification = 4;
            int inBoxCompletedRouter = 8;
            String desc = " desc";
            String asc = " asc";

            DfList argNames = new DfList();
            DfList argTypes = new DfList();
            DfList values = new DfList();
            // Map the filter flags onto the server's inbox categories
            int inBoxCategory = 0;
            if (filter == 1)
                inBoxCategory = inBoxCategory | 1 | 2;
            if (filter == 3)
                inBoxCategory = inBoxCategory | 1 | 2 | 4;
            if ((filter & 2) != 0)
                inBoxCategory |= 4;
            if ((filter & 4) != 0)
                inBoxCategory |= 1;
            if ((filter & 8) != 0)
                inBoxCategory |= 2;
            if ((filter & 0x10) != 0)
                inBoxCategory |= 8;
            argNames.appendString("NAME");
            argTypes.appendString("S");
            values.appendString(userName);
            argNames.appendString("CATEGORY");
            argTypes.appendString("I");
            values.appendString(String.valueOf(inBoxCategory));
            if (orderByList != null)
            {
                int orderByCount = orderByList.getCount();
                for (int i = 0; i < orderByCount; i++)
                {
                    argNames.appendString("ORDER_BY");
                    argTypes.appendString("S");
                    if (ascendingList != null && !ascendingList.getBoolean(i))
                        values.appendString(orderByList.getString(i) + " desc");
                    else
                        values.appendString(orderByList.getString(i) + " asc");
                }

            }
            IDfCollection collection;
            IDfCollection tracedCollection = collection = apply(null, "GET_INBOX", argNames, argTypes, values);
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    Object[] args = new Object[4];
                    args[0] = userName;
                    args[1] = Conversions.intObject(filter);
                    args[2] = orderByList;
                    args[3] = ascendingList;
                    point = Factory.makeJP(ajc$tjp_136, this, this, args);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    tracedCollection, point);
            }
            return collection;
        }
        catch (Throwable throwable)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    Object[] args = new Object[4];
                    args[0] = userName;
                    args[1] = Conversions.intObject(filter);
                    args[2] = orderByList;
                    args[3] = ascendingList;
                    point = Factory.makeJP(ajc$tjp_136, this, this, args);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }
}
