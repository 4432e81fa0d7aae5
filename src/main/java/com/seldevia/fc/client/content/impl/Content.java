/*
 * Represents one content object of the repository type named by TYPE_NAME: it records which
 * sysobjects and pages use the content, which store and format it belongs to, and it drives the
 * upload of its bytes through an IContentSaver. A push runs attemptPush, then IContentSaver.save,
 * then recordStoreResult. recordStoreResult lets the store update this object, records or clears
 * the parked state in the content attribute lists, and copies the size to the parent when this is
 * its page-zero primary content. setContentSaver must run before any push, because it installs the
 * saver and clears the pushed flag; save(ISysObject) pushes new content before writing the object.
 * Parent links and named content attributes are parallel repeating attributes that each method
 * grows, truncates or trims at the same index. A group of accessors reports each call to a tracing
 * aspect while tracing is on.
 */
package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.DfPersistentObject;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.content.DfContentAttrException;
import com.seldevia.fc.client.content.impl.saver.IContentSaveResult;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.client.content.internal.AcsServerType;
import com.seldevia.fc.client.content.internal.IContentDataRelatedIds;
import com.seldevia.fc.client.content.internal.IContentStorageInfo;
import com.seldevia.fc.client.content.internal.IContentStoreResult;
import com.seldevia.fc.client.content.internal.IContentStorerExtraData;
import com.seldevia.fc.client.content.internal.IParkedContentInfo;
import com.seldevia.fc.client.content.internal.IStorageApi;
import com.seldevia.fc.client.content.internal.StorageApiFactory;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IFormat;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.internal.util.SoftwareVersion;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.fc.client.content.DfContentTemporarilyUnavailableException;
import com.seldevia.fc.client.content.internal.IACSCacheKeysHolder;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.IDfValue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * A persistent content object. Besides the attributes it reads and writes through the inherited
 * getters and setters, it keeps state only in this Java object: the cached store and format
 * objects, the saver that supplies new bytes, and flags about pushing, parked uploads and
 * requested retention. save(ISysObject) resets two of these flags.
 */
@IntrinsicObject
@ReplicaClassInfo(allowForwarding = false)
public class Content extends DfPersistentObject implements IContent {

    static final long serialVersionUID = 3843834806578061205L;

    /**
     * Zero is the value hasOther compares other_ticket against to mean that saved content has no
     * other part.
     */
    public static final int NULL_DATA_TICKET = 0;

    /**
     * Cache for the store object. getStore loads it lazily from storage_id, and setStore replaces
     * it together with storage_id.
     */
    private IStore m_store;

    /**
     * Cache for the format object, filled lazily by getFormat from the format attribute or
     * directly by setFormat.
     */
    private IFormat m_format;

    /**
     * Source of the bytes for new content. setContentSaver installs it. attemptPush uses it,
     * hasOther asks it while the object is new, and prePushIfNeeded replaces it with a direct
     * saver when the save result asks for one.
     */
    private IContentSaver m_contentSaver;

    /**
     * An in-memory flag only; among the methods here, just the traced getter and setter for it
     * read or write it.
     */
    private boolean m_isExplicitStoreRequestedForAddRendition;

    /**
     * Becomes true once a save through the current saver finishes without asking for a direct
     * save. It turns repeated pushContent calls into no-ops, and setContentSaver puts it back to
     * false.
     */
    private boolean m_iPushedTheContent;

    /**
     * An opaque string held for callers; the methods here only store and return it.
     */
    private String m_encodedContentAttrs;

    /**
     * Names written through contentAttrIndexForSet since the last save(ISysObject), which clears
     * the set after a successful save. Writing the same name twice leaves one entry.
     */
    private final Set<String> m_setSinceSaveContentAttrNames;

    /**
     * Set when recordStoreResult clears a parked state. checkContentIsAvailable then lets this
     * content through until the next save(ISysObject) resets the flag.
     */
    private boolean m_iUploadedParkedContent;

    /**
     * Per-attribute handlers that getAttributeHandler consults before the inherited lookup. The
     * static initializer creates the map empty.
     */
    private static Map<String, IDfAttributeHandler> s_handlerMap;


    /** Retention requested by this client that has not yet been saved for the server. */
    private IDfTime m_unSavedRetentionForServer;

    /**
     * Attribute names of the content type. Some methods use the same names as string literals
     * instead of these constants.
     */
    private static final String PARENT_ID = "parent_id";

    private static final String PAGE = "page";

    private static final String RENDITION = "rendition";

    private static final String PARENT_COUNT = "parent_count";

    private static final String STORAGE_ID = "storage_id";

    private static final String DATA_TICKET = "data_ticket";

    private static final String OTHER_TICKET = "other_ticket";

    private static final String CONTENT_SIZE = "content_size";

    private static final String FULL_FORMAT = "full_format";

    private static final String FORMAT = "format";

    private static final String RESOLUTION = "resolution";

    private static final String X_RANGE = "x_range";

    private static final String Y_RANGE = "y_range";

    private static final String Z_RANGE = "z_range";

    private static final String ENCODING = "encoding";

    private static final String LOSS = "loss";

    private static final String TRANSFORM_PATH = "transform_path";

    private static final String SET_CLIENT = "set_client";

    private static final String SET_FILE = "set_file";

    private static final String SET_TIME = "set_time";

    private static final String IS_OFFLINE = "is_offline";

    private static final String CONTENTS = "i_contents";

    private static final String IS_ARCHIVED = "is_archived";

    private static final String INDEX_FORMAT = "index_format";

    private static final String INDEX_PARENT = "index_parent";

    private static final String FULLTEXT_INDEX = "fulltext_index";

    private static final String INDEX_PENDING = "index_pending";

    private static final String UPDATE_COUNT = "update_count";

    private static final String INTERNAL_INDEX_FORMAT = "i_index_format";

    private static final String INTERNAL_FORMAT = "i_format";

    private static final String INTERNAL_RENDITION = "i_rendition";

    private static final String PX = "i_px";

    private static final String PY = "i_py";

    private static final String PZ = "i_pz";

    private static final String INTERNAL_ENCODING = "i_encoding";

    private static final String INTERNAL_FULL_FORMAT = "i_full_format";

    private static final String INDEX_PARENTS = "index_parents";

    private static final String INDEX_SET_TIMES = "index_set_times";

    private static final String INDEX_PAGES = "index_pages";

    private static final String INDEX_SUBTYPES = "index_subtypes";

    private static final String INDEX_OPERATIONS = "index_operations";

    private static final String INDEX_FORMATS = "index_formats";

    /**
     * content_attr_name, content_attr_value, content_attr_num_value, content_attr_date_value and
     * content_attr_data_type form parallel lists: index i in each describes one named content
     * attribute. Inserts and removals therefore touch all five lists at the same index.
     */
    private static final String CONTENT_ATTR_NAME = "content_attr_name";

    private static final String CONTENT_ATTR_VALUE = "content_attr_value";

    private static final String FULL_CONTENT_SIZE = "full_content_size";

    private static final String PAGE_MODIFIER = "page_modifier";

    private static final String CONTENT_ATTR_NUM_VALUE = "content_attr_num_value";

    private static final String CONTENT_ATTR_DATE_VALUE = "content_attr_date_value";

    private static final String CONTENT_ATTR_DATA_TYPE = "content_attr_data_type";

    private static final String CONTENT_HASH = "r_content_hash";

