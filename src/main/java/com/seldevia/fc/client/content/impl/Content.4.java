package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.DfPersistentObject;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Persistent content object that adds typed, index-aligned content attribute lists, a content hash
 * and a storage state. Every public method runs the tracing before, after-returning and
 * after-throwing hooks around its body when tracing is enabled.
 */
@IntrinsicObject
@ReplicaClassInfo(allowForwarding = false)
public class Content extends DfPersistentObject implements IContent
{
    /**
     * One static join point description per traced method, from setTimeContentAtt (147) through
     * setIsExplicitStoreRequestedForRendition (159). Each method must use its own entry.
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
     * Held only in this instance. It is never written to a repository attribute, so a fetched copy
     * starts as false.
     */
    private boolean m_isExplicitStoreRequestedForAddRendition;
    /**
     * Consulted by hasOther() only while the object is new.
     */
    private IContentSaver m_contentSaver;

    public void setTimeContentAtt(int index, IDfTime value) throws DfException 
    {
		// Built lazily and at most once per call, and only when tracing is on. The before,
		// after-returning and after-throwing hooks then share the same join point.
		JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_147, this, this, Conversions.intObject(index), value) : jp));
			}
    // Sets the date entry at index in content_attr_date_value. It must line up with the same index
    // in the name and data type lists.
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
     * Returns the data type recorded for the content attribute at index in content_attr_data_type.
     */
    public int getContentAttrDataType(int index) throws DfException {
    	JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_148, this, this, Conversions.intObject(index)) : jp));
			}
			int retVal;
    // Reads at the given index. The matching name and value entries share this index.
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
     * Records the data type for the content attribute at index. It is not checked against the
     * value lists here.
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
     * Number of entries in content_attr_data_type. It can differ from the counts of the other
     * content attribute lists.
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

    /**
     * Returns r_content_hash as stored on this object. It is not computed here.
     */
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

    /**
     * Writes r_content_hash directly. The value is not checked against the content.
     */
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

    public boolean hasOther() throws DfException {
    	JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_153, this, this) : jp));
			}
			boolean retVal;
    // An object that is still new has no stored ticket yet, so the answer comes from the content
    // saver. m_contentSaver must be set before this is called on a new object, or this throws a
    // NullPointerException.
    if (isNew()) {
        retVal = m_contentSaver.hasOther();
    } else {
        // For a stored object, any nonzero other ticket means other content exists. Zero means
        // there is none.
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
     * True when any of the five content attribute lists has been modified on this object.
     */
    public boolean isContentAttrsModified() throws DfException {
    	JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_154, this, this) : jp));
			}
			boolean retVal;
    // These five names are the same attributes that resetContentAttrs truncates. Keep the two
    // lists in step. The check stops at the first modified attribute.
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

    public void resetContentAttrs() throws DfException {
    	JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_155, this, this) : jp));
			}
    // Truncating at 0 empties each repeating attribute. All five are cleared together so the lists
    // stay aligned by index.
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

    public void copyContentAttrs(IContent to) throws DfException {
    	JoinPoint jp = null;
		
    	try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						((jp == null) ? jp = Factory.makeJP(ajc$tjp_156, this, this, to) : jp));
			}
    // Each of the five repeating lists is copied on its own, up to its own count, so lists of
    // different lengths keep their lengths. Entries in 'to' beyond these counts are not cleared
    // here. The count is read again on every pass, so a source with empty lists copies nothing.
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
        // This setter is spelled setTimeContentAtt, without the final "r", unlike the getter. It
        // writes content_attr_date_value.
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
     * Returns 0 for online, 1 for offline and archived, 2 for offline but not archived.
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
    // Re-read the object before testing isOffline() and isArchived(), so the state comes from the
    // fetched values and not from values held in memory since an earlier read.
    fetch("ignoreMe");
    // 0: online, 1: offline and archived, 2: offline but not archived
    if (!isOffline())
        state = 0;
    else
    if (isArchived())
        state = 1;
    else
        state = 2;
    // Offline is tested first, so an online object is 0 whatever isArchived() says.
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
     * Reports the in-memory flag set by setIsExplicitStoreRequestedForRendition.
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

    /**
     * Only sets the in-memory flag. Nothing is saved by this call.
     */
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
}
