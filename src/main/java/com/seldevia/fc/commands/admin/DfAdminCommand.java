package com.seldevia.fc.commands.admin;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.commands.admin.impl.AdminApplyCommand;
import com.seldevia.fc.commands.admin.impl.ApplyAdoptFullTextIndex;
import com.seldevia.fc.commands.admin.impl.ApplyCanFetch;
import com.seldevia.fc.commands.admin.impl.ApplyCheckFullTextIndex;
import com.seldevia.fc.commands.admin.impl.ApplyCleanFullTextIndex;
import com.seldevia.fc.commands.admin.impl.ApplyCleanLinks;
import com.seldevia.fc.commands.admin.impl.ApplyClearPending;
import com.seldevia.fc.commands.admin.impl.ApplyDBStats;
import com.seldevia.fc.commands.admin.impl.ApplyDeleteReplica;
import com.seldevia.fc.commands.admin.impl.ApplyDestroyContent;
import com.seldevia.fc.commands.admin.impl.ApplyDoMethod;
import com.seldevia.fc.commands.admin.impl.ApplyDropIndex;
import com.seldevia.fc.commands.admin.impl.ApplyDumpFullTextIndex;
import com.seldevia.fc.commands.admin.impl.ApplyEstimateSearch;
import com.seldevia.fc.commands.admin.impl.ApplyExecSQL;
import com.seldevia.fc.commands.admin.impl.ApplyFinishIndexMoves;
import com.seldevia.fc.commands.admin.impl.ApplyGeneratePartitionSchemeSQL;
import com.seldevia.fc.commands.admin.impl.ApplyGetFullTextIndexSize;
import com.seldevia.fc.commands.admin.impl.ApplyGetLastSQL;
import com.seldevia.fc.commands.admin.impl.ApplyGetPath;
import com.seldevia.fc.commands.admin.impl.ApplyGetStyleFullTextIndex;
import com.seldevia.fc.commands.admin.impl.ApplyHttpPost;
import com.seldevia.fc.commands.admin.impl.ApplyImportReplica;
import com.seldevia.fc.commands.admin.impl.ApplyListResources;
import com.seldevia.fc.commands.admin.impl.ApplyListSessions;
import com.seldevia.fc.commands.admin.impl.ApplyListTargets;
import com.seldevia.fc.commands.admin.impl.ApplyLoadFullTextIndex;
import com.seldevia.fc.commands.admin.impl.ApplyLogOff;
import com.seldevia.fc.commands.admin.impl.ApplyLogOn;
import com.seldevia.fc.commands.admin.impl.ApplyMakeIndex;
import com.seldevia.fc.commands.admin.impl.ApplyMarkAll;
import com.seldevia.fc.commands.admin.impl.ApplyMarkForRetry;
import com.seldevia.fc.commands.admin.impl.ApplyMigrateContent;
import com.seldevia.fc.commands.admin.impl.ApplyMigrateToLite;
import com.seldevia.fc.commands.admin.impl.ApplyModifyTrace;
import com.seldevia.fc.commands.admin.impl.ApplyMoveIndex;
import com.seldevia.fc.commands.admin.impl.ApplyPing;
import com.seldevia.fc.commands.admin.impl.ApplyPurgeAudit;
import com.seldevia.fc.commands.admin.impl.ApplyPurgeContent;
import com.seldevia.fc.commands.admin.impl.ApplyReapplyPermission;
import com.seldevia.fc.commands.admin.impl.ApplyRemoveStyleFullTextIndex;
import com.seldevia.fc.commands.admin.impl.ApplyReplicate;
import com.seldevia.fc.commands.admin.impl.ApplyResetFullTextIndex;
import com.seldevia.fc.commands.admin.impl.ApplyRestoreContent;
import com.seldevia.fc.commands.admin.impl.ApplyRolloverFullTextIndex;
import com.seldevia.fc.commands.admin.impl.ApplySetOptions;
import com.seldevia.fc.commands.admin.impl.ApplySetStorageState;
import com.seldevia.fc.commands.admin.impl.ApplySetStyleFullTextIndex;
import com.seldevia.fc.commands.admin.impl.ApplyShowSessions;
import com.seldevia.fc.commands.admin.impl.ApplyUpdateFullTextIndex;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfProperties;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;
import com.seldevia.fc.common.admin.DfAdminException;

/**
 * This is the base class for admin commands
 */