    /**
     * Parking state column. It is optional on the type, so getParkedState and setParkedState both
     * check hasAttr first.
     */
    private static final String PARKED_STATE = "i_parked_state";

    private static final String BATCH_FLAG_NAME = "BATCH_FLAG";

    public static final String TYPE_NAME = "dmr_content";

    private static final String OTHER_FILE_SIZE = "other_file_size";

    /**
     * These four names are not type attributes. They are entries in the content_attr_name list,
     * with their values at the same index in the value lists.
     */
    private static final String PARKING_SERVER_NAME = "parking_server_name";

    private static final String PARKED_CONTENT_DATA_TOKEN = "parked_content_data_token";

    private static final String PARKED_CONTENT_RESOURCE_FORK_TOKEN = "parked_content_resource_fork_token";

    private static final String DM_PARKED_RETAIN_UNTIL = "dm_parked_retain_until";

    private static final SoftwareVersion VERSION_5_2_5_125;

    private static final SoftwareVersion VERSION_D6_SP1;


	/**
	 * Pushes the bytes once per saver. If nothing has been pushed yet, it asks for a direct save
	 * and records the store result. Later calls do nothing until setContentSaver installs a new
	 * saver.
	 */
	@Override
	public void pushContent(ISysObject obj) throws DfException
	{
		if (!m_iPushedTheContent)
		{
			IContentSaveResult result = attemptPush(obj, true);
			// A direct-save request here means the saver did not save even though one was
			// demanded. pushContent has no fallback for this, unlike prePushIfNeeded, which swaps
			// in the direct saver; it throws IllegalStateException and records nothing.
			if (result.isDirectSaveNeeded())
			{
				throw new IllegalStateException(
						"Only direct saves are supported here.");
			}
			recordStoreResult(result.getStoreResult(), obj);
		}
	}


	/**
	 * Marks the content as batched in extended data. attemptPush then requests a direct save on
	 * every call, whatever its caller passed.
	 */
	@Override
	public void setBatch() throws DfException
	{
		getExtendedData().setBoolean("BATCH_FLAG", true);
	}


	/**
	 * Returns false when the flag was never set, because hasAttr is checked before the value is
	 * read.
	 */
	@Override
	public boolean isBatch() throws DfException
	{
		return getExtendedData().hasAttr("BATCH_FLAG")
				&& getExtendedData().getBoolean("BATCH_FLAG");
	}


	@Override
	public void setAuditParent(IDfId parentId) throws DfException
	{
		getExtendedData().setId("AUDITED_PARENT", parentId);
	}


	/**
	 * Like setReplaceRendition and setAuditParent, this only records a flag in the extended data;
	 * no method here clears it.
	 */
	public void setAddRendition() throws DfException
	{
		getExtendedData().setBoolean("IS_ADDRENDITION", true);
	}


	@Override
	public void setReplaceRendition() throws DfException
	{
		getExtendedData().setBoolean("REPLACE_OLD_RENDITION", true);
	}


	/**
	 * Saves the content through the current content saver. A direct save is
	 * requested when the content is batched or when directSaveExpected is true.
	 */
	private IContentSaveResult attemptPush(ISysObject obj,
			boolean directSaveExpected)
			throws DfException
	{
		IContentSaver saver = getContentSaver();
		// The partition stays 0 for content types without i_partition; otherwise it is taken from
		// the parent sysobject.
		int partition = 0;
		IStore store = getStore();
		
		// the partition is taken from the parent when the content type has one
		if (hasAttr("i_partition")) {
			partition = obj.getPartition();
		}
		IContentStorerExtraData storerExtraData = store.makeContentStorerExtraData(obj, this);

		IStorageApi storageApi = StorageApiFactory.getInstance();
		// Bundles this content's id, its format id, its store's id and the partition for the
		// saver. Precondition: storage_id or setStore must already resolve getStore to a store,
		// since its id is read here.
		IContentDataRelatedIds contentDataRelatedIds = storageApi.newContentDataRelatedIds(
				this.getObjectId(), this.getFormatId(), this.getStore().getObjectId(), partition);

		// Batched content forces a direct save even when the caller passed false. For example,
		// isBatch true with directSaveExpected false still requests a direct save.
		IContentSaveResult result = saver.save(this.getObjectSession(),
				contentDataRelatedIds, storerExtraData, isBatch()
						|| (directSaveExpected));
		// A null result breaks the saver's contract, and it is reported at once instead of failing
		// later on the first use of the result.
		if (result == null)
		{
			throw new NullPointerException(
					"IContentSaver.save() returned a null result");
		}
		// The pushed flag is set only when the saver did the save itself. A result that asks for a
		// direct save leaves the content unpushed, so a later push still runs.
		if (!result.isDirectSaveNeeded())
		{
			m_iPushedTheContent = true;
		}
		return result;
	}


	/**
	 * Applies the store result to this content, then records the parking
	 * state of the content data or clears it once parked content has been
	 * uploaded.
	 */
    @Override
	public void recordStoreResult(IContentStoreResult storeResult, ISysObject obj)
			throws DfException
	{
        // The store updates this content first. updateSizeInSelectedParents, at the end of this
        // method, reads getContentSize after that update.
        getStore().updateContentForStoreResult(this, storeResult);

		IContentStorageInfo csi = storeResult.getContentStorageInfo();
		String parkingServerConfigName = csi.getParkingServerConfigName();
		// A non-empty parking server name means the bytes were parked instead of stored. The state
		// takes the server type, and the name and both tokens become content attributes. Each
		// value must fit the declared length of content_attr_value, or DfContentAttrException is
		// thrown.
		if (!StringUtil.isEmptyOrNull(parkingServerConfigName))
		{
			setParkedState(csi.getServerType());

			setContentAttrValue("parking_server_name", parkingServerConfigName);
			setContentAttrValue("parked_content_data_token", csi.getParkedContentToken());
			setContentAttrValue("parked_content_resource_fork_token", csi.getParkedOtherToken());
		}
		else if (isContentParked())
		{
			// Content that was parked and now comes back with no parking server has been uploaded.
			// The state returns to NONE, the three parking entries are removed from all five
			// lists, and the uploaded flag lets checkContentIsAvailable pass until the next save.
			setParkedState(AcsServerType.NONE.getStorageServerType());

			removeInternalContentAttrIfItExists("parking_server_name");
			removeInternalContentAttrIfItExists("parked_content_data_token");
			removeInternalContentAttrIfItExists("parked_content_resource_fork_token");
			m_iUploadedParkedContent = true;
        }

		// Runs for every outcome, parked or not. For example, a push of rendition-0 content linked
		// at page 0 of obj copies its size onto obj.
		updateSizeInSelectedParents(obj);
	}


