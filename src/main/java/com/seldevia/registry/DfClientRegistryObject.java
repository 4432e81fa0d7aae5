/*
 * Holds the metadata of one client registry entry: object id, name, title, file and folder paths,
 * type, format, docbase, docbroker, domain, user, a version stamp and a dirty flag. Value setters
 * store their argument and mark the object dirty. updateRegistry(IDfRegistry) writes the fields to
 * an IDfRegistry under fixed value names, and loadFromRegistry(IDfRegistry, String) reads them
 * back through the setters; each clears the flag only when it finishes without an exception. Every
 * member body sits inside the same tracing wrapper: before advice, after-returning advice with the
 * result, and after-throwing advice followed by a rethrow. Each hook runs only when
 * BaseTracingAspect.ajc$if_0() is true, and all of them share one lazily built JoinPoint that
 * comes from a static descriptor made in the static initializer.
 */
package com.seldevia.registry;

import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Instances only exist through subclasses, since the class is abstract and its one constructor is
 * package-private. Those subclasses must supply the no-argument updateRegistry and
 * loadFromRegistry(String).
 */
public abstract class DfClientRegistryObject extends DfClientRegistryObjectBase {
    /**
     * Every string field starts as null, and the getters return the stored reference as is, so
     * callers can see null until a setter or loadFromRegistry fills a value in.
     */
    private String m_objectId, m_objName, m_title, m_filePath, m_type, m_format, m_formatDesc, m_user;
    /**
     * These two identifiers have their own getters and setters, but updateRegistry(IDfRegistry)
     * never writes them and loadFromRegistry never reads them.
     */
    private String m_contentIdentifier, m_resourceForkIdentifier;
    /**
     * Folder path, docbase name and docbase id are stored in the registry under the value names
     * FolderPath, DocbaseName and DocbaseId.
     */
    private String m_folderPath, m_docbaseName, m_docbaseId;
    /**
     * Docbroker name is read and written through getDocbroker and setDocbroker under the value
     * name DocbrokerName; domain name goes under DomainName.
     */
    private String m_docbrokerName, m_domainName;
    /**
     * -1 means no stamp has been set. setVStamp accepts only values of 0 or more, so only the
     * constructor can leave this at -1.
     */
    private int m_vStamp;
    /**
     * Set to true by every value setter and by setIsDirty(true). Cleared by the constructor, by
     * setIsDirty(false), and at the end of a successful updateRegistry(IDfRegistry) or
     * loadFromRegistry.
     */
    private boolean m_isDirty;

    private static final String TRUE = "True";
    private static final String FALSE = "False";
    private static final String OBJECT_TYPE = "ObjectType";

