package com.seldevia.fc.commands.admin;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;

/**
 * This interface represents a administration command
 * to DQL queries, administration methods and methods.
 */
public interface IDfAdminCommand
{
    /**
     * Job request codes occupy 0 to 3; apply method codes start at 100, so the two ranges never
     * overlap.
     */
    public static int JOB_REQUEST_USER_RENAME = 0;

    public static int JOB_REQUEST_CHG_HOME_DOCBASE = 1;

    public static int JOB_REQUEST_GROUP_RENAME = 2;

    /**
     * This one carries no JOB_REQUEST_ prefix but belongs to the same 0 to 3 range.
     */
    public static int IMPORT_USER = 3;

    /**
     * Apply codes run without gaps from 100 to 148; a new code should take the next free number so
     * none repeats.
     */
    public static int APPLY_CAN_FETCH = 100;

    public static int APPLY_CLEAN_FTINDEX = 101;

    public static int APPLY_CLEAN_LINKS = 102;

    public static int APPLY_CLEAR_PENDING = 103;

    public static int APPLY_DELETE_REPLICA = 104;

    /**
     * The name is spelled DESTORY; callers refer to it by that exact spelling.
     */
    public static int APPLY_DESTORY_CONTENT = 105;

    public static int APPLY_DO_METHOD = 106;

    public static int APPLY_DROP_INDEX = 107;

    public static int APPLY_DUMP_FTINDEX = 108;

    /**
     * Carries raw SQL to the server, so the text passed with it reaches the database as given.
     */
    public static int APPLY_EXEC_SQL = 109;

    public static int APPLY_FINISH_INDEX_MOVES = 110;

    public static int APPLY_GET_FTINDEX_SIZE = 111;

    public static int APPLY_GET_PATH = 112;

    public static int APPLY_IMPORT_REPLICA = 113;

    public static int APPLY_LIST_RESOURCES = 114;

    /**
     * Listing sessions (115) and showing sessions (132) are separate codes.
     */
    public static int APPLY_LIST_SESSIONS = 115;

    public static int APPLY_SET_OPTIONS = 116;

    public static int APPLY_LOAD_FTINDEX = 117;

    /**
     * Log off and log on hold adjacent codes 118 and 119.
     */
    public static int APPLY_LOG_OFF = 118;

    public static int APPLY_LOG_ON = 119;

    public static int APPLY_MAKE_INDEX = 120;

    public static int APPLY_MARK_ALL = 121;

    public static int APPLY_MARK_FOR_ENTRY = 122;

    public static int APPLY_MOVE_INDEX = 123;

    /**
     * Checks that the server connection is alive.
     */
    public static int APPLY_PING = 124;

    public static int APPLY_PURGE_CONTENT = 125;

    public static int APPLY_REAPPLY_PERMISSION = 126;

    public static int APPLY_REPLICATE = 127;

    public static int APPLY_RESET_FTINDEX = 128;

    public static int APPLY_RESTORE_CONTENT = 129;

    public static int APPLY_ROLLOVER_FTINDEX = 130;

    public static int APPLY_SET_STORAGE_STATE = 131;

    public static int APPLY_SHOW_SESSIONS = 132;

    public static int APPLY_UPDATE_FTINDEX = 133;

    /**
     * Returns the last SQL statement issued for the session.
     */
    public static int APPLY_GET_LAST_SQL = 134;

    public static int APPLY_LIST_TARGETS = 135;

    public static int APPLY_CHECK_FTINDEX = 136;

    public static int APPLY_ESTIMATE_SEARCH = 137;

    public static int APPLY_MODIFY_TRACE = 138;

    public static int APPLY_RMSTYLE_FTINDEX = 139;

    public static int APPLY_SETSTYLE_FTINDEX = 140;

    public static int APPLY_GETSTYLE_FTINDEX = 141;

    public static int APPLY_DB_STATS = 142;

    /**
     * Issues an HTTP POST from the server side.
     */
    public static int APPLY_HTTP_POST = 143;

    public static int APPLY_MIGRATE_CONTENT = 144;

    /**
     * Removes audit records on the server.
     */
    public static int APPLY_PURGE_AUDIT = 145;

    public static int APPLY_ADOPT_FTINDEX = 146;

