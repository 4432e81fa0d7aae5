package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * The identifier of a Repository object, made of a docbase id, a type part and a serial number.
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public interface IDfId
{
    /**
     * Definitions for type ior
     */
    public static final int DM_SESSION              = 1;
    /**
     * These codes are fixed numbers; renumbering any of them changes the meaning of every stored
     * id that uses it.
     */
    public static final int DM_OBJECT               = 2;
    public static final int DM_TYPE                 = 3;
    public static final int DM_COLLECTION           = 4;
    public static final int DM_CONTAINMENT          = 5;
    public static final int DM_CONTENT              = 6;
    /**
     * Unused slots keep their numbers so that later codes do not shift.
     */
    public static final int DM_UNUSED1              = 7;
    public static final int DM_SYSOBJECT            = 8;
    public static final int DM_DOCUMENT             = 9;
    public static final int DM_QUERY                = 10;
    public static final int DM_FOLDER               = 11;
    public static final int DM_CABINET              = 12;
    public static final int DM_ASSEMBLY             = 13;
    public static final int DM_STORE                = 14;
    public static final int DM_FULLTEXT             = 15;
    public static final int DM_METHOD               = 16;
    public static final int DM_USER                 = 17;
    public static final int DM_GROUP                = 18;
    public static final int DM_UNUSED2              = 19;
    public static final int DM_API                  = 20;
    public static final int DM_TYPE_MANAGER         = 21;
    public static final int DM_UNUSED3              = 22;
    public static final int DM_OUTPUTDEVICE         = 23;
    public static final int DM_ROUTER               = 24;
    public static final int DM_REGISTERED           = 25;
    public static final int DM_UNUSED4              = 26;
    public static final int DM_QUEUE_ITEM           = 27;
    public static final int DM_VERITY_COLL          = 28;
    public static final int DM_EVENT                = 29;
    public static final int DM_VSTAMP               = 30;
    public static final int DM_INDEX                = 31;
    public static final int DM_SEQUENCE             = 32;
    public static final int DM_TRANSACTION_LOG      = 33;
    public static final int DM_FILE                 = 34;
    public static final int DM_OTHERFILE            = 35;
    public static final int DM_VERITY_INDEX         = 36;
    public static final int DM_INBOX                = 37;
    public static final int DM_REGISTRY             = 38;
    public static final int DM_FORMAT               = 39;
    public static final int DM_FILESTORE            = 40;
    public static final int DM_NETSTORE             = 41;
    public static final int DM_LINKEDSTORE          = 42;
    public static final int DM_LINKRECORD           = 43;
    public static final int DM_DISTRIBUTEDSTORE     = 44;
    public static final int DM_REPLICA_RECORD       = 45;
    public static final int DM_TYPE_INFO            = 46;
    public static final int DM_DUMP_RECORD          = 47;
    public static final int DM_DUMP_OBJECT_RECORD   = 48;
    public static final int DM_LOAD_RECORD          = 49;
    public static final int DM_LOAD_OBJECT_RECORD   = 50;
    public static final int DM_CHANGE_RECORD        = 51;
    public static final int DM_BLOB_TICKET          = 52;
    public static final int DM_STAGED_DOCUMENT      = 53;
    public static final int DM_DIST_COMP_RECORD     = 54;
    public static final int DM_RELATION             = 55;
    public static final int DM_RELATIONTYPE         = 56;
    public static final int DM_UNUSED5              = 57;
    public static final int DM_LOCATION             = 58;
    public static final int DM_FULLTEXT_INDEX       = 59;
    public static final int DM_DOCBASE_CONFIG       = 60;
    public static final int DM_SERVER_CONFIG        = 61;
    public static final int DM_MOUNT_POINT          = 62;
    public static final int DM_DOCBROKER            = 63;
    public static final int DM_BLOBSTORE            = 64;
    public static final int DM_NOTE                 = 65;
    public static final int DM_REMOTESTORE          = 66;
    public static final int DM_REMOTETICKET         = 67;
    public static final int DM_DOCBASEID_MAP        = 68;
    public static final int DM_ACL                  = 69;
    public static final int DM_POLICY               = 70;
    public static final int DM_REFERENCE            = 71;
    public static final int DM_RECOVERY             = 72;
    public static final int DM_PACKAGE              = 73;
    public static final int DM_WORKITEM             = 74;
    public static final int DM_PROCESS              = 75;
    public static final int DM_ACTIVITY             = 76;
    public static final int DM_WORKFLOW             = 77;
    public static final int DM_DD_INFO              = 78;
    public static final int DM_NLS_DD_INFO          = 79;
    public static final int DM_DOMAIN               = 80;
    public static final int DM_AGGR_DOMAIN          = 81;
    public static final int DM_EXPRESSION           = 82;
    public static final int DM_LITERAL_EXPR         = 83;
    public static final int DM_BUILTIN_EXPR         = 84;
    public static final int DM_FUNC_EXPR            = 85;
    public static final int DM_COND_EXPR            = 86;
    public static final int DM_COND_ID_EXPR         = 87;
    public static final int DM_EXPR_CODE            = 88;
    public static final int DM_KEY                  = 89;
    public static final int DM_VALUE_ASSIST         = 90;
    public static final int DM_VALUE_LIST           = 91;
    public static final int DM_VALUE_QUERY          = 92;
    public static final int DM_VALUE_FUNC           = 93;
    public static final int DM_FEDERATION           = 94;
    public static final int DM_AUDIT_TRAIL          = 95;
    public static final int DM_EXTERNALSTORE_TAG    = 96;
    public static final int DM_EXTERNALSTORE_FILE_TAG = 97;
    public static final int DM_EXTERNALSTORE_URL_TAG  = 98;
    public static final int DM_EXTERNALSTORE_FREE_TAG = 99;
    public static final int DM_SUBCONTENT             = 100;
    public static final int DM_FOREIGN_KEY            = 101;
    public static final int DM_ALIAS_SET            = 102;
    public static final int DM_PLUGIN               = 103;
    public static final int DM_DD_COMMON_INFO       = 104;
    public static final int DM_DD_TYPE_INFO         = 105;
    public static final int DM_DD_ATTR_INFO         = 106;
    public static final int DM_DISPLAY_CONFIG       = 107;
    public static final int DM_SCOPE_CONFIG         = 108;
    public static final int DM_CA_STORE_TAG         = 109;
    /**
     * 110 is the highest code defined here.
     */
    public static final int DM_LIGHTWEIGHT_TAG      = 110;

    /**
     * Gets the DocbaseId for a persistent DocumentumObject.
     * The caller is responsible for not invoking this operation on a non-persistent objectId.
     */
    public abstract String getDocbaseId();


    /**
     * Gets the numeric DocbaseId for a persistent DocumentumObject.
     * The caller is responsible for not invoking this operation on a non-persistent objectId.
     */
    public abstract long getNumericDocbaseId();

    /**
     * Gets the object ID value as a String.
     */
    public abstract String getId();

    /**
     * Returns the type part of the object ID.
     */
    public abstract int getTypePart();

    /**
     * Tests whether this object ID is null or not.
     */
    public abstract boolean isNull();

    /**
     * Compares two object IDs for equality. Returns true if both are equals with
     * the same value.
     */
    public abstract boolean equals(Object obj);

    /**
     * Returns the object ID as a String.
     */
    public abstract String toString();

    /**
     * Defines a natural ordering for the IDs.
     *
     * @param id The object ID to compare to this one
     * @return a negative integer, zero, or a positive integer as this object is less than, equal to, or greater than the specified object.
     */
    public int compareTo(IDfId id);

    /**
     * Implementations decide what counts as an object id; the interface sets no rule beyond the
     * boolean result.
     */
    public boolean isObjectId();

}