    /**
     * One static join point descriptor per traced member: indexes 0 to 38 are method executions
     * and 39 is the constructor. Each is assigned once in the static initializer and passed to
     * Factory.makeJP whenever tracing is active.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    private static final JoinPoint.StaticPart ajc$tjp_8;
    private static final JoinPoint.StaticPart ajc$tjp_9;
    private static final JoinPoint.StaticPart ajc$tjp_10;
    private static final JoinPoint.StaticPart ajc$tjp_11;
    private static final JoinPoint.StaticPart ajc$tjp_12;
    private static final JoinPoint.StaticPart ajc$tjp_13;
    private static final JoinPoint.StaticPart ajc$tjp_14;
    private static final JoinPoint.StaticPart ajc$tjp_15;
    private static final JoinPoint.StaticPart ajc$tjp_16;
    private static final JoinPoint.StaticPart ajc$tjp_17;
    private static final JoinPoint.StaticPart ajc$tjp_18;
    private static final JoinPoint.StaticPart ajc$tjp_19;
    private static final JoinPoint.StaticPart ajc$tjp_20;
    private static final JoinPoint.StaticPart ajc$tjp_21;
    private static final JoinPoint.StaticPart ajc$tjp_22;
    private static final JoinPoint.StaticPart ajc$tjp_23;
    private static final JoinPoint.StaticPart ajc$tjp_24;
    private static final JoinPoint.StaticPart ajc$tjp_25;
    private static final JoinPoint.StaticPart ajc$tjp_26;
    private static final JoinPoint.StaticPart ajc$tjp_27;
    private static final JoinPoint.StaticPart ajc$tjp_28;
    private static final JoinPoint.StaticPart ajc$tjp_29;
    private static final JoinPoint.StaticPart ajc$tjp_30;
    private static final JoinPoint.StaticPart ajc$tjp_31;
    private static final JoinPoint.StaticPart ajc$tjp_32;
    private static final JoinPoint.StaticPart ajc$tjp_33;
    private static final JoinPoint.StaticPart ajc$tjp_34;
    private static final JoinPoint.StaticPart ajc$tjp_35;
    private static final JoinPoint.StaticPart ajc$tjp_36;
    private static final JoinPoint.StaticPart ajc$tjp_37;
    private static final JoinPoint.StaticPart ajc$tjp_38;
    private static final JoinPoint.StaticPart ajc$tjp_39;

    /**
     * Package-private, so only classes in com.seldevia.registry can call it. It leaves every
     * string field null except the object id, sets the stamp to -1 and the dirty flag to false.
     */
    DfClientRegistryObject(String objectId)
    {
        // Created at most once per call: each hook builds it only while it is still null, so the
        // before, after-returning and after-throwing advice all get the same JoinPoint instance.
        JoinPoint point = null;

        try {
            // The tracing hooks run only when BaseTracingAspect.ajc$if_0() returns true. When it
            // returns false, the constructor just initialises its fields.
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // ajc$tjp_39 is the constructor's initialization descriptor, and objectId is
                // recorded as its single argument.
                if(point == null) point = Factory.makeJP(ajc$tjp_39, this, this, objectId);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            m_docbaseId = null;
            m_docbaseName = null;
            m_docbrokerName = null;
            m_domainName = null;
            m_filePath = null;
            m_folderPath = null;
            m_format = null;
            m_formatDesc = null;
            m_objectId = null;
            m_objName = null;
            m_title = null;
            m_type = null;
            m_user = null;
            m_contentIdentifier = null;
            m_resourceForkIdentifier = null;

            // Starting at -1 lets updateRegistry(IDfRegistry) tell a never-set stamp apart from a
            // real one and skip the VStamp write. For example, a fresh object writes no VStamp
            // value at all.
            m_vStamp = -1;

            // A new object counts as clean even though the id is assigned next, because that
            // assignment bypasses the setters.
            m_isDirty = false;

            // Assigned directly instead of through a setter, so neither the dirty flag nor any
            // setter's tracing hooks are involved.
            m_objectId = objectId;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_39, this, this, objectId);
                // The constructor's after-returning advice takes only the join point, while the
                // method hooks also pass a returned value.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
        } catch(Throwable e) {
            // Reached for any Throwable from the field assignments or from the before advice. It
            // is reported to after-throwing advice before being rethrown.
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_39, this, this, objectId);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            // Compiles without a throws clause because of Java's precise rethrow: e can only be
            // one of the exceptions the try block is able to throw.
            throw e;
        }
    }

    /**
     * Returns whatever id the constructor stored; this is null if the constructor was given null.
     */
    public String getObjectId()
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_0, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Copying the field into a local first means the after-returning advice sees exactly
            // the value that is returned, even if the field is changed later.
            String returnValue = m_objectId;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_0, this, this);
                // After-returning advice gets the result together with the join point, so a trace
                // can show both the call and its outcome.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            // Only exceptions raised after point was made still find it non-null. If the before
            // advice itself threw, the join point is built here instead.
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_0, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    public void setObjectId(String objId)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // objId is recorded as the join point's argument, so a trace shows the value the
                // caller passed.
                if(point == null) point = Factory.makeJP(ajc$tjp_1, this, this, objId);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // The stored object id is left unchanged here.

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_1, this, this, objId);
                // Void methods pass null as the returned value to the after-returning advice.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_1, this, this, objId);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Returns the name exactly as it was stored. Whitespace is removed only on the copy that
     * updateRegistry(IDfRegistry) writes under ObjName, not on this field.
     */
    public String getObjectName()
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_2, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String returnValue = m_objName;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_2, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_2, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Stores the name unchanged, null included, and marks the object dirty. loadFromRegistry also
     * goes through this setter when it reads ObjName.
     */
    public void setObjectName(String objName)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_3, this, this, objName);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            m_objName = objName;

            // Set on every call, even when the new name equals the old one, because no comparison
            // is made.
            m_isDirty = true;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_3, this, this, objName);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_3, this, this, objName);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Returns the stored title. Title is written through convertStringWithoutWhitespace, so after
     * a write and reload this holds what DfUtil.removeWhitespace produced rather than the original
     * text.
     */
    public String getTitle()
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_4, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String returnValue = m_title;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_4, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_4, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Accepts any string, including null and the empty string. A null title is later written as
     * DfConstants.EMPTY_STRING.
     */
    public void setTitle(String title)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_5, this, this, title);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Stored before the flag is set; if the before advice threw, neither assignment would
            // happen.
            m_title = title;

            m_isDirty = true;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_5, this, this, title);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_5, this, this, title);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Returns the path that updateRegistry(IDfRegistry) writes and loadFromRegistry reads under
     * the value name FileName, not FilePath.
     */
    public String getFilePath()
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_6, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String returnValue = m_filePath;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_6, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_6, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Marks the object dirty. A null path is turned into DfConstants.EMPTY_STRING by convertString
     * when the registry is written.
     */
    public void setFilePath(String filePath)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_7, this, this, filePath);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            m_filePath = filePath;

            m_isDirty = true;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_7, this, this, filePath);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_7, this, this, filePath);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * After loadFromRegistry this holds the Type value, or the ObjectType value when Type was null
     * or had length 0.
     */
    public String getType()
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_8, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String returnValue = m_type;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_8, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_8, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * loadFromRegistry can call this twice in one load, first with Type and then with the
     * ObjectType fallback. The later call replaces the earlier value.
     */
    public void setType(String type)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_9, this, this, type);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            m_type = type;

            m_isDirty = true;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_9, this, this, type);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_9, this, this, type);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Returns the stored format; in the registry it lives under the value name Format.
     */
    public String getFormat()
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_10, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String returnValue = m_format;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_10, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_10, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Marks the object dirty. The value is written unchanged, except that null becomes
     * DfConstants.EMPTY_STRING through convertString.
     */
    public void setFormat(String format)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_11, this, this, format);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            m_format = format;

            m_isDirty = true;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_11, this, this, format);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_11, this, this, format);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Returns the stored description, which is kept separately from the format itself and
     * persisted under FormatDescription.
     */
    public String getFormatDescription()
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_12, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String returnValue = m_formatDesc;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_12, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_12, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * loadFromRegistry calls this with the FormatDescription value read just after Format.
     */
    public void setFormatDescription(String formatDesc)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_13, this, this, formatDesc);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            m_formatDesc = formatDesc;

            m_isDirty = true;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_13, this, this, formatDesc);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_13, this, this, formatDesc);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Returns the docbase id as stored; no format check is made on it here.
     */
    public String getDocbaseId()
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_14, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String returnValue = m_docbaseId;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_14, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_14, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Accepts any string and marks the object dirty. This is the first value setter
     * loadFromRegistry calls after setObjectId.
     */
    public void setDocbaseId(String docbaseId)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_15, this, this, docbaseId);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            m_docbaseId = docbaseId;

            m_isDirty = true;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_15, this, this, docbaseId);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_15, this, this, docbaseId);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Returns the docbase name, persisted under DocbaseName.
     */
    public String getDocbaseName()
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_16, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String returnValue = m_docbaseName;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_16, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_16, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Marks the object dirty on every call, null included.
     */
    public void setDocbaseName(String docbaseName)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_17, this, this, docbaseName);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            m_docbaseName = docbaseName;

            m_isDirty = true;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_17, this, this, docbaseName);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_17, this, this, docbaseName);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * The getter name drops the Name suffix that the field and the registry value name
     * DocbrokerName carry.
     */
    public String getDocbroker()
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_18, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String returnValue = m_docbrokerName;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_18, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_18, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Stores the docbroker name and marks the object dirty. loadFromRegistry passes it the
     * DocbrokerName value.
     */
    public void setDocbroker(String docbrokerName)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_19, this, this, docbrokerName);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // A null argument is stored as null; the conversion to DfConstants.EMPTY_STRING
            // happens only when writing.
            m_docbrokerName = docbrokerName;

            m_isDirty = true;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_19, this, this, docbrokerName);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_19, this, this, docbrokerName);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Returns the folder path, which is written under FolderPath separately from the file path
     * kept in FileName.
     */
    public String getFolderPath()
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_20, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String returnValue = m_folderPath;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_20, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_20, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Marks the object dirty. loadFromRegistry reads FolderPath after FormatDescription, but the
     * order has no effect on the result because each setter touches only its own field.
     */
    public void setFolderPath(String folderPath)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_21, this, this, folderPath);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            m_folderPath = folderPath;

            m_isDirty = true;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_21, this, this, folderPath);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_21, this, this, folderPath);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Returns the domain name, persisted under DomainName.
     */
    public String getDomainName()
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_22, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String returnValue = m_domainName;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_22, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_22, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Stores the domain name and marks the object dirty.
     */
    public void setDomainName(String domainName)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_23, this, this, domainName);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            m_domainName = domainName;

            m_isDirty = true;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_23, this, this, domainName);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_23, this, this, domainName);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Returns the user, persisted under the value name User.
     */
    public String getUser()
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_24, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String returnValue = m_user;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_24, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_24, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Stores the user and marks the object dirty. This is the last plain string setter
     * loadFromRegistry calls before the type fallback.
     */
    public void setUser(String user)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_25, this, this, user);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            m_user = user;

            m_isDirty = true;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_25, this, this, user);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_25, this, this, user);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Returns -1 when no stamp was ever set or loaded; otherwise it returns a value of 0 or more.
     */
    public int getVStamp()
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_26, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            int returnValue = m_vStamp;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The int result is boxed through Conversions.intObject only inside the tracing
                // branch, so no boxing happens when tracing is off.
                Object boxed = Conversions.intObject(returnValue);
                if(point == null) point = Factory.makeJP(ajc$tjp_26, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(boxed, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_26, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Example: setVStamp(3) stores 3 and marks the object dirty; setVStamp(0) is also accepted;
     * setVStamp(-2) throws IllegalArgumentException and leaves both the stamp and the flag
     * untouched.
     */
    public void setVStamp(int vStamp)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The primitive argument is boxed because the join point keeps its arguments as
                // objects.
                if(point == null) point = Factory.makeJP(ajc$tjp_27, this, this, Conversions.intObject(vStamp));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Zero passes this check and only negative values fail. That keeps -1 free as the
            // never-set marker that updateRegistry(IDfRegistry) tests.
            if(vStamp >= 0)
            {
                m_vStamp = vStamp;

                m_isDirty = true;
            } else
            {
                // Thrown without a message. The catch below reports it to after-throwing advice
                // and rethrows it, and loadFromRegistry gets it too if a stored VStamp is
                // negative.
                throw new IllegalArgumentException();
            }

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_27, this, this, Conversions.intObject(vStamp));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_27, this, this, Conversions.intObject(vStamp));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Returns the content identifier. Only this setter and the constructor ever assign it.
     */
    public String getContentIdentifier()
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_28, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String returnValue = m_contentIdentifier;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_28, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_28, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Marks the object dirty even though neither updateRegistry(IDfRegistry) nor loadFromRegistry
     * includes this value.
     */
    public void setContentIdentifier(String contentIdentifier)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_29, this, this, contentIdentifier);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            m_contentIdentifier = contentIdentifier;

            m_isDirty = true;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_29, this, this, contentIdentifier);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_29, this, this, contentIdentifier);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Returns the resource fork identifier. Like the content identifier, it is kept only in memory
     * by the shown code.
     */
    public String getResourceForkIdentifier()
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_30, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String returnValue = m_resourceForkIdentifier;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_30, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_30, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Stores the value and marks the object dirty. A later updateRegistry(IDfRegistry) then clears
     * the flag without writing this field.
     */
    public void setResourceForkIdentifier(String resourceForkIdentifier)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_31, this, this, resourceForkIdentifier);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            m_resourceForkIdentifier = resourceForkIdentifier;

            m_isDirty = true;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_31, this, this, resourceForkIdentifier);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_31, this, this, resourceForkIdentifier);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * True once a value setter has run since construction or since the last successful
     * updateRegistry(IDfRegistry) or loadFromRegistry, unless setIsDirty changed it since.
     */
    public boolean isDirty()
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_32, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            boolean returnValue = m_isDirty;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The boolean is boxed only for the trace; the caller still gets the primitive.
                Object boxed = Conversions.booleanObject(returnValue);
                if(point == null) point = Factory.makeJP(ajc$tjp_32, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(boxed, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_32, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * The no-argument write that each subclass implements. The protected
     * updateRegistry(IDfRegistry) below is the shown way to write the shared fields to a given
     * registry.
     */
    public abstract void updateRegistry()
        throws DfException;

    /**
     * The single-argument load that each subclass implements; the protected
     * loadFromRegistry(IDfRegistry, String) below does the shared field reads.
     */
    public abstract void loadFromRegistry(String s)
        throws DfException;

    /**
     * Lets subclasses set the flag either way without changing any field. It is final, so
     * subclasses cannot change how the flag is stored.
     */
    protected final void setIsDirty(boolean isDirty)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The boolean argument is boxed through Conversions.booleanObject for the join
                // point's argument list.
                if(point == null) point = Factory.makeJP(ajc$tjp_33, this, this, Conversions.booleanObject(isDirty));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            m_isDirty = isDirty;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_33, this, this, Conversions.booleanObject(isDirty));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_33, this, this, Conversions.booleanObject(isDirty));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Writes twelve string values and, when set, the VStamp int, then clears the dirty flag. Null
     * strings are written as DfConstants.EMPTY_STRING, so every setStringValue call here gets a
     * non-null value.
     */
    protected final void updateRegistry(IDfRegistry client_registry)
        throws DfException
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_34, this, this, client_registry);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Values are read through the public getters, not the fields, so each read fires that
            // getter's own tracing hooks. A subclass that overrides a getter also changes what is
            // written.
            client_registry.setStringValue("DocbaseId", convertString(getDocbaseId()));
            client_registry.setStringValue("DocbaseName", convertString(getDocbaseName()));
            client_registry.setStringValue("DocbrokerName", convertString(getDocbroker()));
            client_registry.setStringValue("DomainName", convertString(getDomainName()));
            // The file path is written under the value name FileName; loadFromRegistry reads the
            // same name back.
            client_registry.setStringValue("FileName", convertString(getFilePath()));
            client_registry.setStringValue("FolderPath", convertString(getFolderPath()));
            client_registry.setStringValue("Format", convertString(getFormat()));
            client_registry.setStringValue("FormatDescription", convertString(getFormatDescription()));
            // ObjName and Title are the only two values passed through
            // convertStringWithoutWhitespace; every other string goes through convertString.
            client_registry.setStringValue("ObjName", convertStringWithoutWhitespace(getObjectName()));
            client_registry.setStringValue("Type", convertString(getType()));
            client_registry.setStringValue("Title", convertStringWithoutWhitespace(getTitle()));
            client_registry.setStringValue("User", convertString(getUser()));
            // Compares the field directly instead of calling getVStamp. While the stamp is -1, no
            // VStamp write is made.
            if(m_vStamp != -1)
                client_registry.setIntValue("VStamp", m_vStamp);

            // Cleared only after every write has returned. If a write throws DfException, the flag
            // stays as it was and the values written before it are not undone.
            m_isDirty = false;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_34, this, this, client_registry);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_34, this, this, client_registry);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Fills the object from one registry entry through the setters, then clears the dirty flag.
     * When Type is null or empty the type comes from ObjectType, and VStamp is read only if it is
     * present.
     */
    protected final void loadFromRegistry(IDfRegistry client_registry, String objectId)
        throws DfException
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // Both the registry and the id are recorded as join point arguments.
                if(point == null) point = Factory.makeJP(ajc$tjp_35, this, this, client_registry, objectId);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            setObjectId(objectId);
            // Each value goes through its setter, and every setter marks the object dirty; that is
            // why the flag is reset at the end rather than left as the setters leave it.
            setDocbaseId(client_registry.getStringValue("DocbaseId"));
            setDocbaseName(client_registry.getStringValue("DocbaseName"));
            setDocbroker(client_registry.getStringValue("DocbrokerName"));
            setDomainName(client_registry.getStringValue("DomainName"));
            setFilePath(client_registry.getStringValue("FileName"));
            setFormat(client_registry.getStringValue("Format"));
            setFormatDescription(client_registry.getStringValue("FormatDescription"));
            setFolderPath(client_registry.getStringValue("FolderPath"));
            setObjectName(client_registry.getStringValue("ObjName"));
            setTitle(client_registry.getStringValue("Title"));
            setType(client_registry.getStringValue("Type"));
            setUser(client_registry.getStringValue("User"));
            // Fallback example: Type read as "" and ObjectType read as "report" give a type of
            // "report". If Type is "memo", ObjectType is not read at all.
            if(getType() == null || getType().length() == 0)
                setType(client_registry.getStringValue("ObjectType"));
            // A missing VStamp leaves m_vStamp unchanged, which is -1 on a fresh object. A stored
            // negative value makes setVStamp throw IllegalArgumentException.
            if(client_registry.isValueNamePresent("VStamp"))
                setVStamp(client_registry.getIntValue("VStamp"));
            // Placed last on purpose: an exception from any earlier read or setter leaves the
            // fields partly loaded and the flag true.
            m_isDirty = false;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_35, this, this, client_registry, objectId);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_35, this, this, client_registry, objectId);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Maps null to DfConstants.EMPTY_STRING and returns any other string unchanged.
     * updateRegistry(IDfRegistry) uses it for every string value except ObjName and Title.
     */
    protected final String convertString(String str)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_36, this, this, str);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Example: null gives DfConstants.EMPTY_STRING, and " a b " comes back as " a b " with
            // its spaces kept.
            String returnValue = str == null ? DfConstants.EMPTY_STRING : str;

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_36, this, this, str);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_36, this, this, str);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Like convertString for null, but a non-null string is passed through
     * DfUtil.removeWhitespace, and that result is what gets written.
     */
    protected final String convertStringWithoutWhitespace(String str)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_37, this, this, str);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Null is checked first, so DfUtil.removeWhitespace is only ever called with a
            // non-null string.
            String returnValue = str == null ? DfConstants.EMPTY_STRING : DfUtil.removeWhitespace(str);

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_37, this, this, str);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_37, this, this, str);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Gives "True" for true and "False" for false. No method shown here calls it, so it is offered
     * to subclasses writing their own boolean values.
     */
    protected final String convertBoolean(boolean value)
    {
        JoinPoint point = null;

        try {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_38, this, this, Conversions.booleanObject(value));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // The case is fixed, so a reader comparing these values has to expect a capitalised
            // first letter.
            String returnValue = value ? "True" : "False";

            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_38, this, this, Conversions.booleanObject(value));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, point);
            }

            return returnValue;
        } catch(Throwable e) {
            if(BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null) point = Factory.makeJP(ajc$tjp_38, this, this, Conversions.booleanObject(value));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T has no runtime check because of type erasure, so any Throwable, checked or
        // not, leaves unchanged. The RuntimeException return type exists only so callers can write
        // throw rethrow(e).
        throw (T) thrown;
    }

    // Join point descriptors used by the tracing aspect.
    static
    {
        // Class.forName declares the checked ClassNotFoundException, which a static initializer
        // cannot let escape; the catch below sends any failure on through rethrow.
        try {
            // The Factory is tied to this class and its source file name, and every descriptor
            // below is made through it.
            Factory factory = new Factory("DfClientRegistryObject.java", Class.forName("com.seldevia.registry.DfClientRegistryObject"));
            // Each descriptor records the join point kind, then the member name, declaring class,
            // parameter types and names joined with colons, declared exceptions and return type.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObjectId", "com.seldevia.registry.DfClientRegistryObject", "", "", "", "java.lang.String"), 43);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setObjectId", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "objId:", "", "void"), 51);
            // Assignments appear in the string order of the field suffix, not in numeric order.
            // Each field still receives the descriptor for the member whose hooks use it, for
            // example ajc$tjp_10 for getFormat.
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFormat", "com.seldevia.registry.DfClientRegistryObject", "", "", "", "java.lang.String"), 99);
            ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFormat", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "format:", "", "void"), 104);
            ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFormatDescription", "com.seldevia.registry.DfClientRegistryObject", "", "", "", "java.lang.String"), 110);
            ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFormatDescription", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "formatDesc:", "", "void"), 115);
            ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDocbaseId", "com.seldevia.registry.DfClientRegistryObject", "", "", "", "java.lang.String"), 121);
            ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDocbaseId", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "docbaseId:", "", "void"), 126);
            ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDocbaseName", "com.seldevia.registry.DfClientRegistryObject", "", "", "", "java.lang.String"), 132);
            ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDocbaseName", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "docbaseName:", "", "void"), 137);
            ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDocbroker", "com.seldevia.registry.DfClientRegistryObject", "", "", "", "java.lang.String"), 143);
            ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDocbroker", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "docbrokerName:", "", "void"), 148);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObjectName", "com.seldevia.registry.DfClientRegistryObject", "", "", "", "java.lang.String"), 55);
            ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFolderPath", "com.seldevia.registry.DfClientRegistryObject", "", "", "", "java.lang.String"), 154);
            ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFolderPath", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "folderPath:", "", "void"), 159);
            ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDomainName", "com.seldevia.registry.DfClientRegistryObject", "", "", "", "java.lang.String"), 165);
            ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDomainName", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "domainName:", "", "void"), 170);
            ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUser", "com.seldevia.registry.DfClientRegistryObject", "", "", "", "java.lang.String"), 176);
            ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUser", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "user:", "", "void"), 181);
            ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVStamp", "com.seldevia.registry.DfClientRegistryObject", "", "", "", "int"), 187);
            ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVStamp", "com.seldevia.registry.DfClientRegistryObject", "int:", "vStamp:", "", "void"), 192);
            ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentIdentifier", "com.seldevia.registry.DfClientRegistryObject", "", "", "", "java.lang.String"), 205);
            ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setContentIdentifier", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "contentIdentifier:", "", "void"), 210);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setObjectName", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "objName:", "", "void"), 60);
            ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResourceForkIdentifier", "com.seldevia.registry.DfClientRegistryObject", "", "", "", "java.lang.String"), 216);
            ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResourceForkIdentifier", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "resourceForkIdentifier:", "", "void"), 221);
            ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isDirty", "com.seldevia.registry.DfClientRegistryObject", "", "", "", "boolean"), 227);
            ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("14", "setIsDirty", "com.seldevia.registry.DfClientRegistryObject", "boolean:", "isDirty:", "", "void"), 236);
            // Only the updateRegistry and loadFromRegistry descriptors list a declared exception,
            // DfException, matching the two protected final overloads that declare it.
            ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("14", "updateRegistry", "com.seldevia.registry.DfClientRegistryObject", "com.seldevia.registry.IDfRegistry:", "registry:", "com.seldevia.fc.common.DfException:", "void"), 248);
            ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("14", "loadFromRegistry", "com.seldevia.registry.DfClientRegistryObject", "com.seldevia.registry.IDfRegistry:java.lang.String:", "registry:objectId:", "com.seldevia.fc.common.DfException:", "void"), 277);
            ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("14", "convertString", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "str:", "", "java.lang.String"), 310);
            ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("14", "convertStringWithoutWhitespace", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "str:", "", "java.lang.String"), 318);
            ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("14", "convertBoolean", "com.seldevia.registry.DfClientRegistryObject", "boolean:", "value:", "", "java.lang.String"), 329);
            // The constructor's descriptor uses the initialization kind and makeConstructorSig,
            // with no return type; it is the one the constructor's hooks pass to Factory.makeJP.
            ajc$tjp_39 = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "objectId:", ""), 13);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTitle", "com.seldevia.registry.DfClientRegistryObject", "", "", "", "java.lang.String"), 66);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTitle", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "title:", "", "void"), 71);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFilePath", "com.seldevia.registry.DfClientRegistryObject", "", "", "", "java.lang.String"), 77);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFilePath", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "filePath:", "", "void"), 82);
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getType", "com.seldevia.registry.DfClientRegistryObject", "", "", "", "java.lang.String"), 88);
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setType", "com.seldevia.registry.DfClientRegistryObject", "java.lang.String:", "type:", "", "void"), 93);
        } catch(Throwable e) {
            // Writing throw here makes the catch block end abruptly, which the compiler needs to
            // treat each final ajc$tjp field as definitely assigned once.
            throw rethrow(e);
        }
    }
}