    /**
     * Produces partitioning SQL for the repository.
     */
    public static int APPLY_GENERATE_PARTITION_SCHEME_SQL = 147;

    /**
     * Code 148 is the highest value defined here.
     */
    public static int APPLY_MIGRATE_TO_LITE = 148;

    /**
     * returns the string value of admin command
     *
     *@param String - the name of command argument
     *
     * returns String - the string value
     *
     *@exception DfException -the underlying exception
     */
    String getString(String args) throws DfException;

    /**
     * returns the boolean value of admin command
     *
     *@param String - the name of command argument
     *
     * returns boolean - the boolean value
     *
     *@exception DfException -the underlying exception
     */
    boolean getBoolean(String args) throws DfException;

    /**
     * returns the double value of admin command
     *
     *@param String - the name of command argument
     *
     * returns double - the double value
     *
     *@exception DfException -the underlying exception
     */
    double getDouble(String args) throws DfException;

    /**
     * returns the id value of admin command
     *
     *@param String - the name of command argument
     *
     * returns IDfId - the id value
     *
     *@exception DfException -the underlying exception
     */
    IDfId getId(String args) throws DfException;

    /**
     * returns the int value of admin command
     *
     *@param String - the name of command argument
     *
     * returns int - the int value
     *
     *@exception DfException -the underlying exception
     */
    int getInt(String args) throws DfException;

    /**
     * returns the IDfList value of admin command
     *
     *@param String - the name of command argument
     *
     * returns IDfList - the IDfList value
     *
     *@exception DfException - the underlying exception
     */
    IDfList getList(String args) throws DfException;

    /**
     * returns the IDfTime value of admin command
     *
     *@param String - the name of command argument
     *
     * returns IDfTime - the IDfTime value
     *
     *@exception DfException - the underlying exception
     */
    IDfTime getTime(String args) throws DfException;

    /**
     * returns IDfValue value of admin command
     *
     *@param String - the name of command argument
     *
     * returns IDfValue - the IDfValue value
     *
     *@exception DfException - the underlying execption
     */
    IDfValue getValue(String args) throws DfException;

    /**
     * Sets string value for admin command argument. server job executor can use the value for processing
     *
     * @param args - command argument name
     * @param value - command argument string value
     */
    void setString(String args, String value);

    /**
     * Sets boolean value for admin command argument. server job executor can use the value for processing
     *
     * @param args - command argument name
     * @param value - command argument boolean value
     */
    void setBoolean(String args, boolean value);

    /**
     * Sets double value for admin command argument. server job executor can use the value for processing
     *
     * @param args - command argument name
     * @param value - command argument double value
     */
    void setDouble(String args, double value);

    /**
     * Sets IDfId value for admin command argument. server job executor can use the value for processing
     *
     * @param args - command argument name
     * @param value - command argument IDfId value
     */
    void setId(String args, IDfId value);

    /**
     * Sets int value for admin command argument. server job executor can use the value for processing
     *
     * @param args - command argument name
     * @param value - command argument integer value
     */
    void setInt(String args, int value);

    /**
     * Sets IDfList value for admin command argument. server job executor can use the value for processing
     *
     * @param args - command argument name
     * @param value - command argument IDfList value
     */
    void setList(String args, IDfList value);

    /**
     * Sets IDfTime value for admin command argument. server job executor can use the value for processing
     *
     * @param args - command argument name
     * @param value - command argument IDfTime value
     */
    void setTime(String args, IDfTime value);

    /**
     * Sets IDfValue value for admin command argument. server job executor can use the value for processing
     *
     * @param args - command argument name
     * @param value - command argument IDfValue value
     */
    void setValue(String args, IDfValue value);

    /**
     * set objectid for the admin command for the command to execute on the persistent object
     *
     *@param IDfId - the objectId of the persistent object
     *
     * returns void
     *
     *@exception DfException -the underlying exception
     */
    void setObjectId(IDfId id) throws DfException;

    /**
     * executes the admin command
     *
     *@param IDfSession - the session for executing this command
     *
     * returns IDfCollection - the collection of resultant records
     *
     *@exception DfException -the underlying exception
     */
    IDfCollection execute(IDfSession session) throws DfException;
}