	/**
	 * Tries to push before the object is saved. A non-direct saver gets one attempt, with
	 * needOriginalContentSaver deciding whether a direct save is requested. If that attempt
	 * succeeds, the result is recorded and the method ends; if it asks for a direct save, its
	 * direct saver replaces the current one. With a direct saver, the push is skipped when the
	 * store only pushes inside a content transaction; otherwise a direct push is made and
	 * recorded.
	 */
	@Override
	public void prePushIfNeeded(ISysObject obj, boolean needOriginalContentSaver)
			throws DfException
	{
		if (!getContentSaver().isDirect())
		{
			IContentSaveResult saveResult = attemptPush(obj,
					needOriginalContentSaver);
			if (saveResult.isDirectSaveNeeded())
			{
				// The swap goes through setContentSaver. That rewrites set_time and the sizes from
				// the new saver, as well as the client and file when it has them, and clears the
				// pushed flag.
				setContentSaver(saveResult.getDirectContentSaver());
			}
			else
			{
				recordStoreResult(saveResult.getStoreResult(), obj);
				return;
			}
		}

		IStore store = getStore();
		if (store.onlyPushInContentXact())
		{
			// Returns with the pushed flag still false, so a later pushContent still performs the
			// push.
			return;
		}

		// A direct save is requested, and its store result is recorded as in pushContent.
		IContentSaveResult saveResult = attemptPush(obj, true);
		recordStoreResult(saveResult.getStoreResult(), obj);
	}


	/**
	 * Adds one link. The parent id and page are appended at the same index, parent_count is set to
	 * the new number of parent ids, and page_modifier gets an entry only on types that have it,
	 * with null stored as empty. For example, with two links, linking page 3 uses index 2 and sets
	 * parent_count to 3. Duplicates are not checked, so linking the same parent and page twice
	 * adds two entries. The method is synchronized on this object, as are unlink and resetLinks.
	 */
	public synchronized void link(ISysObject sysObject, int page, String pageModifier)
			throws DfException
	{
		appendParentId(sysObject.getObjectId());
		setParentCount(getValueCount("parent_id"));
		appendPage(page);
		if (hasAttr("page_modifier"))
		{
			appendPageModifier(pageModifier);
		}
	}


	/**
	 * Removes every link by truncating the parallel link lists to empty and setting parent_count
	 * to 0.
	 */
	public synchronized void resetLinks() throws DfException
	{
		truncate("parent_id", 0);
		truncate("page", 0);
		if (hasAttr("page_modifier"))
		{
			truncate("page_modifier", 0);
		}
		setParentCount(0);
	}

    
    /**
     * Plain accessors for single-valued attributes of the type. Each reads or writes its attribute
     * directly, with no checks.
     */
    public void setXRange(int range)
        throws DfException
    {
        setInt("x_range", range);
    }

    
    public int getYRange()
        throws DfException
    {
        return getInt("y_range");
    }

    
    public void setYRange(int range)
        throws DfException
    {
        setInt("y_range", range);
    }

    
    public int getZRange()
        throws DfException
    {
        return getInt("z_range");
    }

    
    public void setZRange(int range)
        throws DfException
    {
        setInt("z_range", range);
    }

    
    public String getEncoding()
        throws DfException
    {
        return getString("encoding");
    }

    
    public void setEncoding(String encoding)
        throws DfException
    {
        setString("encoding", encoding);
    }

    
    public int getLoss()
        throws DfException
    {
        return getInt("loss");
    }

    
    public void setLoss(int loss)
        throws DfException
    {
        setInt("loss", loss);
    }

    
    public String getTransformPath()
        throws DfException
    {
        return getString("transform_path");
    }

    
    public void setTransformPath(String path)
        throws DfException
    {
        setString("transform_path", path);
    }

    
    public String getSetClient()
        throws DfException
    {
        return getString("set_client");
    }

    
    public void setSetClient(String str)
        throws DfException
    {
        setString("set_client", str);
    }

    
    private int getMaxSetClientAttrLength()
        throws DfException
    {
        return getAttr("set_client").getLength();
    }

    
    public String getSetFile()
        throws DfException
    {
        return getString("set_file");
    }

    /**
     * Static descriptions of the traced methods, one per method. The static initializer builds
     * each from the method's name, parameter names and types, and return type, and each traced
     * method passes its own description when it builds a join point.
     */
    private static final JoinPoint.StaticPart ajc$tjp_147;

    private static final JoinPoint.StaticPart ajc$tjp_148;

    private static final JoinPoint.StaticPart ajc$tjp_149;

    private static final JoinPoint.StaticPart ajc$tjp_150;

    private static final JoinPoint.StaticPart ajc$tjp_151;

    private static final JoinPoint.StaticPart ajc$tjp_152;

    private static final JoinPoint.StaticPart ajc$tjp_153;

    private static final JoinPoint.StaticPart ajc$tjp_154;

    private static final JoinPoint.StaticPart ajc$tjp_155;

    private static final JoinPoint.StaticPart ajc$tjp_156;

    private static final JoinPoint.StaticPart ajc$tjp_157;

    private static final JoinPoint.StaticPart ajc$tjp_158;

    private static final JoinPoint.StaticPart ajc$tjp_159;