public abstract class DfAdminCommand implements IDfAdminCommand
{
	/**
	 * Constructs an empty DfAdminCommand
	 */
	public DfAdminCommand()
	{
		// Only the property map is created here. Every typed getter and setter delegates to it, so
		// it is never null after construction. The session and object id stay null until a
		// subclass assigns them.
		m_properties = new DfProperties();
		m_session = null;
		m_objectId = null;

	}
    /**
     * Returns a command given a command id
     * @param command A command id
     */
	public static IDfAdminCommand getCommand(int command) throws DfException 
	{
        // This is never returned as null: every path either assigns a command or throws from
        // getApplyCommand.
        IDfAdminCommand retval = null;
        // Ids 0 through 2 all go to the job request class, which is given the id itself to tell
        // the three apart. Id 3 is the user import. Every other id, negatives included, goes to
        // the apply table, which throws on any id it does not map.
        if (command >= 0 && 
            command <= 2)
            retval = new DfJobRequestCommand(command);
        else if (command == 3)
            retval = new DfImportUser();
        else
            retval = getApplyCommand(command);
        return retval;
	}

    /**
     * Returns an apply command given a command id
     * @param command An apply command id
     */
	private static IDfAdminCommand getApplyCommand(int command) throws DfException
	{
        // Every id from 100 through 148 (49 ids) is mapped to exactly one class. Ids below 0, 4
        // through 99, and above 148 fall to the default and throw. For example, 124 yields a ping
        // command and 149 throws.
        AdminApplyCommand retval = null;
        // The cases are not in numeric order, so search the whole switch for an id before adding a
        // case; a repeated case label does not compile. Each call builds a new instance with its
        // own property map, so commands never share property state.
        switch (command)
        {
        case 100:
            retval = new ApplyCanFetch();
            break;
        case 105:
            retval = new ApplyDestroyContent();
            break;
        case 112:
            retval = new ApplyGetPath();
            break;
        case 114:
            retval = new ApplyListResources();
            break;
        case 115:
            retval = new ApplyListSessions();
            break;
        case 132:
            retval = new ApplyShowSessions();
            break;
        case 119:
            retval = new ApplyLogOn();
            break;
        case 118:
            retval = new ApplyLogOff();
            break;
        case 135:
            retval = new ApplyListTargets();
            break;
        case 124:
            retval = new ApplyPing();
            break;
        case 110:
            retval = new ApplyFinishIndexMoves();
            break;
        case 102:
            retval = new ApplyCleanLinks();
            break;
        case 125:
            retval = new ApplyPurgeContent();
            break;
        case 144:
            retval = new ApplyMigrateContent();
            break;
        case 145:
            retval = new ApplyPurgeAudit();
            break;
        case 129:
            retval = new ApplyRestoreContent();
            break;
        case 120:
            retval = new ApplyMakeIndex();
            break;
        case 123:
            retval = new ApplyMoveIndex();
            break;
        case 106:
            retval = new ApplyDoMethod();
            break;
        case 126:
            retval = new ApplyReapplyPermission();
            break;
        case 109:
            retval = new ApplyExecSQL();
            break;
        case 134:
            retval = new ApplyGetLastSQL();
            break;
        case 107:
            retval = new ApplyDropIndex();
            break;
        case 121:
            retval = new ApplyMarkAll();
            break;
        case 122:
            retval = new ApplyMarkForRetry();
            break;
        case 133:
            retval = new ApplyUpdateFullTextIndex();
            break;
        case 108:
            retval = new ApplyDumpFullTextIndex();
            break;
        case 117:
            retval = new ApplyLoadFullTextIndex();
            break;
        case 136:
            retval = new ApplyCheckFullTextIndex();
            break;
        case 101:
            retval = new ApplyCleanFullTextIndex();
            break;
        case 128:
            retval = new ApplyResetFullTextIndex();
            break;
        case 130:
            retval = new ApplyRolloverFullTextIndex();
            break;
        case 104:
            retval = new ApplyDeleteReplica();
            break;
        case 113:
            retval = new ApplyImportReplica();
            break;
        case 127:
            retval = new ApplyReplicate();
            break;
        case 131:
            retval = new ApplySetStorageState();
            break;
        case 138:
            retval = new ApplyModifyTrace();
            break;
        case 137:
            retval = new ApplyEstimateSearch();
            break;
        case 116:
            retval = new ApplySetOptions();
            break;
        case 111:
            retval = new ApplyGetFullTextIndexSize();
            break;
        case 103:
            retval = new ApplyClearPending();
            break;
        case 142:
            retval = new ApplyDBStats();
            break;
        case 146:
            retval = new ApplyAdoptFullTextIndex();
            break;
        case 143:
            retval = new ApplyHttpPost();
            break;
        case 140:
            retval = new ApplySetStyleFullTextIndex();
            break;
        case 141:
            retval = new ApplyGetStyleFullTextIndex();
            break;
        case 139:
            retval = new ApplyRemoveStyleFullTextIndex();
            break;
        case 148:
            retval = new ApplyMigrateToLite();
            break;
        case 147:
            retval = new ApplyGeneratePartitionSchemeSQL();
            break;
        default:
            // An unknown id raises an admin exception rather than returning null, so callers of
            // getCommand need no null check.
            throw new DfAdminException(6421);
        }
        // This is reached only through a matched case, so retval is non-null here.
        return retval;
	}

    /**
     * Property name under which setObjectId stores the object id.
     * @see #setObjectId
     */
    protected static final String s_objectIdParam = "r_object_id";
    /**
     * Sets the object id of this admin command.
     *
     * @param objId		id of the object.
     */
	public void setObjectId(IDfId objId) throws DfException
	{
        // The id is stored in the property map under "r_object_id" rather than in m_objectId, so
        // it is read back with getId(s_objectIdParam). Changing that constant changes the key that
        // every reader of this value must use.
        setId(s_objectIdParam, objId);
	}

    /** 
     * Reads the value of a property as a string. 
     *
     * @param propertyName The property name.
     * @return The property value.
     */
	public String getString(String propertyName) throws DfException
	{
		return m_properties.getString(propertyName);
	}

    /** 
     * Reads the value of a property as a boolean. 
     *
     * @param propertyName The property name.
     * @return The property value.
     */
	public boolean getBoolean(String propertyName) throws DfException
	{
		return m_properties.getBoolean(propertyName);
	}

    /** 
     * Reads the value of a property as a double. 
     *
     * @param propertyName The property name.
     * @return The property value.
     */
	public double getDouble(String propertyName) throws DfException
	{
		return m_properties.getDouble(propertyName);
	}

    /** 
     * Reads the value of a property as an id. 
     *
     * @param propertyName The property name.
     * @return The property value.
     */
	public IDfId getId(String propertyName) throws DfException
	{
		return m_properties.getId(propertyName);
	}

    /** 
     * Reads the value of a property as an int. 
     *
     * @param propertyName The property name.
     * @return The property value.
     */
	public int getInt(String propertyName) throws DfException
	{
		return m_properties.getInt(propertyName);
	}

    /** 
     * Reads the value of a property as a list. 
     *
     * @param propertyName The property name.
     * @return The property value.
     */
	public IDfList getList(String propertyName) throws DfException
	{
		return m_properties.getList(propertyName);
	}

    /** 
     * Reads the value of a property as a time object.
     *
     * @param propertyName The property name.
     * @return The property value.
     */
	public IDfTime getTime(String propertyName) throws DfException
	{
		return m_properties.getTime(propertyName);
	}

    /**
     *  Reads the value of a property as a value object.
     *
     * @param propertyName The property name.
     * @return The property value.
     */
	public IDfValue getValue(String propertyName) throws DfException
	{
		return m_properties.getValue(propertyName);
	}

    /** 
     * Sets the value of a property as a string. 
     *
     * @param propertyName  The property name.
     * @param propertyValue The property value.
     */
	public void setString(String propertyName, String propertyValue)
	{
		m_properties.putString(propertyName, propertyValue);
	}

    /** 
     * Sets the value of a property as a boolean. 
     *
     * @param propertyName  The property name.
     * @param propertyValue The property value.
     */
	public void setBoolean(String propertyName, boolean propertyValue)
	{
		m_properties.putBoolean(propertyName, propertyValue);
	}

    /** 
     * Sets the value of a property as a double. 
     *
     * @param propertyName  The property name.
     * @param propertyValue The property value.
     */
	public void setDouble(String propertyName, double propertyValue)
	{
		m_properties.putDouble(propertyName, propertyValue);
	}

    /** 
     * Sets the value of a property as an id. 
     *
     * @param propertyName   The property name.
     * @param propertyValue  The property value.
     */
	public void setId(String propertyName, IDfId propertyValue)
	{
		m_properties.putId(propertyName, propertyValue);
	}

    /** 
     * Sets the value of a property as an int. 
     *
     * @param propertyName   The property name.
     * @param propertyValue  The property value.
     */
	public void setInt(String propertyName, int propertyValue)
	{
		m_properties.putInt(propertyName, propertyValue);
	}

    /** 
     * Sets the value of a property as a list. 
     *
     * @param propertyName  The property name.
     * @param propertyValue The property value.
     */
	public void setList(String propertyName, IDfList propertyValue)
	{
		m_properties.putList(propertyName, propertyValue);
	}

    /** 
     * Sets the value of a property as a time object.
     *
     * @param propertyName  The property name.
     * @param propertyValue The property value.
     */
	public void setTime(String propertyName, IDfTime propertyValue)
	{
		m_properties.putTime(propertyName, propertyValue);
	}

    /** 
     * Sets the value of a property as a value object. 
     *
     * @param propertyName  The property name.
     * @param propertyValue The property value.
     */
	public void setValue(String propertyName, IDfValue propertyValue)
	{
		m_properties.putValue(propertyName, propertyValue);
	}		

	
	/**
	 * All typed getters and setters share this one map, keyed by property name, so it holds
	 * everything the command carries. Being protected, it is also open to subclasses directly.
	 */
	protected IDfProperties m_properties;
	/**
	 * This class never sets the session, so it is null unless a subclass assigns it.
	 */
	protected IDfSession m_session;
	protected IDfId m_objectId;



}