    /**
     * Writes the date value at index in content_attr_date_value. Like the other traced methods, it
     * reports to TracingAspect before the work, after a normal return (passing the return value,
     * or null for void) and after a throw (passing the throwable, which is then rethrown
     * unchanged). These reports happen only while BaseTracingAspect.ajc$if_0() is true, and the
     * join point is built at most once per call, only when a report is made.
     */
    public void setTimeContentAtt(int index, IDfTime value) throws DfException 
    {
		JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_147, this, this, Conversions.intObject(index), value) : jp));
			}
    setRepeatingTime("content_attr_date_value", index, value);	
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_147, this, this, Conversions.intObject(index), value) : jp));
			}
			return;
		} catch (Throwable tjpret) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						tjpret,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_147, this, this, Conversions.intObject(index), value) : jp));
			}
			throw tjpret;
		}
    }


    /**
     * Reads the type code of the content attribute at index, as one of the IDfValue codes that
     * contentAttrIndexForSet stores.
     */
    public int getContentAttrDataType(int index) throws DfException {
    	JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_148, this, this, Conversions.intObject(index)) : jp));
			}
			int retVal;
    retVal = getRepeatingInt("content_attr_data_type", index);	
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						Conversions.intObject(retVal),
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_148, this, this, Conversions.intObject(index)) : jp));
			}
			return retVal;
		} catch (Throwable tjpret) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						tjpret,
					((jp == null) ? jp = Factory.makeJP(ajc$tjp_148, this, this, Conversions.intObject(index)) : jp));
			}
			throw tjpret;
		}
    }


    /**
     * Writes the type code at index; callers keep it aligned with the name at the same index.
     */
    public void setContentAttrDataType(int index, int type) throws DfException {
    	JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_149, this, this, Conversions.intObject(index), Conversions.intObject(type)) : jp));
			}
    setRepeatingInt("content_attr_data_type", index, type);	
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_149, this, this, Conversions.intObject(index), Conversions.intObject(type)) : jp));
			}
			return;
		} catch (Throwable tjpret) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						tjpret,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_149, this, this, Conversions.intObject(index), Conversions.intObject(type)) : jp));
			}
			throw tjpret;
		}
    }


    /**
     * Number of entries in content_attr_data_type, which copyContentAttrs uses as its loop bound
     * for that list.
     */
    public int getContentAttrDataTypeCount() throws DfException {
    	JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_150, this, this) : jp));
			}
			int retVal;
    retVal = getValueCount("content_attr_data_type");	
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						Conversions.intObject(retVal),
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_150, this, this) : jp));
			}
			return retVal;
		} catch (Throwable tjpret) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						tjpret,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_150, this, this) : jp));
			}
			throw tjpret;
		}
    }


    public String getContentHash() throws DfException {
    	JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_151, this, this) : jp));
			}
			String retVal;
    retVal = getString("r_content_hash");	
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						retVal,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_151, this, this) : jp));
			}
			return retVal;
		} catch (Throwable tjpret) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						tjpret,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_151, this, this) : jp));
			}
			throw tjpret;
		}
    }


    public void setContentHash(String value) throws DfException {
    	JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_152, this, this, value) : jp));
			}
    setString("r_content_hash", value);	
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_152, this, this, value) : jp));
			}
			return;
		} catch (Throwable tjpret) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						tjpret,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_152, this, this, value) : jp));
			}
			throw tjpret;
		}
    }


    /**
     * New content has no other_ticket yet, so its saver is asked whether it carries an other part;
     * this needs a saver to be set. Saved content answers from the ticket, where 0 means there is
     * none.
     */
    public boolean hasOther() throws DfException {
    	JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_153, this, this) : jp));
			}
			boolean retVal;
    if (isNew()) {
        retVal = m_contentSaver.hasOther();
    } else {
        retVal = getOtherTicket() != 0;
    }
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						Conversions.booleanObject(retVal),
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_153, this, this) : jp));
			}
			return retVal;
		} catch (Throwable tjpret) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						tjpret,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_153, this, this) : jp));
			}
			throw tjpret;
		}
    }


    /**
     * True when any of the five content attribute lists is reported as modified by the inherited
     * isModified. Checks stop at the first true.
     */
    public boolean isContentAttrsModified() throws DfException {
    	JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_154, this, this) : jp));
			}
			boolean retVal;
    retVal = isModified("content_attr_name") || isModified("content_attr_value") ||isModified("content_attr_num_value") || isModified("content_attr_date_value") || isModified("content_attr_data_type");	
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						Conversions.booleanObject(retVal),
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_154, this, this) : jp));
			}
			return retVal;
		} catch (Throwable tjpret) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						tjpret,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_154, this, this) : jp));
			}
			throw tjpret;
		}
    }


    /**
     * Empties all five lists together so they stay aligned at length zero.
     * m_setSinceSaveContentAttrNames is left unchanged.
     */
    public void resetContentAttrs() throws DfException {
    	JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_155, this, this) : jp));
			}
    truncate("content_attr_name", 0);
    truncate("content_attr_value", 0);
    truncate("content_attr_num_value", 0);
    truncate("content_attr_date_value", 0);
    truncate("content_attr_data_type", 0);	
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_155, this, this) : jp));
			}
			return;
		} catch (Throwable tjpret) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						tjpret,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_155, this, this) : jp));
			}
			throw tjpret;
		}
    }


    /**
     * Copies each content attribute list into the target by index, each up to its own count.
     * Nothing in the target is truncated first, so its entries beyond those counts stay. Names go
     * through setContentAttrName, not contentAttrIndexForSet, so the target's set-since-save names
     * do not change.
     */
    public void copyContentAttrs(IContent to) throws DfException {
    	JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_156, this, this, to) : jp));
			}
    for (int i = 0; i < getContentAttrNameCount(); i++) {
        to.setContentAttrName(i, getContentAttrName(i));
    }

    for (int i = 0; i < getContentAttrValueCount(); i++) {
        to.setStringContentAttr(i, getStringContentAttr(i));
    }

    for (int i = 0; i < getContentAttrNumValueCount(); i++) {
        to.setDoubleContentAttr(i, getDoubleContentAttr(i));
    }

    for (int i = 0; i < getContentAttrDateValueCount(); i++) {
        to.setTimeContentAtt(i, getTimeContentAttr(i));
    }

    for (int i = 0; i < getContentAttrDataTypeCount(); i++) {
        to.setContentAttrDataType(i, getContentAttrDataType(i));
    }	
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_156, this, this, to) : jp));
			}
			return;
		} catch (Throwable tjpret) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						tjpret,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_156, this, this, to) : jp));
			}
			throw tjpret;
		}
    }


    /**
     * Maps the two flags to a state code after the fetch call. For example, is_offline true and
     * is_archived false gives 2, while is_offline false gives 0 whatever is_archived holds.
     */
    public int getContentState() throws DfException {
    	JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_157, this, this) : jp));
			}
			int retVal;
    int state;
    // fetch runs before either flag is read, so both come from the object as it stands after that
    // call.
    fetch("ignoreMe");
    // 0: online, 1: offline and archived, 2: offline but not archived
    if (!isOffline())
        state = 0;
    else
    if (isArchived())
        state = 1;
    else
        state = 2;
    retVal = state;	
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						Conversions.intObject(retVal),
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_157, this, this) : jp));
			}
			return retVal;
		} catch (Throwable tjpret) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						tjpret,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_157, this, this) : jp));
			}
			throw tjpret;
		}
    }


    /**
     * Returns the in-memory flag, which is not stored as an attribute;
     * setIsExplicitStoreRequestedForRendition only changes that same field.
     */
    public boolean getIsExplicitStoreRequestedForRendition() {
    	JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_158, this, this) : jp));
			}
			boolean retVal;
    retVal = m_isExplicitStoreRequestedForAddRendition;	
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						Conversions.booleanObject(retVal),
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_158, this, this) : jp));
			}
			return retVal;
		} catch (Throwable tjpret) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						tjpret,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_158, this, this) : jp));
			}
			throw tjpret;
		}
    }


    public void setIsExplicitStoreRequestedForRendition(boolean value) {
    	JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_159, this, this, Conversions.booleanObject(value)) : jp));
			}
    m_isExplicitStoreRequestedForAddRendition = value;	
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_159, this, this, Conversions.booleanObject(value)) : jp));
			}
			return ;
		} catch (Throwable tjpret) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						tjpret,
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_159, this, this, Conversions.booleanObject(value)) : jp));
			}
			throw tjpret;
		}
    }


    /**
     * Types without i_parked_state count as never parked: NONE's storage server type is returned,
     * so isContentParked is false for them.
     */
    public int getParkedState() throws DfException {
        return hasAttr("i_parked_state") ? getInt("i_parked_state") : AcsServerType.NONE.getStorageServerType();
    }


    public String getEncodedContentAttrs() {
        return m_encodedContentAttrs;
    }


    public void setEncodedContentAttrs(String encodedAttrs) {
        m_encodedContentAttrs = encodedAttrs;
    }


    /**
     * Builds parking info only for parked content whose state maps to a real server type;
     * otherwise it returns null. It scans every content attribute name and picks out the parking
     * server name and the two tokens. Any of these that is missing stays null, and unrelated names
     * are logged at debug level.
     */
    public IParkedContentInfo getParkedContentInfo() throws DfException {
        IParkedContentInfo parkedContentInfo = null;
        if (isContentParked()) {
            AcsServerType acsServerType = AcsServerType.getInstanceByStorageServerType(getParkedState());
            if (acsServerType != AcsServerType.NONE) {
                String serverName = null;
                String dataToken = null;
                String resourceToken = null;
                int cAttr = getContentAttrNameCount();
                for (int i = 0; i < cAttr; i++) {
                    String contentAttrName = getContentAttrName(i);
                    if ("parking_server_name".equals(contentAttrName)) {
                        serverName = getStringContentAttr(i);
                    } else if ("parked_content_data_token".equals(contentAttrName)) {
                        dataToken = getStringContentAttr(i);
                    } else if ("parked_content_resource_fork_token".equals(contentAttrName)) {
                        resourceToken = getStringContentAttr(i);
                    } else {
                        DfLogger.debug(this, "contentAttrName={0} is not recognized", new String[]{String.valueOf(contentAttrName)}, null);
                    }
                }
                parkedContentInfo = StorageApiFactory.getInstance().newParkedContentInfo(acsServerType, serverName, dataToken, resourceToken);
            }
        }
        return parkedContentInfo;
    }


    /**
     * Sets a named string content attribute after checking its length against the declared length
     * of content_attr_value. For example, with a limit of 2000, a 2001-character value throws
     * DfContentAttrException and nothing is written. value must not be null, because its length is
     * read first.
     */
    public void setContentAttrValue(String attrName, String value) throws DfException {
        if (value.length() > getMaxContentAttrValueLength()) {

            throw DfContentAttrException.newContentAttrTooLongException(attrName, value);

        } else {

            setStringContentAttribute(attrName, value);
        }
    }


    /**
     * Removes the named entry at the same index from all five lists, keeping them aligned. Later
     * entries shift down: names [a, b, c] lose b, and c moves to index 1. A name that is not
     * present is ignored.
     */
    private void removeInternalContentAttrIfItExists(String attrName) throws DfException {
        int attrIx = findContentAttr(attrName);
        if (attrIx >= 0) {
            remove("content_attr_name", attrIx);
            remove("content_attr_data_type", attrIx);
            remove("content_attr_value", attrIx);
            remove("content_attr_date_value", attrIx);
            remove("content_attr_num_value", attrIx);
        }
    }


    /**
     * Writes the requested retention into dm_parked_retain_until only when nothing is stored or
     * the stored value is earlier. getUnsavedRetentionForServer already returns the later of the
     * stored and requested values, so the stored date never moves back: stored T2 with requested
     * T1 earlier than T2 returns T2 and writes nothing.
     */
    private void setDmParkedRetainUntil() throws DfException {
        IDfTime parkedRetainUntil = getUnsavedRetentionForServer();
        if (parkedRetainUntil != null) {
            IDfTime currentValue = getDmParkedRetainUntil();
            if (currentValue == null || currentValue.isNullDate() || currentValue.compareTo(parkedRetainUntil) < 0) {
                setTimeContentAttribute("dm_parked_retain_until", parkedRetainUntil);
            }
        }
    }


    /**
     * Returns null both when the entry is missing and when it holds the null date, so callers
     * compare only real dates.
     */
    private IDfTime getDmParkedRetainUntil() throws DfException {
        IDfTime ret = null;
        int attrIx = findContentAttr("dm_parked_retain_until");
        if (attrIx >= 0) {
            IDfTime val = getTimeContentAttr(attrIx);
            if (!val.isNullDate()) {
                ret = val;
            }
        }
        return ret;
    }



    /**
     * Return the later of the saved parked retention and the retention requested by this client
     * that has not yet been saved.
     */
    public IDfTime getUnsavedRetentionForServer() throws DfException {
        // For example, stored T1 with unsaved T2 later than T1 returns T2; if one is missing, the
        // other is returned; if both are missing, the result is null.
        IDfTime rr = getDmParkedRetainUntil();
        if (rr == null) {
            rr = m_unSavedRetentionForServer; // the setter stores null dates as null
        } else if (m_unSavedRetentionForServer != null) {
            // take the later one
            rr = rr.compareTo(m_unSavedRetentionForServer) >= 0 ? rr : m_unSavedRetentionForServer;
        }
        return rr;
    }


    /**
     * Store the retention requested for the server; a null date is stored as null.
     */
    private void setUnsavedRetentionForServer(IDfTime v) throws DfException {
        if (v != null && v.isNullDate()) {
            v = null;
        }
        m_unSavedRetentionForServer = v;
    }


    public long getOtherFileSize() throws DfException {
        return getLong("other_file_size");
    }


    /** Use a class-specific handler if one is registered, otherwise the inherited one. */
    @Override
    protected IDfAttributeHandler getAttributeHandler(String attrName) {
        IDfAttributeHandler handler = s_handlerMap.get(attrName);
        if (handler != null) {
            return handler;
        }
        return (super.getAttributeHandler(attrName));
    }


    /**
     * Only the name set needs construction. The other fields start as null or false, so the saver,
     * store and format must be set or loaded before they are used.
     */
    public Content()
    {
        m_setSinceSaveContentAttrNames = new HashSet<String>();
    }

    /**
     * True only when the store has retention enabled and the effective retention, the later of
     * stored and requested, lies after the current time. A null retention gives false.
     */
    public boolean hasActiveRetentionPolicy() throws DfException
    {
        IDfTime retention = getUnsavedRetentionForServer();
        return getStore().isRetentionEnabled() && retention != null && retention.compareTo(new DfTime()) > 0;
    }

    /**
     * Reads the content, or its other part, through the store it is kept in.
     */
    public ContentInputStream getStream(IDfId sysObjectId, boolean other, boolean offline) throws DfException
    {
        return getStore().getStream(this, sysObjectId, other, offline);
    }

    /**
     * Loads the store on the first call from storage_id through the session and caches it. It
     * returns null while storage_id is unset or the null id. Once a store is cached, a change made
     * only through setStorageId does not replace it, so setStore is the way to change both.
     */
    public IStore getStore() throws DfException
    {
        if (m_store == null)
        {
            IDfId storageId = getStorageId();
            if (storageId != null && !storageId.isNull())
                m_store = (IStore)getObjectSession().getObject(storageId);
        }
        return m_store;
    }

    /**
     * store must not be null, because its object id is read to update storage_id.
     */
    public void setStore(IStore store) throws DfException
    {
        m_store = store;
        setStorageId(store.getObjectId());
    }

    /**
     * Same lazy load as getStore, using the format attribute. It returns null while that id is
     * unset, and setFormatId alone does not refresh the cache.
     */
    public IFormat getFormat() throws DfException
    {
        if (m_format == null)
        {
            IDfId formatId = getFormatId();
            if (formatId != null && !formatId.isNull())
                m_format = (IFormat)getObjectSession().getObject(formatId);
        }
        return m_format;
    }

    public void setFormat(IFormat format) throws DfException
    {
        m_format = format;
        setFormatId(format.getObjectId());
    }

    /**
     * Index of the first link to parentId at that page, or -1. It scans indexes below
     * parent_count, which link, unlink and copyLinks keep equal to the number of parent ids.
     */
    public int getParentIndex(IDfId parentId, int page) throws DfException
    {
        for (int i = 0; i < getParentCount(); i++)
        {
            if (getParentId(i).equals(parentId) && getPage(i) == page)
                return i;
        }
        return -1;
    }

    /**
     * Same scan, ignoring the page; returns the first link to that parent.
     */
    public int getParentIndex(IDfId parentId) throws DfException
    {
        for (int i = 0; i < getParentCount(); i++)
        {
            if (getParentId(i).equals(parentId))
                return i;
        }
        return -1;
    }

    public boolean isParent(IDfId parentId) throws DfException
    {
        return getParentIndex(parentId) >= 0;
    }

    /**
     * True for rendition 0 linked to this parent at page 0. Any other rendition number gives
     * false, even when a page-0 link exists.
     */
    public boolean isPageZeroPrimaryContent(IDfId parentId) throws DfException
    {
        return getRendition() == 0 && getParentIndex(parentId, 0) >= 0;
    }

    /**
     * True when any link to parentId has a page at or above page. For example, links at pages 0
     * and 2 answer true for page 2 and false for page 3.
     */
    public boolean isParentOnOrAfterPage(IDfId parentId, int page) throws DfException
    {
        for (int i = 0; i < getParentCount(); i++)
        {
            if (getParentId(i).equals(parentId) && getPage(i) >= page)
                return true;
        }
        return false;
    }

    /**
     * Removes the link to the page of the object; false when there was none.
     */
    public synchronized boolean unlink(ISysObject sysObject, int page) throws DfException
    {
        // Only the first matching link is removed; a duplicate link to the same parent and page
        // stays.
        int ix = getParentIndex(sysObject.getObjectId(), page);
        if (ix < 0)
            return false;
        remove(PARENT_ID, ix);
        remove(PAGE, ix);
        // page_modifier may hold fewer entries than parent_id, so an index past its end is skipped
        // instead of removed.
        if (hasAttr(PAGE_MODIFIER) && ix < getValueCount(PAGE_MODIFIER))
            remove(PAGE_MODIFIER, ix);
        // parent_count is recomputed from the remaining ids instead of being decremented.
        setParentCount(getValueCount(PARENT_ID));
        return true;
    }

    /**
     * Copies the object through the inherited clone, then gives the copy the result of cloning
     * this saver instead of the same reference. Other fields are copied as the inherited clone
     * copies them.
     */
    public Object clone()
    {
        Content copy = (Content)super.clone();
        if (m_contentSaver != null)
            copy.m_contentSaver = (IContentSaver)m_contentSaver.clone();
        return copy;
    }

    /**
     * Writes i_contents; getMaxContentsLength reports the declared limit, which is not checked
     * here.
     */
    public void setContents(String contents) throws DfException
    {
        setString(CONTENTS, contents);
    }

    /**
     * Setters for index-related repeating attributes. Each writes one value at index, and callers
     * keep the lists aligned.
     */
    public void setInternalIndexFormat(int index, IDfId formatId) throws DfException
    {
        setRepeatingId(INTERNAL_INDEX_FORMAT, index, formatId);
    }

    public void setInternalFormat(int index, IDfId formatId) throws DfException
    {
        setRepeatingId(INTERNAL_FORMAT, index, formatId);
    }

    public void setInternalRendition(int index, int rendition) throws DfException
    {
        setRepeatingInt(INTERNAL_RENDITION, index, rendition);
    }

    public void setPx(int index, int value) throws DfException
    {
        setRepeatingInt(PX, index, value);
    }

    public void setPy(int index, int value) throws DfException
    {
        setRepeatingInt(PY, index, value);
    }

    public void setPz(int index, int value) throws DfException
    {
        setRepeatingInt(PZ, index, value);
    }

    public void setInternalEncoding(int index, String encoding) throws DfException
    {
        setRepeatingString(INTERNAL_ENCODING, index, encoding);
    }

    public void setInternalFullFormat(int index, String fullFormat) throws DfException
    {
        setRepeatingString(INTERNAL_FULL_FORMAT, index, fullFormat);
    }

    /**
     * Typed entry points: each finds or creates the entry for name, records its type code, then
     * writes the value at that index in the matching list.
     */
    public void setStringContentAttribute(String name, String value) throws DfException
    {
        setStringContentAttr(contentAttrIndexForSet(name, IDfValue.DF_STRING), value);
    }

    public void setTimeContentAttribute(String name, IDfTime value) throws DfException
    {
        setTimeContentAtt(contentAttrIndexForSet(name, IDfValue.DF_TIME), value);
    }

    public void setDoubleContentAttribute(String name, double value) throws DfException
    {
        setDoubleContentAttr(contentAttrIndexForSet(name, IDfValue.DF_DOUBLE), value);
    }

    /**
     * The index of the named content attribute, appended with empty values in all five lists
     * when it is new, so the lists stay aligned.
     */
    private int contentAttrIndexForSet(String name, int dataType) throws DfException
    {
        // Lookup by exact name; the first match wins.
        int ix = findContentAttr(name);
        if (ix < 0)
        {
            // A new entry goes at the end of the name list. For example, with names [a, b],
            // setting c uses index 2 and fills value "", number 0 and the null date before the
            // caller writes the real value.
            ix = getContentAttrNameCount();
            setContentAttrName(ix, name);
            setStringContentAttr(ix, "");
            setDoubleContentAttr(ix, 0);
            setTimeContentAtt(ix, DfTime.DF_NULLDATE);
        }
        // The type code is rewritten on every call, so switching a name from string to time keeps
        // its index, and its old string value stays in the value list.
        setContentAttrDataType(ix, dataType);
        // Remembered until save(ISysObject) clears the set.
        m_setSinceSaveContentAttrNames.add(name);
        return ix;
    }

    /**
     * Pushes the content if that has not happened yet, then saves the content object.
     */
    public void save(ISysObject sysObject) throws DfException
    {
        // New content is pushed first, so the store result, parking attributes and parent size are
        // in place before the object is written.
        if (isNew())
            pushContent(sysObject);
        // Parked content carries the requested retention in its content attributes, added before
        // the write.
        if (isContentParked())
            setDmParkedRetainUntil();
        save();
        // Cleared only after save() returns. If save() throws, the names and the uploaded flag
        // remain for a retry.
        m_setSinceSaveContentAttrNames.clear();
        m_iUploadedParkedContent = false;
    }

    /**
     * Returns a holder whose only cache key is this content's object id string. The list is built
     * once and returned as it is on each call to getCacheKeys.
     */
    public IACSCacheKeysHolder updateOnContentChange() throws DfException
    {
        final List<String> keys = new ArrayList<String>();
        keys.add(getObjectId().getId());
        return new IACSCacheKeysHolder() {
            public Collection<String> getCacheKeys()
            {
                return keys;
            }
        };
    }

    public IContentSaver getContentSaver()
    {
        return m_contentSaver;
    }

    /**
     * Records where the content comes from (client, path, time) and its size.
     */
    public void setContentSaver(IContentSaver contentSaver) throws DfException
    {
        m_contentSaver = contentSaver;
        // A new saver means new bytes, so the pushed flag is cleared and the next pushContent or
        // prePushIfNeeded pushes again.
        m_iPushedTheContent = false;
        // The client host and path are copied only when the saver has them; otherwise the earlier
        // set_client and set_file stay.
        if (contentSaver.getClientHostName() != null)
            setSetClient(contentSaver.getClientHostName());
        if (contentSaver.getClientPath() != null)
            setSetFile(contentSaver.getClientPath());
        setSetTime(new DfTime());
        // The size goes through setContentSize, which caps content_size at Integer.MAX_VALUE.
        setContentSize(contentSaver.getContentSize());
        // other_file_size is written only when the saver has an other part with a non-negative
        // size, and setOtherFileSize also skips types that lack the attribute.
        if (contentSaver.hasOther() && contentSaver.getOtherContentSize() >= 0)
            setOtherFileSize(contentSaver.getOtherContentSize());
    }

    public int getParentCount() throws DfException
    {
        return getInt(PARENT_COUNT);
    }

    public void setParentCount(int parentCount) throws DfException
    {
        setInt(PARENT_COUNT, parentCount);
    }

    public IDfId getParentId(int index) throws DfException
    {
        return getRepeatingId(PARENT_ID, index);
    }

    public void setParentId(int index, IDfId parentId) throws DfException
    {
        setRepeatingId(PARENT_ID, index, parentId);
    }

    public int getPage(int index) throws DfException
    {
        return getRepeatingInt(PAGE, index);
    }

    public void setPage(int index, int page) throws DfException
    {
        setRepeatingInt(PAGE, index, page);
    }

    /**
     * Content types without page_modifier, and links without one, have the empty modifier.
     */
    public String getPageModifier(int index) throws DfException
    {
        if (!hasAttr(PAGE_MODIFIER) || index >= getValueCount(PAGE_MODIFIER))
            return "";
        return getRepeatingString(PAGE_MODIFIER, index);
    }

    private void appendParentId(IDfId parentId) throws DfException
    {
        appendId(PARENT_ID, parentId);
    }

    private void appendPage(int page) throws DfException
    {
        appendInt(PAGE, page);
    }

    private void appendPageModifier(String pageModifier) throws DfException
    {
        appendString(PAGE_MODIFIER, pageModifier == null ? "" : pageModifier);
    }

    /**
     * Rendition number; isPageZeroPrimaryContent treats 0 as the primary content.
     */
    public int getRendition() throws DfException
    {
        return getInt(RENDITION);
    }

    public void setRendition(int rendition) throws DfException
    {
        setInt(RENDITION, rendition);
    }

    public IDfId getStorageId() throws DfException
    {
        return getId(STORAGE_ID);
    }

    public void setStorageId(IDfId storageId) throws DfException
    {
        setId(STORAGE_ID, storageId);
    }

    public int getDataTicket() throws DfException
    {
        return getInt(DATA_TICKET);
    }

    public void setDataTicket(int dataTicket) throws DfException
    {
        setInt(DATA_TICKET, dataTicket);
    }

    /**
     * For saved content, hasOther treats a ticket of 0 as no other part.
     */
    public int getOtherTicket() throws DfException
    {
        return getInt(OTHER_TICKET);
    }

    public void setOtherTicket(int otherTicket) throws DfException
    {
        setInt(OTHER_TICKET, otherTicket);
    }

    /**
     * full_content_size holds sizes past the 32 bits of content_size, where the type has it.
     */
    public long getContentSize() throws DfException
    {
        // For example, full_content_size 5000000000 is returned as it is, while a type without
        // that attribute returns the 32-bit content_size. The cast from double truncates toward
        // zero.
        return hasAttr(FULL_CONTENT_SIZE) ? (long)getDouble(FULL_CONTENT_SIZE) : getInt(CONTENT_SIZE);
    }

    public int getContentSize32() throws DfException
    {
        return getInt(CONTENT_SIZE);
    }

    /**
     * content_size is capped at Integer.MAX_VALUE. For example, 5000000000 stores 2147483647
     * there, and stores the exact value in full_content_size when the type has it.
     */
    public void setContentSize(long contentSize) throws DfException
    {
        setInt(CONTENT_SIZE, contentSize > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int)contentSize);
        if (hasAttr(FULL_CONTENT_SIZE))
            setDouble(FULL_CONTENT_SIZE, contentSize);
    }

    public void setOtherFileSize(long otherFileSize) throws DfException
    {
        // Does nothing on types without other_file_size.
        if (hasAttr(OTHER_FILE_SIZE))
            setLong(OTHER_FILE_SIZE, otherFileSize);
    }

    public String getFullFormat() throws DfException
    {
        return getString(FULL_FORMAT);
    }

    public void setFullFormat(String fullFormat) throws DfException
    {
        setString(FULL_FORMAT, fullFormat);
    }

    public IDfId getFormatId() throws DfException
    {
        return getId(FORMAT);
    }

    public void setFormatId(IDfId formatId) throws DfException
    {
        setId(FORMAT, formatId);
    }

    public void setResolution(int resolution) throws DfException
    {
        setInt(RESOLUTION, resolution);
    }

    public void setSetFile(String setFile) throws DfException
    {
        setString(SET_FILE, setFile);
    }

    public IDfTime getSetTime() throws DfException
    {
        return getTime(SET_TIME);
    }

    public void setSetTime(IDfTime setTime) throws DfException
    {
        setTime(SET_TIME, setTime);
    }

    private boolean isOffline() throws DfException
    {
        return getBoolean(IS_OFFLINE);
    }

    public void setOffline(boolean offline) throws DfException
    {
        setBoolean(IS_OFFLINE, offline);
    }

    private boolean isArchived() throws DfException
    {
        return getBoolean(IS_ARCHIVED);
    }

    public void setArchived(boolean archived) throws DfException
    {
        setBoolean(IS_ARCHIVED, archived);
    }

    public void setIndexFormat(IDfId indexFormat) throws DfException
    {
        setId(INDEX_FORMAT, indexFormat);
    }

    public void setIndexParent(IDfId indexParent) throws DfException
    {
        setId(INDEX_PARENT, indexParent);
    }

    /**
     * Repeating bookkeeping setters for indexing. Each writes one value at index, and callers keep
     * these lists aligned by index.
     */
    public void setFulltextIndex(int index, IDfId value) throws DfException
    {
        setRepeatingId(FULLTEXT_INDEX, index, value);
    }

    public void setIndexPending(int index, boolean pending) throws DfException
    {
        setRepeatingBoolean(INDEX_PENDING, index, pending);
    }

    public void setUpdateCount(int index, int count) throws DfException
    {
        setRepeatingInt(UPDATE_COUNT, index, count);
    }

    public void setIndexParents(int index, IDfId parentId) throws DfException
    {
        setRepeatingId(INDEX_PARENTS, index, parentId);
    }

    public void setIndexSetTimes(int index, IDfTime setTime) throws DfException
    {
        setRepeatingTime(INDEX_SET_TIMES, index, setTime);
    }

    public void setIndexPages(int index, int page) throws DfException
    {
        setRepeatingInt(INDEX_PAGES, index, page);
    }

    public void setIndexSubtypes(int index, String subtype) throws DfException
    {
        setRepeatingString(INDEX_SUBTYPES, index, subtype);
    }

    public void setIndexOperations(int index, int operation) throws DfException
    {
        setRepeatingInt(INDEX_OPERATIONS, index, operation);
    }

    public void setIndexFormats(int index, IDfId formatId) throws DfException
    {
        setRepeatingId(INDEX_FORMATS, index, formatId);
    }

    /**
     * Linear, case-sensitive search over content_attr_name. The first match wins, and -1 means the
     * name is absent.
     */
    public int findContentAttr(String name) throws DfException
    {
        for (int i = 0; i < getContentAttrNameCount(); i++)
        {
            if (getContentAttrName(i).equals(name))
                return i;
        }
        return -1;
    }

    private int getContentAttrNameCount() throws DfException
    {
        return getValueCount(CONTENT_ATTR_NAME);
    }

    private String getContentAttrName(int index) throws DfException
    {
        return getRepeatingString(CONTENT_ATTR_NAME, index);
    }

    public void setContentAttrName(int index, String name) throws DfException
    {
        setRepeatingString(CONTENT_ATTR_NAME, index, name);
    }

    private int getContentAttrValueCount() throws DfException
    {
        return getValueCount(CONTENT_ATTR_VALUE);
    }

    public String getStringContentAttr(int index) throws DfException
    {
        return getRepeatingString(CONTENT_ATTR_VALUE, index);
    }

    public void setStringContentAttr(int index, String value) throws DfException
    {
        setRepeatingString(CONTENT_ATTR_VALUE, index, value);
    }

    private int getContentAttrNumValueCount() throws DfException
    {
        return getValueCount(CONTENT_ATTR_NUM_VALUE);
    }

    public double getDoubleContentAttr(int index) throws DfException
    {
        return getRepeatingDouble(CONTENT_ATTR_NUM_VALUE, index);
    }

    public void setDoubleContentAttr(int index, double value) throws DfException
    {
        setRepeatingDouble(CONTENT_ATTR_NUM_VALUE, index, value);
    }

    private int getContentAttrDateValueCount() throws DfException
    {
        return getValueCount(CONTENT_ATTR_DATE_VALUE);
    }

    public IDfTime getTimeContentAttr(int index) throws DfException
    {
        return getRepeatingTime(CONTENT_ATTR_DATE_VALUE, index);
    }

    /**
     * Reads the date list at index through the inherited repeating-string getter, so the value
     * comes back as text.
     */
    public String getTimeContentAttrAsString(int index) throws DfException
    {
        return getRepeatingString(CONTENT_ATTR_DATE_VALUE, index);
    }

    /**
     * Declared length of i_contents, taken from the attribute metadata.
     */
    public int getMaxContentsLength() throws DfException
    {
        return getAttr(getAttrIndex(CONTENTS)).getLength();
    }

    /**
     * Declared length of content_attr_value; setContentAttrValue checks every value against it.
     */
    public int getMaxContentAttrValueLength() throws DfException
    {
        return getAttr(getAttrIndex(CONTENT_ATTR_VALUE)).getLength();
    }

    private int getAttrIndex(String attrName) throws DfException
    {
        return findAttrIndex(attrName);
    }

    /**
     * Parked content is not in the repository yet, and off line content only where the store
     * can fetch it.
     */
    public void checkContentIsAvailable() throws DfException
    {
        // New content needs only a saver; the parking and offline checks apply only to saved
        // content.
        if (isNew())
        {
            if (m_contentSaver == null)
                throw new DfException("The new content " + getObjectId().getId() + " has no content set");
            return;
        }
        // Parked content is refused unless recordStoreResult cleared its parking on this object
        // since the last save.
        if (isContentParked() && !m_iUploadedParkedContent)
            throw new DfContentTemporarilyUnavailableException("Content " + getObjectId().getId() + " is parked and not yet in the repository");
        // Offline content passes only when the store can fetch it; online content passes this
        // check.
        if (isOffline() && !getStore().canFetchOfflineContent())
            throw new DfException("Content " + getObjectId().getId() + " is off line");
    }

    /**
     * Does nothing on types without i_parked_state, which getParkedState then reports as NONE.
     */
    public void setParkedState(int parkedState) throws DfException
    {
        if (hasAttr(PARKED_STATE))
            setInt(PARKED_STATE, parkedState);
    }

    private boolean isContentParked() throws DfException
    {
        return getParkedState() != AcsServerType.NONE.getStorageServerType();
    }

    /**
     * The requested retention comes from the sysobject only when a store exists and has retention
     * enabled; otherwise the request is cleared to null. A null date from the sysobject is also
     * stored as null.
     */
    public void setUnsavedRetentionForServer(ISysObject sysObject) throws DfException
    {
        IStore store = getStore();
        IDfTime retention = store != null && store.isRetentionEnabled() ? sysObject.getRetainUntilDate() : null;
        setUnsavedRetentionForServer(retention);
    }

    /**
     * Appends the other content's links after this object's own links, without removing any or
     * checking for duplicates, then sets parent_count to the total. For example, 1 existing link
     * plus 2 copied gives parent_count 3.
     */
    public void copyLinks(IContent other) throws DfException
    {
        for (int i = 0; i < other.getParentCount(); i++)
        {
            appendParentId(other.getParentId(i));
            appendPage(other.getPage(i));
            if (hasAttr(PAGE_MODIFIER))
                appendPageModifier(other.getPageModifier(i));
        }
        setParentCount(getValueCount(PARENT_ID));
    }

    /**
     * The object whose page zero primary content this is shows its size.
     */
    private void updateSizeInSelectedParents(ISysObject obj) throws DfException
    {
        if (isPageZeroPrimaryContent(obj.getObjectId()))
            obj.setContentSize(getContentSize());
    }

    /**
     * Creates the handler map, the two SoftwareVersion constants and the static descriptions of
     * the traced methods. Any failure, such as the class not resolving by name, is rethrown
     * unchecked, and class initialization fails.
     */
    static
    {
        s_handlerMap = new HashMap<String, IDfAttributeHandler>();
        VERSION_5_2_5_125 = new SoftwareVersion("5.2.5.125");
        VERSION_D6_SP1 = new SoftwareVersion("6.0.0.100");
        try
        {
            // The descriptions name this class by its full name, so renaming the class or a traced
            // method means updating that string and the matching signature strings below.
            Factory factory = new Factory("Content.java", Class.forName("com.seldevia.fc.client.content.impl.Content"));
            ajc$tjp_147 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTimeContentAtt", "com.seldevia.fc.client.content.impl.Content", "int:com.seldevia.fc.common.IDfTime:", "index:value:", "com.seldevia.fc.common.DfException:", "void"), 0);
            ajc$tjp_148 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentAttrDataType", "com.seldevia.fc.client.content.impl.Content", "int:", "index:", "com.seldevia.fc.common.DfException:", "int"), 0);
            ajc$tjp_149 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setContentAttrDataType", "com.seldevia.fc.client.content.impl.Content", "int:int:", "index:type:", "com.seldevia.fc.common.DfException:", "void"), 0);
            ajc$tjp_150 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentAttrDataTypeCount", "com.seldevia.fc.client.content.impl.Content", "", "", "com.seldevia.fc.common.DfException:", "int"), 0);
            ajc$tjp_151 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentHash", "com.seldevia.fc.client.content.impl.Content", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 0);
            ajc$tjp_152 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setContentHash", "com.seldevia.fc.client.content.impl.Content", "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "void"), 0);
            ajc$tjp_153 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasOther", "com.seldevia.fc.client.content.impl.Content", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 0);
            ajc$tjp_154 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isContentAttrsModified", "com.seldevia.fc.client.content.impl.Content", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 0);
            ajc$tjp_155 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resetContentAttrs", "com.seldevia.fc.client.content.impl.Content", "", "", "com.seldevia.fc.common.DfException:", "void"), 0);
            ajc$tjp_156 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "copyContentAttrs", "com.seldevia.fc.client.content.impl.Content", "com.seldevia.fc.client.content.impl.IContent:", "to:", "com.seldevia.fc.common.DfException:", "void"), 0);
            ajc$tjp_157 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentState", "com.seldevia.fc.client.content.impl.Content", "", "", "com.seldevia.fc.common.DfException:", "int"), 0);
            ajc$tjp_158 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsExplicitStoreRequestedForRendition", "com.seldevia.fc.client.content.impl.Content", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 0);
            ajc$tjp_159 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsExplicitStoreRequestedForRendition", "com.seldevia.fc.client.content.impl.Content", "boolean:", "value:", "com.seldevia.fc.common.DfException:", "void"), 0);
        }
        catch (Throwable th)
        {
            throw rethrow$(th);
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw rethrow$(th).
        throw (T) thrown;
    }

}
