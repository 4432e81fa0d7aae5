/*
 * Reads and changes the content objects that belong to one repository object. It opens streams,
 * files, paths and content attributes for a page, and it adds, replaces, appends, inserts and
 * removes pages and renditions, or binds content taken from another object. It also drives the
 * save, check-in and save-as-new phases. Every lookup goes through one ContentFinder, and each
 * link or page change sets a changed flag and appends audit values in the object's extended data.
 * Saving runs in pairs of calls: prepareForSave then save, prepareForCheckin (which fills the
 * check-in list) then checkin, and transferContentForSaveAsNew (which fills the transfer list)
 * then saveAsNew, which empties that list.
 */
package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.DfSysObjectException;
import com.seldevia.fc.client.IDfContentCollection;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObjectRetention;
import com.seldevia.fc.client.content.impl.saver.ContentSaverFactory;
import com.seldevia.fc.client.content.impl.saver.DirectContentSaver;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import com.seldevia.fc.client.content.impl.storePicker.AddNewContentStorePicker;
import com.seldevia.fc.client.content.impl.storePicker.AddRenditionStorePicker;
import com.seldevia.fc.client.content.impl.storePicker.CheckinStorePicker;
import com.seldevia.fc.client.content.impl.storePicker.SaveAsNewStorePicker;
import com.seldevia.fc.client.content.impl.storePicker.SaveStorePicker;
import com.seldevia.fc.client.content.impl.storePicker.StorePickerUtils;
import com.seldevia.fc.client.content.internal.IParkedContentInfo;
import com.seldevia.fc.client.impl.IFormat;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.client.impl.util.TransactionalFunctorWithRetry;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.impl.util.Functor;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.impl.util.UTF8Util;
import com.seldevia.fc.impl.util.io.InputStreamHandle;
import com.seldevia.fc.impl.util.io.StreamUtility;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * One manager serves exactly one sysobject, given to the constructor. Its per-instance state is
 * the check-in list, the save-as-new transfer list and the retain-until store name; all three live
 * until the object drops the manager, as the atomic rendition paths do through
 * resetContentManager.
 */
public final class ContentManager {


    /**
     * Extended-data key of the flag that linkContent, both unlinkContent loops,
     * renumberPagesForInsert and removeContent set to true whenever a link or a page number of
     * this object's content changes; the methods write the literal string with the same value.
     */
    private static final String _CONTENTS_CHANGED_ = "_CONTENTS_CHANGED_";

    /**
     * The stored key is _E_SETFILE_, not the field name. addSetfileAuditRecord appends true under
     * it once per audited set, append, insert or bind call.
     */
    private static final String _SETFILE_ = "_E_SETFILE_";

    /**
     * Holds the operation name of each audit record, such as setcontent, appendcontent, insertfile
     * or bindfile, as passed to addSetfileAuditRecord.
     */
    private static final String _SETFILE_API_ = "_SETFILE_API_";

    /**
     * Holds the object id of the content that the audited operation linked.
     */
    private static final String _SETFILE_CONTID_ = "_SETFILE_CONTID_";

    /**
     * Holds the full format string of the linked content, as set by newContent from the
     * FormatSpecification.
     */
    private static final String _SETFILE_FORMAT_ = "_SETFILE_FORMAT_";

    /**
     * Holds the page as decimal text, so page 2 is stored as "2".
     */
    private static final String _SETFILE_PAGE_ = "_SETFILE_PAGE_";

    /**
     * Holds the set-file name of the content; addSetfileAuditRecord appends it for every operation
     * except bindfile, so this list can be shorter than the other audit lists.
     */
    private static final String _SETFILE_NAME_ = "_SETFILE_NAME_";

    /**
     * Operation name that addSetfileAuditRecord compares against to leave out the set-file name;
     * bindFile passes the same literal.
     */
    private static final String BINDFILE = "bindfile";

    /**
     * Extended-data flag on a content added by addRendition with batch true.
     * verifyNotBatchAndChangedContentSameFormatAndPage reads it to refuse a second rendition for
     * the same page and format.
     */
    private static final String BATCH_FLAG = "BATCH_FLAG";

    /**
     * removeContent appends true under this key through addRemoveContentAuditRecord, but only for
     * primary content of the removed page.
     */
    private static final String _REMOVECONTENT_ = "_REMOVECONTENT_";

    /**
     * Removed page number as decimal text, appended next to the flag above.
     */
    private static final String _REMOVECONTENT_PAGE_ = "_REMOVECONTENT_PAGE_";

    /**
     * Object id of the removed primary content, appended next to the flag and page above.
     */
    private static final String _REMOVECONTENT_ID_ = "_REMOVECONTENT_ID_";

    // the System Object that contains the content to be managed here.
    private final ISysObject m_object;


    /**
     * An instance of the ContentFinder class for this content manager.
     */
    private final ContentFinder m_contentFinder;


    /**
     * List of ContentPair objects specifying how check-in will be done.
     */
    private List<ContentPair> m_checkinList;


    /** List containing IContent objects to assist in a save as new. */
    private List<IContent> m_transferForSaveAsNewList;

    /**
     * Set by setRetainUntil. prepareForSave hands it to the SaveStorePicker, and when it is
     * non-null, save ends by migrating all content to the store of that name.
     */
    private String m_setRetainUntilStoreName;

    /**
     * True when assertions are disabled for this class; the static initializer computes it from
     * desiredAssertionStatus.
     */
    private static final boolean $assertionsOff;

    /**
     * Static join-point descriptors for the tracing aspect, one per traced method or constructor.
     * Each is built once in the static initializer and reused on every call when tracing is on.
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

    private static final JoinPoint.StaticPart ajc$tjp_40;

    private static final JoinPoint.StaticPart ajc$tjp_41;

    private static final JoinPoint.StaticPart ajc$tjp_42;

    private static final JoinPoint.StaticPart ajc$tjp_43;

    private static final JoinPoint.StaticPart ajc$tjp_44;

    private static final JoinPoint.StaticPart ajc$tjp_45;

    private static final JoinPoint.StaticPart ajc$tjp_46;

    private static final JoinPoint.StaticPart ajc$tjp_47;

    private static final JoinPoint.StaticPart ajc$tjp_48;

    private static final JoinPoint.StaticPart ajc$tjp_49;

    private static final JoinPoint.StaticPart ajc$tjp_50;

    private static final JoinPoint.StaticPart ajc$tjp_51;

    private static final JoinPoint.StaticPart ajc$tjp_52;

    private static final JoinPoint.StaticPart ajc$tjp_53;

    private static final JoinPoint.StaticPart ajc$tjp_54;

    private static final JoinPoint.StaticPart ajc$tjp_55;

    private static final JoinPoint.StaticPart ajc$tjp_56;

    private static final JoinPoint.StaticPart ajc$tjp_57;

    private static final JoinPoint.StaticPart ajc$tjp_58;

    private static final JoinPoint.StaticPart ajc$tjp_59;

    private static final JoinPoint.StaticPart ajc$tjp_60;

    private static final JoinPoint.StaticPart ajc$tjp_61;

    private static final JoinPoint.StaticPart ajc$tjp_62;

    private static final JoinPoint.StaticPart ajc$tjp_63;

    private static final JoinPoint.StaticPart ajc$tjp_64;

    private static final JoinPoint.StaticPart ajc$tjp_65;

    private static final JoinPoint.StaticPart ajc$tjp_66;

    private static final JoinPoint.StaticPart ajc$tjp_67;

    private static final JoinPoint.StaticPart ajc$tjp_68;

    private static final JoinPoint.StaticPart ajc$tjp_69;

    private static final JoinPoint.StaticPart ajc$tjp_70;

    private static final JoinPoint.StaticPart ajc$tjp_71;

    private static final JoinPoint.StaticPart ajc$tjp_72;


    private static final JoinPoint.StaticPart ajc$tjp_73;
    private static final JoinPoint.StaticPart ajc$tjp_74;
    private static final JoinPoint.StaticPart ajc$tjp_75;
    private static final JoinPoint.StaticPart ajc$tjp_76;
    private static final JoinPoint.StaticPart ajc$tjp_77;
    private static final JoinPoint.StaticPart ajc$tjp_78;
    private static final JoinPoint.StaticPart ajc$tjp_79;
    private static final JoinPoint.StaticPart ajc$tjp_80;
    private static final JoinPoint.StaticPart ajc$tjp_81;
    private static final JoinPoint.StaticPart ajc$tjp_82;
    private static final JoinPoint.StaticPart ajc$tjp_83;
    private static final JoinPoint.StaticPart ajc$tjp_84;
    private static final JoinPoint.StaticPart ajc$tjp_85;
    private static final JoinPoint.StaticPart ajc$tjp_86;
    private static final JoinPoint.StaticPart ajc$tjp_87;
    private static final JoinPoint.StaticPart ajc$tjp_88;
    private static final JoinPoint.StaticPart ajc$tjp_89;
    private static final JoinPoint.StaticPart ajc$tjp_90;
    private static final JoinPoint.StaticPart ajc$tjp_91;
    private static final JoinPoint.StaticPart ajc$tjp_92;
    private static final JoinPoint.StaticPart ajc$tjp_93;
    private static final JoinPoint.StaticPart ajc$tjp_94;

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to a type parameter is erased, so any throwable, checked or not,
        // leaves this method unchanged. The declared return type lets a caller write "throw
        // rethrow$(th)" so the compiler sees the statement end the block.
        throw (T) thrown;
    }

    static {
        try {
            // Any failure while building the descriptors, including a failed class lookup, is
            // rethrown through rethrow$, so class initialization fails instead of leaving a
            // descriptor null.
            Factory factory = new Factory("ContentManager.java", Class.forName("com.seldevia.fc.client.content.impl.ContentManager"));
            // The first argument of makeMethodSig is the modifier mask as text (1 public, 2
            // private, as in java.lang.reflect.Modifier). It is followed by the declaring type,
            // parameter types, parameter names, declared exceptions and return type, each list
            // colon-terminated.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStream", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:int:java.lang.String:boolean:", "format:page:pageModifier:other:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.content.impl.ContentInputStream"), 50);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getAllContent", "com.seldevia.fc.client.content.impl.ContentManager", "", "", "com.seldevia.fc.common.DfException:", "java.util.Iterator"), 58);
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getFile", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:com.seldevia.fc.client.content.impl.IContent:boolean:", "fileName:content:other:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 160);
            ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "namedGetFile", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:com.seldevia.fc.client.content.impl.IContent:boolean:", "fileName:content:other:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 199);
            ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "namelessGetFile", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.IContent:boolean:", "content:other:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 229);
            ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPath", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:int:java.lang.String:boolean:", "format:page:pageModifier:other:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 248);
            ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setStream", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.saver.IContentSaver:java.lang.String:int:", "contentSaver:fullFormat:page:", "com.seldevia.fc.common.DfException:", "void"), 264);
            ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setStringContentAttribute", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:java.lang.String:java.lang.String:int:java.lang.String:", "name:value:formatName:page:pageModifier:", "com.seldevia.fc.common.DfException:", "void"), 271);
            ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTimeContentAttribute", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:com.seldevia.fc.common.IDfTime:java.lang.String:int:java.lang.String:", "name:value:formatName:page:pageModifier:", "com.seldevia.fc.common.DfException:", "void"), 277);
            ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDoubleContentAttribute", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:double:java.lang.String:int:java.lang.String:", "name:value:formatName:page:pageModifier:", "com.seldevia.fc.common.DfException:", "void"), 284);
            ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStringContentAttr", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:java.lang.String:int:java.lang.String:", "name:formatName:page:pageModifier:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 290);
            ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTimeContentAttr", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:java.lang.String:int:java.lang.String:", "name:formatName:page:pageModifier:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfTime"), 299);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getStream", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.IContent:boolean:", "content:other:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.content.impl.ContentInputStream"), 63);
            ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDoubleContentAttr", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:java.lang.String:int:java.lang.String:", "name:formatName:page:pageModifier:", "com.seldevia.fc.common.DfException:", "java.lang.Double"), 308);
            ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "verifyValidPageNumberForNewPrimaryContent", "com.seldevia.fc.client.content.impl.ContentManager", "int:", "page:", "com.seldevia.fc.common.DfException:", "void"), 320);
            ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "newContent", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.saver.IContentSaver:com.seldevia.fc.client.content.impl.FormatSpecification:com.seldevia.fc.client.content.impl.IStore:", "contentSaver:formatSpec:store:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.content.impl.IContent"), 326);
            ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "linkContent", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.IContent:int:java.lang.String:", "content:page:pageModifier:", "com.seldevia.fc.common.DfException:", "void"), 342);
            ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isFormatChange", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.IDfFormat:", "newFormat:", "com.seldevia.fc.common.DfException:", "boolean"), 361);
            ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isExistingPage", "com.seldevia.fc.client.content.impl.ContentManager", "int:", "pageNo:", "com.seldevia.fc.common.DfException:", "boolean"), 370);
            ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addSetfileAuditRecord", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:com.seldevia.fc.client.content.impl.IContent:int:", "operation:content:page:", "com.seldevia.fc.common.DfException:", "void"), 375);
            ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "unlinkContent", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.IContent:java.lang.Integer:", "c:pageNo:", "com.seldevia.fc.common.DfException:", "boolean"), 387);
            ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "unlinkContent", "com.seldevia.fc.client.content.impl.ContentManager", "java.util.Iterator:java.lang.Integer:", "it:page:", "com.seldevia.fc.common.DfException:", "void"), 417);
            ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "renumberPagesForInsert", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.IContent:int:com.seldevia.fc.client.content.impl.ContentManager$PageRenumberer:", "content:fromPageNo:pageRenumberer:", "com.seldevia.fc.common.DfException:", "boolean"), 430);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getContent", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:int:java.lang.String:", "format:page:pageModifier:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.content.impl.IContent"), 70);
            ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "renumberPagesForInsert", "com.seldevia.fc.client.content.impl.ContentManager", "java.util.Iterator:int:", "it:fromPage:", "com.seldevia.fc.common.DfException:", "void"), 446);
            ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFile", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:com.seldevia.fc.client.content.impl.saver.IContentSaver:java.lang.String:int:", "API:contentSaver:fullFormat:page:", "com.seldevia.fc.common.DfException:", "void"), 462);
            ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addContentInternal", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.saver.IContentSaver:java.lang.String:int:com.seldevia.fc.client.content.impl.ContentManager$IContentOperation:com.seldevia.fc.client.content.impl.ContentManager$IPageCountSetter:", "contentSaver:fullFormat:page:pageAdjustments:pageCountSetter:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.content.impl.IContent"), 468);
            ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "verifySetContentandLink", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.saver.IContentSaver:java.lang.String:int:com.seldevia.fc.client.content.impl.ContentManager$IContentOperation:com.seldevia.fc.client.content.impl.ContentManager$IPageCountSetter:", "contentSaver:fullFormat:page:pageAdjustments:pageCountSetter:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.content.impl.IContent"), 475);
            ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "makeContentInternal", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.saver.IContentSaver:java.lang.String:int:com.seldevia.fc.client.content.impl.ContentManager$IContentOperation:", "contentSaver:fullFormat:page:pageAdjustments:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.content.impl.IContent"), 484);
            ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "linkContentInternal", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.IContent:int:com.seldevia.fc.client.content.impl.ContentManager$IPageCountSetter:", "newContent:page:pageCountSetter:", "com.seldevia.fc.common.DfException:", "void"), 509);
            ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOtherStream", "com.seldevia.fc.client.content.impl.ContentManager", "java.io.InputStream:java.lang.String:int:long:", "stream:fullFormat:page:size:", "com.seldevia.fc.common.DfException:", "void"), 517);
            ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "verifySetPrimaryFormatOnlyForPage0", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:int:", "fullFormat:page:", "com.seldevia.fc.common.DfException:", "void"), 533);
            ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentState", "com.seldevia.fc.client.content.impl.ContentManager", "int:", "page:", "com.seldevia.fc.common.DfException:", "int"), 539);
            ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPageZeroPrimaryContentSize", "com.seldevia.fc.client.content.impl.ContentManager", "", "", "com.seldevia.fc.common.DfException:", "int"), 547);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isARenditionRequestAndPrimaryContentForPageIsChanged", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:int:java.lang.String:", "format:page:pageModifier:", "com.seldevia.fc.common.DfException:", "boolean"), 76);
            ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPageZeroPrimaryFullContentSize", "com.seldevia.fc.client.content.impl.ContentManager", "", "", "com.seldevia.fc.common.DfException:", "long"), 555);
            ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPageZeroPrimaryContentId", "com.seldevia.fc.client.content.impl.ContentManager", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 563);
            ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "appendStream", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.saver.IContentSaver:", "contentSaver:", "com.seldevia.fc.common.DfException:", "void"), 571);
            ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "appendFile", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.saver.IContentSaver:", "contentSaver:", "com.seldevia.fc.common.DfException:", "void"), 580);
            ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "insertStream", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.saver.IContentSaver:int:", "contentSaver:pageNumber:", "com.seldevia.fc.common.DfException:", "void"), 588);
            ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "insertFile", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.saver.IContentSaver:int:", "contentSaver:pageNumber:", "com.seldevia.fc.common.DfException:", "void"), 595);
            ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "normalizePageModifier", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:java.lang.String:", "pageModifier:normalValue:", "", "java.lang.String"), 601);
            ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isEmptyPageModifier", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:", "pageModifier:", "", "boolean"), 608);
            ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "verifyRenditionFormat", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.FormatSpecification:java.lang.String:", "formatSpec:pageModifier:", "com.seldevia.fc.common.DfException:", "void"), 612);
            ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "verifyFormatExists", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.impl.session.ISession:com.seldevia.fc.client.content.impl.FormatSpecification:", "s:formatSpec:", "com.seldevia.fc.common.DfException:", "void"), 618);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getContentNoPermissionCheck", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:int:java.lang.String:boolean:", "format:page:pageModifier:convert:", "com.seldevia.fc.common.DfException:com.seldevia.fc.client.DfSysObjectException:", "com.seldevia.fc.client.content.impl.IContent"), 86);
            ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFormat", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.impl.session.ISession:com.seldevia.fc.client.content.impl.FormatSpecification:", "s:formatSpec:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.impl.IFormat"), 623);
            ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "verifyNoUnsavedContentChanges", "com.seldevia.fc.client.content.impl.ContentManager", "", "", "com.seldevia.fc.common.DfException:", "void"), 628);
            ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "verifyPageModifier", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:", "pageModifier:", "com.seldevia.fc.common.DfException:", "void"), 633);
            ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "verifyNotBatchAndChangedContentSameFormatAndPage", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:int:boolean:", "formatName:page:batch:", "com.seldevia.fc.common.DfException:", "void"), 640);
            ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isReplicaRendition", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:int:java.lang.String:", "formatName:page:pageModifier:", "com.seldevia.fc.common.DfException:", "boolean"), 662);
            ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "validateAddRenitionParmas", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:int:java.lang.String:", "formatName:page:pageModifier:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.content.impl.FormatSpecification"), 670);
            ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addRendition", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.saver.IContentSaver:java.lang.String:int:java.lang.String:java.lang.String:boolean:boolean:boolean:", "contentSaver:formatName:page:pageModifier:storageName:atomic:keep:batch:", "com.seldevia.fc.common.DfException:", "void"), 683);
            ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addRemoveContentAuditRecord", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.IContent:int:", "content:page:", "com.seldevia.fc.common.DfException:", "void"), 760);
            ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeContent", "com.seldevia.fc.client.content.impl.ContentManager", "int:", "pageNumber:", "com.seldevia.fc.common.DfException:", "void"), 768);
            ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeRendition", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:int:java.lang.String:boolean:", "formatName:pageNumber:pageModifier:atomic:", "com.seldevia.fc.common.DfException:", "void"), 827);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "verifyPageExists", "com.seldevia.fc.client.content.impl.ContentManager", "int:", "page:", "com.seldevia.fc.common.DfException:", "void"), 129);
            ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "bindFile", "com.seldevia.fc.client.content.impl.ContentManager", "int:com.seldevia.fc.common.IDfId:int:", "pageNumber:srcId:srcPageNumber:", "com.seldevia.fc.common.DfException:", "void"), 883);
            ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "prepareForSave", "com.seldevia.fc.client.content.impl.ContentManager", "", "", "com.seldevia.fc.common.DfException:", "void"), 915);
            ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "fixFormatIfNeeded", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.impl.ISysObject:com.seldevia.fc.client.content.impl.IContent:", "parent:c:", "com.seldevia.fc.common.DfException:", "void"), 932);
            ajc$tjp_63 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareAContentForSave", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.storePicker.SaveStorePicker:com.seldevia.fc.client.content.impl.IContent:", "sp:c:", "com.seldevia.fc.common.DfException:", "void"), 941);
            ajc$tjp_64 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "migrateContent", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:", "storeName:", "com.seldevia.fc.common.DfException:", "void"), 949);
            ajc$tjp_65 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "save", "com.seldevia.fc.client.content.impl.ContentManager", "", "", "com.seldevia.fc.common.DfException:", "void"), 972);
            ajc$tjp_66 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRetainUntil", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:com.seldevia.fc.common.IDfTime:java.lang.String:", "storeName:retentionDate:retentionAttrName:", "com.seldevia.fc.common.DfException:", "void"), 992);
            ajc$tjp_67 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "copyContentForSaveAsNew", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.IContent:com.seldevia.fc.client.impl.ISysObject:boolean:boolean:", "sc:tso:keepStorageAreas:isDistributed:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.content.impl.IContent"), 1007);
            ajc$tjp_68 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "duplicateParentLinks", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.IContent:com.seldevia.fc.common.IDfId:com.seldevia.fc.client.content.impl.IContent:com.seldevia.fc.client.impl.ISysObject:", "fromContent:fromParentId:toContent:toParent:", "com.seldevia.fc.common.DfException:", "void"), 1034);
            ajc$tjp_69 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "changeParentLinks", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.IContent:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:", "content:fromId:toId:", "com.seldevia.fc.common.DfException:", "void"), 1047);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "verifyContentAccessSupported", "com.seldevia.fc.client.content.impl.ContentManager", "boolean:int:", "isWriteAccess:page:", "com.seldevia.fc.client.DfSysObjectException:", "void"), 136);
            ajc$tjp_70 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "copyContentAttrsIfChanged", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.IContent:com.seldevia.fc.client.content.impl.IContent:", "from:to:", "com.seldevia.fc.common.DfException:", "void"), 1054);
            ajc$tjp_71 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "copyContentAttrs", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.IContent:com.seldevia.fc.client.content.impl.IContent:", "from:to:", "com.seldevia.fc.common.DfException:", "void"), 1060);
            ajc$tjp_72 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "skipContentForCheckinAndSaveAsNew", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.common.IDfId:com.seldevia.fc.client.content.impl.IContent:", "parentId:c:", "com.seldevia.fc.common.DfException:", "boolean"), 1069);
            ajc$tjp_73 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "prepareForCheckin", "com.seldevia.fc.client.content.impl.ContentManager", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfTime"), 1099);
            ajc$tjp_74 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prepareAContentForCheckin", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.common.IDfId:com.seldevia.fc.client.content.impl.ContentManager$RetainUntilAccumulator:com.seldevia.fc.client.content.impl.storePicker.CheckinStorePicker:com.seldevia.fc.client.content.impl.IContent:", "parentId:rua:sp:parentContent:", "com.seldevia.fc.common.DfException:", "void"), 1126);
            ajc$tjp_75 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "serverMayChangeContentBehindMyBack", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.IContent:", "c:", "com.seldevia.fc.common.DfException:", "boolean"), 1158);
            ajc$tjp_76 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkin", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.impl.ISysObject:", "newObject:", "com.seldevia.fc.common.DfException:", "void"), 1163);
            ajc$tjp_77 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "prepareForSaveAsNew", "com.seldevia.fc.client.content.impl.ContentManager", "boolean:boolean:", "shareContent:keepStorageAreas:", "com.seldevia.fc.common.DfException:", "void"), 1199);
            ajc$tjp_78 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "transferContentForSaveAsNew", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.impl.ISysObject:boolean:boolean:", "newObject:shareContent:keepStorageAreas:", "com.seldevia.fc.common.DfException:", "void"), 1220);
            ajc$tjp_79 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "makeTransferForSaveAsNewList", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.impl.ISysObject:boolean:boolean:", "newObject:shareContent:keepStorageAreas:", "com.seldevia.fc.common.DfException:", "void"), 1233);
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCollection", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:int:java.lang.String:boolean:", "format:page:pageModifier:other:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfContentCollection"), 143);
            ajc$tjp_80 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addAContentToTransferListifNeeded", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.impl.ISysObject:boolean:boolean:com.seldevia.fc.common.IDfId:boolean:com.seldevia.fc.client.content.impl.storePicker.SaveAsNewStorePicker:com.seldevia.fc.client.content.impl.IContent:", "newObject:shareContent:keepStorageAreas:sourceParentId:isDistributed:sp:parentContent:", "com.seldevia.fc.common.DfException:", "void"), 1257);
            ajc$tjp_81 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setParentRetainUntil", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.impl.ISysObject:com.seldevia.fc.client.content.impl.IContent:", "parent:c:", "com.seldevia.fc.common.DfException:", "void"), 1294);
            ajc$tjp_82 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "prePushIfNeeded", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.IContent:com.seldevia.fc.client.impl.ISysObject:com.seldevia.fc.client.impl.ISysObject:", "c:newParent:operationSource:", "com.seldevia.fc.common.DfException:", "void"), 1318);
            ajc$tjp_83 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saveAsNew", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.impl.ISysObject:boolean:boolean:", "newObject:shareContent:keepStorageAreas:", "com.seldevia.fc.common.DfException:", "void"), 1331);
            ajc$tjp_84 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getParkedContentInfo", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:int:java.lang.String:", "formatName:pageNumber:pageModifier:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.content.internal.IParkedContentInfo"), 1345);
            ajc$tjp_85 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isInEncryptedStore", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:int:java.lang.String:", "formatName:pageNumber:pageModifier:", "com.seldevia.fc.common.DfException:", "boolean"), 1352);
            ajc$tjp_86 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentSize", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:int:java.lang.String:", "formatName:pageNumber:pageModifier:", "com.seldevia.fc.common.DfException:", "long"), 1359);
            ajc$tjp_87 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOtherFileSize", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:int:java.lang.String:", "formatName:pageNumber:pageModifier:", "com.seldevia.fc.common.DfException:", "long"), 1365);
            ajc$tjp_88 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSetRetainUntilStoreName", "com.seldevia.fc.client.content.impl.ContentManager", "", "", "", "java.lang.String"), 1490);
            ajc$tjp_89 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setSetRetainUntilStoreName", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:", "n:", "", "void"), 1495);
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFile", "com.seldevia.fc.client.content.impl.ContentManager", "java.lang.String:java.lang.String:int:java.lang.String:boolean:", "fileName:format:page:pageModifier:other:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 152);
            ajc$tjp_90 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$400", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.ContentManager:", "x0:", "", "com.seldevia.fc.client.impl.ISysObject"), 39);
            ajc$tjp_91 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$500", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.ContentManager:", "x0:", "", "com.seldevia.fc.client.content.impl.ContentFinder"), 39);
            ajc$tjp_92 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$600", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.ContentManager:java.util.Iterator:java.lang.Integer:", "x0:x1:x2:", "com.seldevia.fc.common.DfException:", "void"), 39);
            ajc$tjp_93 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$700", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.content.impl.ContentManager:java.util.Iterator:int:", "x0:x1:x2:", "com.seldevia.fc.common.DfException:", "void"), 39);
            ajc$tjp_94 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.content.impl.ContentManager", "com.seldevia.fc.client.impl.ISysObject:", "object:", ""), 1527);
            // Inverts desiredAssertionStatus, so the field is false when assertions are enabled
            // for ContentManager.
            $assertionsOff = ContentManager.class.desiredAssertionStatus() ? false : true;
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }


  /**
   * Used by appendStream and appendFile, where the page is always the current page count, so each
   * call raises the count by one without checking the page.
   */
  private class AppendPageCountSetter implements IPageCountSetter {

    private AppendPageCountSetter() {
    }

    @Override
    public void setPageCount(int newPageNo) throws DfException {

      // Example: an object with 3 pages appends at page 3 and ends with a count of 4.
      m_object.incrementPageCount();
    }
  }


  /**
   * Used by insertStream and insertFile. An insert adds a page whether or not later pages were
   * shifted, so the count grows on every call.
   */
  private class InsertPageCountSetter implements IPageCountSetter {

    @Override
    public void setPageCount(int newPageNo) throws DfException {

      m_object.incrementPageCount();
    }
  }


  /**
   * Used by setStream, setFile and bindFile, which either replace an existing page or add one
   * right after the last. With a count of 3, writing page 1 keeps the count at 3, while writing
   * page 3 raises it to 4.
   */
  private class SetPageCountSetter implements IPageCountSetter {

    private SetPageCountSetter() {
    }

    @Override
    public void setPageCount(int newPageNo) throws DfException {

      // only a page written right after the last one grows the count
      if (newPageNo == m_object.getPageCount()) {
        m_object.incrementPageCount();
      }
    }
  }


  /**
   * Called by linkContentInternal and bindFile with the page just linked. The implementation
   * decides whether the object's page count grows.
   */
  private interface IPageCountSetter {

    public abstract void setPageCount(int newPageNo) throws DfException;
  }


  /**
   * Pairs a content as it is linked to the object being checked in with the prepared clone that
   * checkin saves for the new version. prepareAContentForCheckin adds pairs and checkin reads
   * them.
   */
  private static class ContentPair {

    private final IContent m_parentContent;

    private final IContent m_newContent;

    ContentPair(IContent parentContent, IContent newContent) {
      m_parentContent = parentContent;
      m_newContent = newContent;
    }

    IContent getParentContent() {

      return m_parentContent;
    }

    IContent getNewContent() {

      return m_newContent;
    }
  }

    /**
     * Shifts page numbers of content by a fixed delta; the content finder
     * registrations are deferred until all pages have been renumbered.
     */
    private class PageRenumberer {
        /**
         * Unregisters the link under its old page before changing the page. After the number
         * changes, the finder could no longer be asked to drop the old key.
         */
        void renumberPage(IContent c, int position) throws DfException {
            m_contentFinder.unRegisterLink(c.getFormat().getName(),
                                              c.getPage(position),
                                              c.getPageModifier(position));

            // Delta is +1 for inserts and -1 for removals. With delta +1, a link at page 2 moves
            // to page 3.
            c.setPage(position, c.getPage(position) + m_delta);

            // Registration is postponed to performPendingRegistrations, so every unregistration of
            // a renumbering pass happens before any content is registered under its new page.
            m_pendingContentFinderRegistrations.add(
                new PendingContentFinderRegistration(c));
        }

        /**
         * Callers must run this once after the whole pass. A content renumbered twice, because it
         * links to two shifted pages, is queued and registered once per renumbered link.
         */
        void performPendingRegistrations() throws DfException {
            for (Iterator i = m_pendingContentFinderRegistrations.iterator();
                 i.hasNext();) {
                PendingContentFinderRegistration pcr =
                    (PendingContentFinderRegistration)i.next();
                pcr.registerContent();
            }
        }

        private final List<PendingContentFinderRegistration> m_pendingContentFinderRegistrations;
        private final int m_delta;

        /**
         * Delta is fixed for the pass. renumberPagesForInsert uses +1 and removeContent uses -1.
         */
        PageRenumberer(int delta) {
            m_pendingContentFinderRegistrations = new ArrayList<>();
            m_delta = delta;
        }
    }


    /**
     * Holds a renumbered content until PageRenumberer registers it again in the finder.
     */
    private class PendingContentFinderRegistration {
        void registerContent() throws DfException {
            m_contentFinder.registerContent(m_content);
        }

        private final IContent m_content;

        PendingContentFinderRegistration(IContent c) {
            m_content = c;
        }
    }


    /**
     * The page adjustment that makeContentInternal runs only when the target page already exists
     * and the format does not change.
     */
    private interface IContentOperation {
        public void doIt() throws DfException;
    }


    /**
     * Replacement step for set and append: drops this object's links at the page before the new
     * content is linked there. Content with rendition 3 is kept by the iterator form of
     * unlinkContent.
     */
    private class UnlinkPageContentOperation  implements IContentOperation {
        public void doIt() throws DfException {
            Iterator c = m_contentFinder.getPageContent(
                    m_object.getObjectSession(),
                                                           m_page);
            // The page is boxed because the single-content unlinkContent treats null as every
            // page.
            unlinkContent(c, new Integer(m_page));
        }

        private final int m_page;

        UnlinkPageContentOperation(int page) {
            m_page = page;
        }
    }


    /**
     * Insertion step: moves every link of this object at or after the page up by one, leaving the
     * page free for the new content.
     */
    private class RenumberPagesContentOperation  implements IContentOperation {
        public void doIt() throws DfException {
            Iterator j = m_contentFinder.getOnOrAfterPageContent(
                    m_object.getObjectSession(),
                                                                    m_fromPage);
            renumberPagesForInsert(j, m_fromPage);
        }

        private final int m_fromPage;

        RenumberPagesContentOperation(int fromPage) {
            m_fromPage = fromPage;
        }
    }


	/**
	 * Resolves a content without a READ check; getContent adds that check. Validation runs first,
	 * then the format and page modifier are normalized. The method then decides whether the finder
	 * may consult the server and whether it may convert, and returns what the finder yields.
	 */
	private IContent getContentNoPermissionCheck(String formatIn, int pageIn, String pageModifierIn, boolean convertIn) throws DfException, DfSysObjectException {
		
		
		// The tracing pattern used below: when the aspect's condition holds, one join point is
		// built on first need and passed to the before, after-returning and after-throwing advice,
		// and any throwable is rethrown as it came.
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(convertIn)})):tjpInstance);
	



		// Page range is checked before the modifier length and the access check, so an
		// out-of-range page fails with an invalid-page error even if the modifier is also too
		// long.
		verifyPageExists(pageIn);
		verifyPageModifier(pageModifierIn);
		verifyContentAccessSupported(false, pageIn);
		// Null and empty modifiers both become null; a single blank or any other value passes
		// through unchanged.
		String pageModifier = normalizePageModifier(pageModifierIn, null);

		String format = formatIn;
		// An empty or null format means the object's primary content type.
		if (StringUtil.isEmptyOrNull(format))
			format = m_object.getContentType();

		boolean convert = convertIn;
		// The server may be consulted only when its content type is known and equals the local
		// content type, and the request is not a rendition of a page whose primary content changed
		// unsaved. If the content type was changed locally from A to B while the server still has
		// A, this is false.
		boolean checkOnServer = !StringUtil.isEmptyOrNull(m_object.getContentTypeOnServer()) && m_object.getContentTypeOnServer().equals(m_object.getContentType()) && !isARenditionRequestAndPrimaryContentForPageIsChanged(format, pageIn, pageModifier);

		// content already in the server's format needs no conversion
		if (format.equals(m_object.getContentTypeOnServer()))
			convert = false;

		// convert can only be true here when the caller asked for it and the format differs from
		// the server's content type.
		IContent contentResult = m_contentFinder.getContent(format, pageIn, pageModifier, checkOnServer, convert, false);

		if (BaseTracingAspect.ajc$if_0())
			TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(contentResult, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(convertIn)})):tjpInstance);return contentResult;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(convertIn)})):tjpInstance);throw ex;
			}
}


	/**
	 * Valid pages run from 0 to count minus 1. With 3 pages, page 3 and any negative page throw;
	 * with no pages, every page throws.
	 */
	private void verifyPageExists(int pageIn) throws DfException {
		
		
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_6,this,this,org.aspectj.runtime.internal.Conversions.intObject(pageIn))):tjpInstance);
	



		int maxPage = m_object.getPageCount();
		if (pageIn < 0 || pageIn >= maxPage)
			throw DfSysObjectException.newInvalidPageNumberException(m_object, pageIn);
		
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_6,this,this,org.aspectj.runtime.internal.Conversions.intObject(pageIn))):tjpInstance);return;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_6,this,this,org.aspectj.runtime.internal.Conversions.intObject(pageIn))):tjpInstance);throw ex;
			}
}


	/**
	 * The object decides whether content of the page may be read or written (writeAccessIn). A
	 * refusal becomes a cannot-have-content error.
	 */
	private void verifyContentAccessSupported(boolean writeAccessIn, int pageIn) throws DfSysObjectException {
		
		
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_7,(Object)this,(Object)this,org.aspectj.runtime.internal.Conversions.booleanObject(writeAccessIn),org.aspectj.runtime.internal.Conversions.intObject(pageIn))):tjpInstance);
	



		if (!m_object.isContentAccessSupported(writeAccessIn, pageIn))
			throw DfSysObjectException.newCantHaveContentException(m_object);
		
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_7,(Object)this,(Object)this,org.aspectj.runtime.internal.Conversions.booleanObject(writeAccessIn),org.aspectj.runtime.internal.Conversions.intObject(pageIn))):tjpInstance);return;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_7,(Object)this,(Object)this,org.aspectj.runtime.internal.Conversions.booleanObject(writeAccessIn),org.aspectj.runtime.internal.Conversions.intObject(pageIn))):tjpInstance);throw ex;
			}
}


	/**
	 * Resolves the content once to get its session and size, then opens the stream through
	 * getStream, which resolves the same content again with its own READ check.
	 */
	public IDfContentCollection getCollection(String formatIn, int pageIn, String pageModifierIn, boolean otherIn) throws DfException {
		
		
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_8,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);
	



		IContent c = getContent(formatIn, pageIn, pageModifierIn);
		ContentInputStream cis = getStream(formatIn, pageIn, pageModifierIn, otherIn);

		// The collection reads from the stream and is told the content's size; the handle wraps it
		// for the caller.
		ContentCollectionHandle contentCollectionHandle = new ContentCollectionHandle(ContentCollection.newInstance(c.getObjectSession(), cis, c.getContentSize()));
		
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(contentCollectionHandle, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_8,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);return contentCollectionHandle;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_8,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);throw ex;
			}
}


	/**
	 * getContent performs the READ check, so the file is written only after permission and page
	 * validation pass.
	 */
	public String getFile(String fileNameIn, String formatIn, int pageIn, String pageModifierIn, boolean otherIn) throws DfException {
		
		
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_9,(Object)this,(Object)this,new Object[]{fileNameIn,formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);
	



		IContent c = getContent(formatIn, pageIn, pageModifierIn);


		String fileNameResult = getFile(fileNameIn, c, otherIn);
		if (BaseTracingAspect.ajc$if_0())
			TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(fileNameResult, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_9,(Object)this,(Object)this,new Object[]{fileNameIn,formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);return fileNameResult;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_9,(Object)this,(Object)this,new Object[]{fileNameIn,formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);throw ex;
			}
}


	/**
	 * Picks one of four paths: a caller-named or a generated file, each for content that is still
	 * new (unpushed) or already saved. New content is served from its DirectContentSaver, and
	 * saved content through the stream or the local content cache.
	 */
	private String getFile(String fileNameIn, IContent content, boolean otherIn) throws DfException {
		
		
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10,(Object)this,(Object)this,new Object[]{fileNameIn,content,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);
	



		// content that is not yet pushed can only be read back through a direct saver
		if (content.isNew()) {
			// For new content, availability is checked before the saver type, so an unavailable
			// content fails with that error even when its saver is not direct.
			IContentSaver contentSaver = content.getContentSaver();
			content.checkContentIsAvailable();

			if (!(contentSaver instanceof DirectContentSaver))
				throw new IllegalStateException("get not supported for unpushed content with remote files");
		}
		String fileName;
		// A null or empty name asks for a generated file; for new content the store must first
		// accept getfile on unpushed content.
		if (StringUtil.isEmptyOrNull(fileNameIn)) {
			if (content.isNew()) {
				IStore store = content.getStore();
				store.ckNotPushedGetfileSupport();
				IContentSaver contentSaver = content.getContentSaver();
				fileName = ((DirectContentSaver) contentSaver).namelessNotPushedGetFile(content, otherIn);
			} else {
				fileName = namelessGetFile(content, otherIn);
			}
		} else {
			if (content.isNew()) {
				IContentSaver contentSaver = content.getContentSaver();
				// The cast is guarded by the instanceof check above, which throws for any other
				// saver when the content is new.
				fileName = ((DirectContentSaver) contentSaver).namedNotPushedGetFile(fileNameIn, content, otherIn);
			} else {
				fileName = namedGetFile(fileNameIn, content, otherIn);
			}
		}
		if (BaseTracingAspect.ajc$if_0())
			TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(fileName, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10,(Object)this,(Object)this,new Object[]{fileNameIn,content,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);return fileName;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10,(Object)this,(Object)this,new Object[]{fileNameIn,content,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);throw ex;
			}
}


	/**
	 * Copies the content stream into the caller's file and returns the same name. An IOException
	 * becomes a cannot-access error that names the file. The stream is closed in finally, and a
	 * failure on close is dropped so that it cannot hide the copy result.
	 */
	private String namedGetFile(String fileName, IContent content, boolean other) throws DfException {
		
		
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11,(Object)this,(Object)this,new Object[]{fileName,content,org.aspectj.runtime.internal.Conversions.booleanObject(other)})):tjpInstance);
	



		ContentInputStream cis = getStream(content, other);
		try {
			StreamUtility.copyContents(cis, new FileOutputStream(fileName), false, true);
		} catch (IOException e) {
			throw DfSysObjectException.newCantAccessException(m_object, fileName, e);
		} finally {
			try {
				cis.close();
			} catch (IOException e) {
			}
		}
		String fileNameResult = fileName;
		if (BaseTracingAspect.ajc$if_0())
			TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(fileNameResult, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11,(Object)this,(Object)this,new Object[]{fileName,content,org.aspectj.runtime.internal.Conversions.booleanObject(other)})):tjpInstance);return fileNameResult;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11,(Object)this,(Object)this,new Object[]{fileName,content,org.aspectj.runtime.internal.Conversions.booleanObject(other)})):tjpInstance);throw ex;
			}
}


	/**
	 * Returns the full path of a local file holding the content. A cached file is reused only when
	 * the store marks content immutable; otherwise a new file is created from a fresh stream every
	 * call, with the immutability flag passed on.
	 */
	private String namelessGetFile(IContent content, boolean other) throws DfException {
		
		
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12,(Object)this,(Object)this,content,org.aspectj.runtime.internal.Conversions.booleanObject(other))):tjpInstance);
	



		String fileNameResult;
		try {
			IStore store = content.getStore();	
			boolean contentImmutable = store.isContentImmutable();
			// a locally cached copy is reused only for immutable content
			ILocalContentFile localContentFile = contentImmutable ? LocalContentManager.getContentFile(content, other) : null;
			if (localContentFile == null) {
				// The stream is wrapped in InputStreamHandle before LocalContentManager reads it.
				InputStream cis = new InputStreamHandle(getStream(content, other));
				localContentFile = LocalContentManager.createContentFile(content, cis, other, contentImmutable);
			}
			fileNameResult =localContentFile.getFullPath();
		} catch (IOException e) {
			// Only I/O failures are converted here; DfException from the store or cache passes
			// through to the tracing catch.
			throw DfException.convert(e);
		}
		
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(fileNameResult, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12,(Object)this,(Object)this,content,org.aspectj.runtime.internal.Conversions.booleanObject(other))):tjpInstance);return fileNameResult;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12,(Object)this,(Object)this,content,org.aspectj.runtime.internal.Conversions.booleanObject(other))):tjpInstance);throw ex;
			}
}


	/**
	 * After the READ check, the content must be available; the store then turns the object and
	 * content into a path, for the other fork when otherIn is true.
	 */
	public String getPath(String formatIn, int pageIn, String pageModifierIn, boolean otherIn) throws DfException {
		
		
		org.aspectj.lang.JoinPoint tjpInstance = null;
		try {
			if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);
	



		IContent c = getContent(formatIn, pageIn, pageModifierIn);
		
		c.checkContentIsAvailable(); 
		 	
		IStore store = c.getStore();

		String  pathResult = store.getPath(m_object, c, otherIn);
		if (BaseTracingAspect.ajc$if_0())
			TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(pathResult, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);return pathResult;
			} catch (Throwable ex) {
				if (BaseTracingAspect.ajc$if_0())
					TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, tjpInstance == null?(tjpInstance=org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13,(Object)this,(Object)this,new Object[]{formatIn,org.aspectj.runtime.internal.Conversions.intObject(pageIn),pageModifierIn,org.aspectj.runtime.internal.Conversions.booleanObject(otherIn)})):tjpInstance);throw ex;
			}
}


    /**
     * Replaces or adds one page. The store must accept set-content (verifySetContentandLink), the
     * old content of an existing page is unlinked first, and the count grows only for a new last
     * page. The change is audited as setcontent.
     */
    public void setStream(IContentSaver contentSaver, String fullFormat, int page) throws DfException {
        // The trace join point is built lazily, only when tracing is enabled
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart = ajc$tjp_14;
                    Object[] objArr = new Object[3];
                    objArr[0] = contentSaver;
                    objArr[1] = fullFormat;
                    objArr[2] = Conversions.intObject(page);
                    joinPoint = Factory.makeJP(staticPart, this, this, objArr);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // The unlink runs only when the page exists and the format is unchanged; a format
            // change unlinks every page instead.
            IContent content = verifySetContentandLink(contentSaver, fullFormat, page, new UnlinkPageContentOperation(page), new SetPageCountSetter());
            addSetfileAuditRecord("setcontent", content, page);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart2 = ajc$tjp_14;
                    Object[] objArr2 = new Object[3];
                    objArr2[0] = contentSaver;
                    objArr2[1] = fullFormat;
                    objArr2[2] = Conversions.intObject(page);
                    joinPoint = Factory.makeJP(staticPart2, this, this, objArr2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart3 = ajc$tjp_14;
                    Object[] objArr3 = new Object[3];
                    objArr3[0] = contentSaver;
                    objArr3[1] = fullFormat;
                    objArr3[2] = Conversions.intObject(page);
                    joinPoint = Factory.makeJP(staticPart3, this, this, objArr3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            // The Throwable is rethrown unchanged; since the try body only throws DfException or
            // unchecked exceptions, the method keeps its DfException signature.
            throw th;
        }
    }


    /**
     * Writes a content attribute with no READ check and no conversion, on the content found for
     * format, page and modifier. The change stays on the cached content until a save.
     */
    public void setStringContentAttribute(String name, String value, String formatName, int page, String pageModifier) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart = ajc$tjp_15;
                    Object[] objArr = new Object[5];
                    objArr[0] = name;
                    objArr[1] = value;
                    objArr[2] = formatName;
                    objArr[3] = Conversions.intObject(page);
                    objArr[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart, this, this, objArr);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            getContentNoPermissionCheck(formatName, page, pageModifier, false).setStringContentAttribute(name, value);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart2 = ajc$tjp_15;
                    Object[] objArr2 = new Object[5];
                    objArr2[0] = name;
                    objArr2[1] = value;
                    objArr2[2] = formatName;
                    objArr2[3] = Conversions.intObject(page);
                    objArr2[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart2, this, this, objArr2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart3 = ajc$tjp_15;
                    Object[] objArr3 = new Object[5];
                    objArr3[0] = name;
                    objArr3[1] = value;
                    objArr3[2] = formatName;
                    objArr3[3] = Conversions.intObject(page);
                    objArr3[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart3, this, this, objArr3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            throw th;
        }
    }


    /**
     * Same lookup as the string setter; the time value is handed to the content unchanged.
     */
    public void setTimeContentAttribute(String name, IDfTime value, String formatName, int page, String pageModifier) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart = ajc$tjp_16;
                    Object[] objArr = new Object[5];
                    objArr[0] = name;
                    objArr[1] = value;
                    objArr[2] = formatName;
                    objArr[3] = Conversions.intObject(page);
                    objArr[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart, this, this, objArr);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            getContentNoPermissionCheck(formatName, page, pageModifier, false).setTimeContentAttribute(name, value);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart2 = ajc$tjp_16;
                    Object[] objArr2 = new Object[5];
                    objArr2[0] = name;
                    objArr2[1] = value;
                    objArr2[2] = formatName;
                    objArr2[3] = Conversions.intObject(page);
                    objArr2[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart2, this, this, objArr2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart3 = ajc$tjp_16;
                    Object[] objArr3 = new Object[5];
                    objArr3[0] = name;
                    objArr3[1] = value;
                    objArr3[2] = formatName;
                    objArr3[3] = Conversions.intObject(page);
                    objArr3[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart3, this, this, objArr3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            throw th;
        }
    }


    /**
     * Same lookup as the string setter; the double is boxed only for tracing.
     */
    public void setDoubleContentAttribute(String name, double value, String formatName, int page, String pageModifier) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart = ajc$tjp_17;
                    Object[] objArr = new Object[5];
                    objArr[0] = name;
                    objArr[1] = Conversions.doubleObject(value);
                    objArr[2] = formatName;
                    objArr[3] = Conversions.intObject(page);
                    objArr[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart, this, this, objArr);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            getContentNoPermissionCheck(formatName, page, pageModifier, false).setDoubleContentAttribute(name, value);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart2 = ajc$tjp_17;
                    Object[] objArr2 = new Object[5];
                    objArr2[0] = name;
                    objArr2[1] = Conversions.doubleObject(value);
                    objArr2[2] = formatName;
                    objArr2[3] = Conversions.intObject(page);
                    objArr2[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart2, this, this, objArr2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart3 = ajc$tjp_17;
                    Object[] objArr3 = new Object[5];
                    objArr3[0] = name;
                    objArr3[1] = Conversions.doubleObject(value);
                    objArr3[2] = formatName;
                    objArr3[3] = Conversions.intObject(page);
                    objArr3[4] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart3, this, this, objArr3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            throw th;
        }
    }


    /**
     * findContentAttr yields a negative index when the content has no attribute of that name, and
     * the method then returns null rather than throwing.
     */
    public String getStringContentAttr(String name, String formatName, int page, String pageModifier) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart = ajc$tjp_18;
                    Object[] objArr = new Object[4];
                    objArr[0] = name;
                    objArr[1] = formatName;
                    objArr[2] = Conversions.intObject(page);
                    objArr[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart, this, this, objArr);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            IContent content = getContentNoPermissionCheck(formatName, page, pageModifier, false);
            int index = content.findContentAttr(name);
            String result = index >= 0 ? content.getStringContentAttr(index) : null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart2 = ajc$tjp_18;
                    Object[] objArr2 = new Object[4];
                    objArr2[0] = name;
                    objArr2[1] = formatName;
                    objArr2[2] = Conversions.intObject(page);
                    objArr2[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart2, this, this, objArr2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart3 = ajc$tjp_18;
                    Object[] objArr3 = new Object[4];
                    objArr3[0] = name;
                    objArr3[1] = formatName;
                    objArr3[2] = Conversions.intObject(page);
                    objArr3[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart3, this, this, objArr3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            throw th;
        }
    }


    /**
     * Returns null for a missing attribute, as the string getter does.
     */
    public IDfTime getTimeContentAttr(String name, String formatName, int page, String pageModifier) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart = ajc$tjp_19;
                    Object[] objArr = new Object[4];
                    objArr[0] = name;
                    objArr[1] = formatName;
                    objArr[2] = Conversions.intObject(page);
                    objArr[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart, this, this, objArr);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            IContent content = getContentNoPermissionCheck(formatName, page, pageModifier, false);
            int index = content.findContentAttr(name);
            IDfTime result = index >= 0 ? content.getTimeContentAttr(index) : null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart2 = ajc$tjp_19;
                    Object[] objArr2 = new Object[4];
                    objArr2[0] = name;
                    objArr2[1] = formatName;
                    objArr2[2] = Conversions.intObject(page);
                    objArr2[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart2, this, this, objArr2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart3 = ajc$tjp_19;
                    Object[] objArr3 = new Object[4];
                    objArr3[0] = name;
                    objArr3[1] = formatName;
                    objArr3[2] = Conversions.intObject(page);
                    objArr3[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart3, this, this, objArr3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            throw th;
        }
    }


    /**
     * Returns a boxed Double so that a missing attribute can be reported as null.
     */
    public Double getDoubleContentAttr(String name, String formatName, int page, String pageModifier) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart = ajc$tjp_20;
                    Object[] objArr = new Object[4];
                    objArr[0] = name;
                    objArr[1] = formatName;
                    objArr[2] = Conversions.intObject(page);
                    objArr[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart, this, this, objArr);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            IContent content = getContentNoPermissionCheck(formatName, page, pageModifier, false);
            int index = content.findContentAttr(name);
            Double result = index >= 0 ? content.getDoubleContentAttr(index) : null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart2 = ajc$tjp_20;
                    Object[] objArr2 = new Object[4];
                    objArr2[0] = name;
                    objArr2[1] = formatName;
                    objArr2[2] = Conversions.intObject(page);
                    objArr2[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart2, this, this, objArr2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart3 = ajc$tjp_20;
                    Object[] objArr3 = new Object[4];
                    objArr3[0] = name;
                    objArr3[1] = formatName;
                    objArr3[2] = Conversions.intObject(page);
                    objArr3[3] = pageModifier;
                    joinPoint = Factory.makeJP(staticPart3, this, this, objArr3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            throw th;
        }
    }


    /**
     * New primary content may go on any existing page or on the page right after the last. With 3
     * pages, 0 to 3 pass and 4 or -1 throw.
     */
    private void verifyValidPageNumberForNewPrimaryContent(int page) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_21, this, this, Conversions.intObject(page));
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if (page < 0 || page > this.m_object.getPageCount()) {
                throw DfSysObjectException.newInvalidPageNumberException(this.m_object, page);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_21, this, this, Conversions.intObject(page));
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_21, this, this, Conversions.intObject(page));
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            throw th;
        }
    }


    /**
     * Creates an uncached, unlinked content object and gives it the store, the resolved format,
     * the full format text and the saver. Linking to the parent is left to the caller.
     */
    private IContent newContent(IContentSaver persistentContent, FormatSpecification formatSpec, IStore store) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart = ajc$tjp_22;
                    Object[] objArr = new Object[3];
                    objArr[0] = persistentContent;
                    objArr[1] = formatSpec;
                    objArr[2] = store;
                    joinPoint = Factory.makeJP(staticPart, this, this, objArr);
                }
                aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // The format is resolved in the store's session.
            IFormat mediatorFormat = getFormat(store.getObjectSession(), formatSpec);
            IContent newContentObj = (IContent) this.m_object.getObjectSession().getObjectManager().newUncachedObject("dmr_content", null);
            newContentObj.setStore(store);
            newContentObj.setFormat(mediatorFormat);
            newContentObj.setFullFormat(formatSpec.toString());
            newContentObj.setContentSaver(persistentContent);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf2 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart2 = ajc$tjp_22;
                    Object[] objArr2 = new Object[3];
                    objArr2[0] = persistentContent;
                    objArr2[1] = formatSpec;
                    objArr2[2] = store;
                    joinPoint = Factory.makeJP(staticPart2, this, this, objArr2);
                }
                aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(newContentObj, joinPoint);
            }
            return newContentObj;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspectOf3 = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    JoinPoint.StaticPart staticPart3 = ajc$tjp_22;
                    Object[] objArr3 = new Object[3];
                    objArr3[0] = persistentContent;
                    objArr3[1] = formatSpec;
                    objArr3[2] = store;
                    joinPoint = Factory.makeJP(staticPart3, this, this, objArr3);
                }
                aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, joinPoint);
            }
            throw th;
        }
    }


    private void linkContent(IContent content, int page, String pageModifier) throws DfException {
        // Links first, because the page 0 checks below read the linked content's rendition and
        // format.
        content.link(m_object, page, pageModifier);

        // the primary content of page 0 drives the parent's content attributes
        if (page == 0 && content.getRendition() == 0) {
            // The parent's contents id, type, size and store follow the page 0 primary content, so
            // removeContent and the getters can find it.
            m_object.setContentsId(content.getObjectId());

            String newContentType = content.getFormat().getName();
            String currentParentContentType = StringUtil.emptyToNull(
                    m_object.getContentType()
            );
            // The type is written only when it is empty or differs, so an unchanged type is not
            // marked modified on the parent.
            if (currentParentContentType == null ||
                    !currentParentContentType.equals(newContentType)) {
                m_object.setContentType(content.getFormat().getName());
            }
            m_object.setContentSize(content.getContentSize());

            StorePickerUtils.setParentStore(m_object, content);
        }

        // Set for every link, whichever page or rendition, so a save knows content changed.
        m_object.getExtendedData().setBoolean("_CONTENTS_CHANGED_", true);
    }


    /**
     * A null current format means the object has no format yet, which is not a change. Otherwise
     * formats are compared by object id, not by name.
     */
    private boolean isFormatChange(IDfFormat newFormat) throws DfException {
        IDfFormat currentFormat = m_object.getFormat();
        if (currentFormat == null) {
            return false;
        }

        return !newFormat.getObjectId().equals(currentFormat.getObjectId());
    }


    private boolean isExistingPage(int pageNo) throws DfException {
        // Any page below the count counts, including negative ones; callers validate the range
        // before asking.
        return pageNo < m_object.getPageCount();
    }


    /**
     * Values are appended, not set, so several operations before one save leave one entry each in
     * the parallel lists, in call order.
     */
    private void addSetfileAuditRecord(String API, IContent content, int page)
            throws DfException {
        ITypedData extendedData = m_object.getExtendedData();
        extendedData.appendBoolean("_E_SETFILE_", true);
        extendedData.appendId("_SETFILE_CONTID_", content.getObjectId());
        extendedData.appendString("_SETFILE_API_", API);
        extendedData.appendString("_SETFILE_FORMAT_", content.getFullFormat());
        extendedData.appendString("_SETFILE_PAGE_", Integer.toString(page));
        if (!API.equals("bindfile")) {
            extendedData.appendString("_SETFILE_NAME_", content.getSetFile());
        }
    }


    /**
     * Returns true if any link of this content to this object was removed. Links are walked from
     * the last index down, so if unlinking drops the entry at ix, the lower indexes still to visit
     * keep their positions.
     */
    private boolean unlinkContent(IContent c, Integer pageNo)
            throws DfException {
        boolean iUnlinkedOne = false;

        IDfId parentId = m_object.getObjectId();
        for (int ix = c.getParentCount() - 1; ix >= 0; ix--) {
            // A null page matches every page this content is linked to on this object.
            if (parentId.equals(c.getParentId(ix)) &&
                    (pageNo == null || c.getPage(ix) == pageNo.intValue())) {
                // Format, page and modifier are read before unlink, because the finder entry is
                // dropped after the link itself is gone.
                String format = c.getFormat().getName();
                int page = c.getPage(ix);
                String pageModifier = c.getPageModifier(ix);

                // A saved object that nobody has locked may not lose content that has an active
                // retention policy. New objects skip the check.
                if (!m_object.isNew()) {
                    String owner = m_object.getLockOwner();
                    if ((owner == null || owner.length() == 0) &&
                            c.hasActiveRetentionPolicy()) {
                        throw DfSysObjectException.newCantRemoveRendition2(m_object, pageNo);
                    }
                }

                c.unlink(m_object, c.getPage(ix));
                m_contentFinder.unRegisterLink(format, page, pageModifier);

                iUnlinkedOne = true;
            }
        }

        return iUnlinkedOne;
    }


    /**
     * Unlinks each content from the iterator, except content with rendition 3, which addRendition
     * gives renditions kept with keep true. The changed flag is set only if at least one link went
     * away.
     */
    private void unlinkContent(Iterator it, Integer page) throws DfException {
        boolean contentChanged = false;

        while (it.hasNext()) {
            IContent c = (IContent) it.next();

            if (c.getRendition() != 3) {
                if (unlinkContent(c, page)) {
                    contentChanged = true;
                }
            }
        }

        if (contentChanged) {
            m_object.getExtendedData().setBoolean("_CONTENTS_CHANGED_", true);
        }
    }


    /**
     * Walks forward over all links and shifts each one of this object at or after fromPageNo. A
     * content linked to pages 1 and 4 of this object, with fromPageNo 2, has only its page 4 link
     * moved.
     */
    private boolean renumberPagesForInsert(IContent content, int fromPageNo,
                                           PageRenumberer pageRenumberer) throws DfException {
        boolean iRenumberedOne = false;

        IDfId parentId = m_object.getObjectId();
        for (int ix = 0; ix < content.getParentCount(); ix++) {
            int foundPage = content.getPage(ix);
            if (parentId.equals(content.getParentId(ix)) && foundPage >= fromPageNo) {
                pageRenumberer.renumberPage(content, ix);

                iRenumberedOne = true;
            }
        }

        return iRenumberedOne;
    }


    /**
     * One renumberer with delta +1 serves the whole iterator. Its registrations run after the
     * loop, so no content is registered while others still hold their old pages.
     */
    private void renumberPagesForInsert(Iterator it, int fromPage) throws DfException {
        boolean contentChanged = false;

        PageRenumberer pr = new PageRenumberer(1);
        while (it.hasNext()) {
            IContent c = (IContent) it.next();

            if (renumberPagesForInsert(c, fromPage, pr)) {
                contentChanged = true;
            }
        }
        pr.performPendingRegistrations();

        if (contentChanged) {
            m_object.getExtendedData().setBoolean("_CONTENTS_CHANGED_", true);
        }
    }


    /**
     * Same steps as setStream without the store's set-content check. The audit record carries the
     * operation name the caller passes.
     */
    public void setFile(String API, IContentSaver contentSaver, String fullFormat, int page)
            throws DfException {
        IContent newContent = addContentInternal(contentSaver, fullFormat, page,
                new UnlinkPageContentOperation(page), new SetPageCountSetter());

        addSetfileAuditRecord(API, newContent, page);
    }


    /**
     * Creates the content (running page adjustments) and then links it; the store is not asked to
     * verify set-content.
     */
    private IContent addContentInternal(IContentSaver contentSaver, String fullFormat, int page, IContentOperation pageAdjustments, IPageCountSetter pageCountSetter) throws DfException {
        IContent newContent = makeContentInternal(contentSaver, fullFormat, page, pageAdjustments);
        linkContentInternal(newContent, page, pageCountSetter);
        return newContent;
    }


    /**
     * The store check sits between creation and linking. When it throws, the new content stays
     * unlinked, but the page adjustments run by makeContentInternal have already taken effect.
     */
    private IContent verifySetContentandLink(IContentSaver contentSaver, String fullFormat, int page, IContentOperation pageAdjustments, IPageCountSetter pageCountSetter) throws DfException {
        IContent newContent = makeContentInternal(contentSaver, fullFormat, page, pageAdjustments);
        IStore verifiableStore = newContent.getStore();
        verifiableStore.verifyStoreSetContent();
        linkContentInternal(newContent, page, pageCountSetter);
        return newContent;
    }


    /**
     * Validates access, format and page, normalizes an empty format to the content type, and looks
     * up the content now at that page. It then frees the page (all pages on a format change) and
     * returns a new content in the store the picker chooses.
     */
    private IContent makeContentInternal(IContentSaver contentSaver, String fullFormat, int page, IContentOperation pageAdjustments) throws DfException {
        // Checks run before any content is touched: write access, format only on page 0, then the
        // page range up to the count.
        verifyContentAccessSupported(true, page);
        verifySetPrimaryFormatOnlyForPage0(fullFormat, page);
        verifyValidPageNumberForNewPrimaryContent(page);
        if (StringUtil.isEmptyOrNull(fullFormat)) {
            fullFormat = m_object.getContentType();
        }
        FormatSpecification formatSpec = new FormatSpecification(m_object, fullFormat);
        verifyFormatExists(m_object.getObjectSession(), formatSpec);
        // Looked up before unlinking, so the store picker still sees the content being replaced;
        // null means the page held no content of that format.
        IContent existingContent = m_contentFinder.getContentOrNullIfNotFound(fullFormat, page, " ");
        // A format change drops all existing content pages
        if (isFormatChange(getFormat(m_object.getObjectSession(), formatSpec))) {
            // On a format change every link of this object is unlinked and the count reset.
            // Example: 3 pages of format A and setFile at page 0 with format B leave the count at
            // 0, and SetPageCountSetter then raises it to 1.
            unlinkContent(m_contentFinder.getAllContent(m_object.getObjectSession()), null);
            m_object.setPageCount(0);
        } else if (isExistingPage(page)) {
            pageAdjustments.doIt();
        }
        AddNewContentStorePicker ancsp = new AddNewContentStorePicker(m_object);
        // The format is resolved again here, and the picker weighs it against the content being
        // replaced to choose the store.
        return newContent(contentSaver, formatSpec, ancsp.determineStore(getFormat(m_object.getObjectSession(), formatSpec), existingContent));
    }


    private void linkContentInternal(IContent newContent, int page, IPageCountSetter pageCountSetter) throws DfException {
        // Linking before the count update lets SetPageCountSetter compare the page with the count
        // from before this content was added.
        linkContent(newContent, page, null);
        pageCountSetter.setPageCount(page);
        // The finder learns the new content last, once its link and the page count are in place.
        m_contentFinder.registerContent(newContent);
    }


    /**
     * Attaches the other (resource) fork to content that is set but not yet saved. A null stream
     * is rejected at once, and an empty format means the content type.
     */
    public void setOtherStream(InputStream stream, String fullFormat, int page, long size) throws DfException {
        if (stream == null) {
            throw new IllegalArgumentException("InputStrem==null");
        }
        if (StringUtil.isEmptyOrNull(fullFormat)) {
            fullFormat = m_object.getContentType();
        }
        // The blank modifier and the page range check of getContentNoPermissionCheck apply, so the
        // page must already exist.
        IContent existingContent = getContentNoPermissionCheck(fullFormat, page, " ", false);
        // Saved content cannot take a new other fork this way, only unsaved content can.
        if (!existingContent.isNew()) {
            throw new IllegalArgumentException("Unable to set resource fork for saved content format=" + fullFormat + " page=" + page + " pageModifier=null");
        }
        IContentSaver cs = existingContent.getContentSaver();
        // Only a DirectContentSaver accepts a separate stream; the size is passed both to the
        // content source and to the saver.
        if (cs instanceof DirectContentSaver) {
            ((DirectContentSaver) cs).setOther(new InputStreamContentSource(stream, size), size);
        } else {
            throw new IllegalStateException("Other stream may not be set separatly for remote files");
        }
    }


    /**
     * A page other than 0 may only name the object's current format, and an empty format always
     * passes. Page 2 with format B on an object of format A throws, while page 0 with format B is
     * allowed and leads to a format change.
     */
    private void verifySetPrimaryFormatOnlyForPage0(String fullFormat, int page) throws DfException {
        if (!StringUtil.isEmptyOrNull(fullFormat) && page != 0 && !fullFormat.equals(m_object.getFormat().getName())) {
            throw new IllegalArgumentException("fullFormat specified for non-zero page");
        }
    }


    /**
     * Pages past the last yield -1 without a lookup. With 2 pages, page 2 gives -1, while a
     * negative page reaches the lookup and throws an invalid-page error.
     */
    public int getContentState(int page) throws DfException {
        if (page > (m_object.getPageCount() - 1)) {
            return -1;
        } else {
            IContent content = getContentNoPermissionCheck(m_object.getContentType(), page, null, false);
            return content.getContentState();
        }
    }


    /**
     * Objects without pages report 0. Otherwise the 32-bit size of the page 0 primary content is
     * returned; getPageZeroPrimaryFullContentSize gives the long value.
     */
    public int getPageZeroPrimaryContentSize() throws DfException {
        if (m_object.getPageCount() <= 0) {
            return 0;
        } else {
            IContent content = getContentNoPermissionCheck(m_object.getContentType(), 0, null, false);
            return content.getContentSize32();
        }
    }


    /**
     * Same as the int variant, but returns the content's full size as a long.
     */
    public long getPageZeroPrimaryFullContentSize() throws DfException {
        if (m_object.getPageCount() <= 0) {
            return 0;
        } else {
            IContent content = getContentNoPermissionCheck(m_object.getContentType(), 0, null, false);
            return content.getContentSize();
        }
    }

	
	/**
	 * 
	 * Returns the id of the primary content at page zero.
	 * 
	 * 
	 * @return a {@link com.seldevia.fc.common.IDfId} object that contains the ID of the page zero primary content,
	 *         or the null id if the object has no pages
	 */
	public IDfId getPageZeroPrimaryContentId() throws DfException {
		// The primary content is found by content type on page 0 with no modifier and no READ
		// check.
		IDfId objectId = null;
		if (m_object.getPageCount() <= 0)
			objectId = DfId.DF_NULLID;
		else {
			IContent primaryContent = getContentNoPermissionCheck(
					m_object.getContentType(), 0, null, false);
			objectId = primaryContent.getObjectId();
		}
		return objectId;
	}


	/* ***************************************************************
	 ***************************************************************
	 ******************* CUSTOMIZED SAVE ***************************
	 ***************************************************************
	 *************************************************************** */
	/**
	 * 
	 * This method is used to append content to the specified object.
	 * 
	 * @param oFile a <b>IContentSaver</b> object that contains the values used to append content to the specified object  
	 * @throws DfException if any error is encountered during the operation or the operation is prohibited
	 */
	public void appendStream(IContentSaver oFile) throws DfException {
		// The new page is the current count, so isExistingPage is false and the unlink step never
		// runs. With 3 pages, content goes to page 3 and the count becomes 4.
		int pageNo = m_object.getPageCount();
		IContent	content = verifySetContentandLink(oFile, null, pageNo, new UnlinkPageContentOperation(pageNo), new AppendPageCountSetter());
		addSetfileAuditRecord("appendcontent", content, pageNo);
	}


	
	/**
	 * This method is used to append content to the document.
	 * The content is added after the last page of the document.
	 * 
	 * @param contentSaver <b>IContentSaver</b> object that contains the values that are used to append file
	 * @throws DfException if any error is encountered during the operation or the operation is prohibited 
	 */
	public void appendFile(IContentSaver contentSaver) throws DfException {
		// Same page arithmetic as appendStream, without the store's set-content check.
		int pageNo = m_object.getPageCount();
		IContent content = addContentInternal(contentSaver, null, pageNo, new UnlinkPageContentOperation(pageNo), 
				new AppendPageCountSetter());
		addSetfileAuditRecord("appendfile", content, pageNo);
	}


	/**
	 * This method inserts a page into the document at the specified position.
	 * 
	 * @param oFile <b>IContentSaver</b> object that contains the values that are used to insert the content
	 * @param page    the page you want to insert
	 * @throws DfException  if any error occurs during execution
	 */
	public void insertStream(IContentSaver oFile, int page) throws DfException {
		// Valid pages run from 0 to the count. Below the count, links at or after the page move up
		// one first. Example: 3 pages and insert at 1 move pages 1 and 2 to 2 and 3, link the new
		// content at 1, and give a count of 4.
		IContent	content = verifySetContentandLink(oFile, null, page, new RenumberPagesContentOperation(page), new InsertPageCountSetter());
		addSetfileAuditRecord("insertcontent", content, page);
	}


	/**
	 * Insert a page into the document using the specified content. The method inserts a page at the position specified by page. 
	 * 
	 * @param contentSaver <b>IContentSaver</b> object that contains the values that used to insert the content
	 * @param page the page you want to insert
	 * @throws DfException if any error is encountered during the operation or the operation is prohibited
	 */
	public void insertFile(IContentSaver contentSaver, int page) throws DfException {
	  // Same as insertStream without the store's set-content check; inserting at the count acts as
	  // an append.
	  IContent content = addContentInternal(contentSaver, null, page, new RenumberPagesContentOperation(page), 
			  new InsertPageCountSetter());
	  addSetfileAuditRecord("insertfile", content, page);
	}


	/* ***************************************************************
	 ***************************************************************
	 ******************* INTERNAL UTILITIES ************************
	 ***************************************************************
	 *************************************************************** */

	/**
	 * Returns the page modifier, or the given normal value when the page modifier is null or empty.
	 */
	private String normalizePageModifier(String pageModifier, String normalValue) {
		// Example: "" with normal value " " gives " ", while " " or "thumb" come back as given.
		if (pageModifier != null && pageModifier.length() != 0)
			return pageModifier;
		return normalValue;
	}


	/**
	 * A page modifier is empty when it is null, empty or a single blank.
	 */
	private boolean isEmptyPageModifier(String pageModifier) {
		// A single blank counts as empty, matching the blank that addRendition and lookups use for
		// no modifier.
		return StringUtil.isEmptyOrNull(pageModifier) || " ".equals(pageModifier);
	}


	/**
	 * A rendition without page modifier may not have the primary content format.
	 */
	private void verifyRenditionFormat(FormatSpecification formatSpec, String pageModifier) throws DfException {
		// A rendition in the primary content's format needs a non-empty modifier. With primary
		// type A, adding A with modifier " " throws, while A with modifier "x" is allowed.
		String primaryFormat = m_object.getContentType();
		if (formatSpec.getFileFormat().equals(primaryFormat) && isEmptyPageModifier(pageModifier))
			throw DfSysObjectException.newRenditionFormatSameAs(m_object);
	}


	/**
	 * Relies on getFormat returning null for a format the session does not know.
	 */
	private void verifyFormatExists(ISession s, FormatSpecification formatSpec) throws DfException {
		if (getFormat(s, formatSpec) == null)
			throw DfSysObjectException.newBadFormat(m_object, formatSpec.getFileFormat());
	}


	public IFormat getFormat(ISession s, FormatSpecification formatSpec) throws DfException {
		// Looks up only the file-format part of the specification.
		return (IFormat) s.getFormat(formatSpec.getFileFormat());
	}


	private void verifyNoUnsavedContentChanges() throws DfException {
		// Atomic rendition changes save at once in their own transaction, so any earlier unsaved
		// content change would be swept into it; this check refuses that case.
		if (m_contentFinder.isContentChanged())
			throw new IllegalStateException("Operation not supported with unsaved content changes");
	}


	/**
	 * The encoded page modifier may not be longer than the page_modifier attribute of dmr_content.
	 */
	private void verifyPageModifier(String pageModifier) throws DfException {
		// The limit is the declared length of page_modifier on dmr_content, and the modifier is
		// measured in UTF-8 bytes. With a limit of 32, 32 ASCII characters pass but 17 two-byte
		// characters (34 bytes) fail; null passes.
		int maxBytes = m_object.getObjectSession().getType("dmr_content").getTypeAttrLength("page_modifier");
		if (pageModifier != null && UTF8Util.calculateEncodedLength(pageModifier) > maxBytes)
			throw new IllegalArgumentException("pageModifier may not exceed " + maxBytes + " bytes.");
	}


    /**
     * Checks only changed renditions (rendition not 0) of the same full format. A batch request
     * conflicts with one not linked to this object or linked to the same page, and any request
     * conflicts with a same-page rendition flagged as batch.
     */
    private void verifyNotBatchAndChangedContentSameFormatAndPage(String format, int page, boolean batch)
        throws DfException
    {
        for(Iterator i$ = m_contentFinder.getAllChangedContent().iterator(); i$.hasNext();)
        {
            IContent c = (IContent)i$.next();
            if(c.getRendition() != 0 && c.getFullFormat().equals(format))
            {
                ITypedData ed = c.getExtendedData();
                int parentIdx = c.getParentIndex(m_object.getObjectId());
                // -1 marks a content with no link to this object.
                int parentPage = parentIdx >= 0 ? c.getPage(parentIdx) : -1;
                // The && terms bind before ||, giving three alternatives: batch and unlinked,
                // batch and same page, or same page with BATCH_FLAG true.
                if(batch && parentPage < 0 || batch && parentPage == page || parentPage == page && ed.hasAttr("BATCH_FLAG") && ed.getBoolean("BATCH_FLAG"))
                    throw DfContentException.newBatchRenditionConflict();
            }
        }

    }


    /**
     * Validates as addRendition does, but normalizes the modifier to null instead of a blank.
     * Returns true only when a matching content exists and is a replica.
     */
    public boolean isReplicaRendition(String formatName, int page, String pageModifier)
        throws DfException
    {
        String pageModifier1 = normalizePageModifier(pageModifier, null);
        FormatSpecification formatSpec = validateAddRenitionParmas(formatName, page, pageModifier1);
        String format = formatSpec.getFileFormat();
        IContent existingContent = m_contentFinder.getContentOrNullIfNotFound(format, page, pageModifier1);
        return existingContent != null && existingContent.isReplica();
    }


    /**
     * Validates in this order: modifier length, write access to the page, page range, known
     * format, and a rendition format that differs from the primary type unless a modifier is
     * given.
     */
    private FormatSpecification validateAddRenitionParmas(String formatName, int page, String pageModifier)
        throws DfException
    {
        verifyPageModifier(pageModifier);
        verifyContentAccessSupported(true, page);
        verifyPageExists(page);
        FormatSpecification formatSpec = new FormatSpecification(m_object, formatName);
        verifyFormatExists(m_object.getObjectSession(), formatSpec);
        verifyRenditionFormat(formatSpec, pageModifier);
        return formatSpec;
    }


    /**
     * Adds or replaces a rendition of an existing page. With atomic, the object needs VERSION
     * permission, must be saved, and must have no unsaved content changes; the rendition is then
     * saved at once. With batch, the page may have no matching rendition and no modifier.
     */
    public void addRendition(IContentSaver contentSaver, String formatName, int page, String pageModifier, String storageName, 
            boolean atomic, boolean keep, boolean batch)
        throws DfException
    {
        if(atomic)
        {
            m_object.checkPermission("VERSION");
            if(m_object.isNew())
                throw new IllegalStateException("addrendition does not support atomic for new objects.");
            verifyNoUnsavedContentChanges();
        }
        // A missing modifier becomes a blank here, so the lookup and the link below both use " ".
        String pageModifier1 = normalizePageModifier(pageModifier, " ");
        FormatSpecification formatSpec = validateAddRenitionParmas(formatName, page, pageModifier1);
        String format = formatSpec.getFileFormat();

        IContent existingContent = m_contentFinder.getContentOrNullIfNotFound(format, page, pageModifier1);
        
        // The batch conflict check looks only at content changed in this session.
        verifyNotBatchAndChangedContentSameFormatAndPage(formatSpec.getFileFormat(), page, batch);
        
        if(batch)
        {
            if(existingContent != null)
                throw DfContentException.newBatchRenditionConflict();
            // The modifier was normalized above, so only a real, non-blank modifier triggers this.
            if(!pageModifier1.equals(" "))
                throw DfContentException.newNoPageModifierForBatch(pageModifier1);
        }
        // This modifier value is refused whether or not batch is set.
        if("dm_batch".equals(pageModifier1))
            throw DfContentException.newBadPageModifier();
        AddRenditionStorePicker sp = new AddRenditionStorePicker(m_object);
        IFormat content_format = getFormat(m_object.getObjectSession(), formatSpec);
        // The picker gets the page, format, modifier, size from the saver, requested storage name
        // and both flags to choose the store.
        IStore store = sp.determineStore(page, content_format, pageModifier1, contentSaver.getContentSize(), storageName, atomic, batch);
        IContent newContent = newContent(contentSaver, formatSpec, store);
        // Records that the caller named the store, so later store picking can respect it.
        if(!StringUtil.isEmptyOrNull(storageName))
            newContent.setIsExplicitStoreRequestedForRendition(true);
        if(keep)
        {
            // keep gives rendition 3, which removeContent and the iterator form of unlinkContent
            // leave linked; otherwise 2.
            newContent.setRendition(3);
        } else
        {
            newContent.setRendition(2);
        }
        if(batch)
            newContent.getExtendedData().setBoolean("BATCH_FLAG", true);
        // Marks the content with its audited parent and as an added rendition in its extended
        // data.
        newContent.getExtendedData().setId("AUDITED_PARENT", m_object.getObjectId());
        newContent.getExtendedData().setBoolean("IS_ADDRENDITION", true);
        newContent.setContentSaver(contentSaver);
        // A matching rendition is unlinked only from this page; the new content is flagged to
        // replace it.
        if(existingContent != null)
        {
            newContent.getExtendedData().setBoolean("REPLACE_OLD_RENDITION", true);
            unlinkContent(existingContent, new Integer(page));
        }
        // The rendition is linked with its modifier, unlike primary content, which links with
        // null.
        linkContent(newContent, page, pageModifier1);
        m_contentFinder.registerContent(newContent);
        if(atomic)
        {
            // Atomic requests are saved right away in their own transaction
            try
            {
                // Pushes the content while it is still new, before the save below makes it saved
                // content.
                prePushIfNeeded(newContent, m_object, m_object);
                (new TransactionalFunctorWithRetry(m_object.getObjectSession(), new Functor() {

                    public Object evaluate()
                        throws DfException
                    {
                        // Because unsaved changes were refused up front, the changed set holds
                        // only what this call added or unlinked.
                        ContentManager.this.save();
                        return null;
                    }

                }
, false)).evaluate();
            }
            finally
            {
                // Runs whether or not the save succeeds.
                m_object.resetContentManager();
            }
        }
    }


    /**
     * Appends a flag, the page as text and the content id, one entry per call, to parallel
     * extended-data lists.
     */
    private void addRemoveContentAuditRecord(IContent content, int pageNumber)
        throws DfException
    {
        ITypedData extendedData = m_object.getExtendedData();
        extendedData.appendBoolean("_REMOVECONTENT_", true);
        extendedData.appendString("_REMOVECONTENT_PAGE_", Integer.toString(pageNumber));
        extendedData.appendId("_REMOVECONTENT_ID_", content.getObjectId());
    }


    /**
     * Removes one page and closes the gap. Links of this object at the page are unlinked, except
     * rendition 3, and links above it move down one. Example with 3 pages, removing 0: page 1
     * becomes 0, page 2 becomes 1, the count becomes 2, and the parent's contents id points to the
     * new page 0 primary.
     */
    public void removeContent(int pageNumber)
        throws DfException
    {
        verifyContentAccessSupported(true, pageNumber);
        if(pageNumber < 0 || pageNumber >= m_object.getPageCount())
            throw DfSysObjectException.newInvalidPageNumberException(m_object, pageNumber);
        IDfSession s = m_object.getObjectSession();
        Iterator i = m_contentFinder.getOnOrAfterPageContent(s, pageNumber);
        boolean contentChanged = false;
        // Delta -1 moves every link above the removed page down by one.
        PageRenumberer pr = new PageRenumberer(-1);
        while(i.hasNext())
        {
            IContent c = (IContent)i.next();
            for(int ix = 0; ix < c.getParentCount(); ix++)
                if(c.getParentId(ix).equals(m_object.getObjectId()) && c.getPage(ix) == pageNumber && c.getRendition() != 3)
                {
                    unlinkContent(c, new Integer(c.getPage(ix)));
                    contentChanged = true;
                    // Only primary content gets a remove-content audit record; renditions leave no
                    // entry.
                    if(c.getRendition() == 0)
                        addRemoveContentAuditRecord(c, pageNumber);
                } else
                if(c.getParentId(ix).equals(m_object.getObjectId()) && c.getPage(ix) > pageNumber)
                {
                    pr.renumberPage(c, ix);
                    contentChanged = true;
                }

        }

        assert contentChanged;
        // Registrations run after the whole iterator is consumed, so no moved content is
        // registered while another still holds the same page.
        pr.performPendingRegistrations();
        m_object.getExtendedData().setBoolean("_CONTENTS_CHANGED_", true);
        m_object.decrementPageCount();
        // With no pages left, the parent's contents id becomes the null id and its size 0.
        if(m_object.getPageCount() == 0)
        {
            m_object.setContentsId(DfId.DF_NULLID);
            m_object.setContentSize(0L);
        } else
        if(pageNumber == 0)
        {
            // When page 0 was removed, the former page 1 primary is now page 0 and becomes the
            // parent's primary content, found with a blank modifier and server lookup allowed.
            IContent c = m_contentFinder.getContent(m_object.getContentType(), 0, " ", true, false, false);
            m_object.setContentsId(c.getObjectId());
            m_object.setContentSize(c.getContentSize());
        }
    }

   
   /**
    * Unlinks every rendition of the format at the page and modifier, marking each as an audited
    * removal. Atomic removal has the same preconditions as atomic addRendition and saves at once
    * in its own transaction.
    */
   public void removeRendition(final String formatName, final int pageNumber, final String pageModifier, final boolean atomic) 
      throws DfException  
   { 
      verifyPageModifier(pageModifier);
      if (!m_object.isContentAccessSupported(true, pageNumber))
          throw DfSysObjectException.newCantHaveContentException(m_object);

      // An empty format is rejected with an empty name in the bad-format error.
      if (StringUtil.isEmptyOrNull(formatName)) 
         throw DfSysObjectException.newBadFormat(m_object, "");

      if (atomic) {
          m_object.checkPermission("VERSION");
          if (m_object.isNew()) {
             throw new IllegalStateException("removerendition does not support atomic for new objects.");
          }
          verifyNoUnsavedContentChanges();
      }
      verifyPageExists(pageNumber);
      // Runs as a non-batch request, so it fails only if a changed same-page rendition of this
      // format carries the batch flag.
      verifyNotBatchAndChangedContentSameFormatAndPage(formatName, pageNumber, /**batch **/ false);

      // Translates empty modifiers into the space character.
      String queryPageModifier = pageModifier;
      if (queryPageModifier != null && queryPageModifier.length() == 0) {
          queryPageModifier = " ";
      }

      // A null modifier is passed through unchanged, and the finder decides what null matches.
      Iterator i = m_contentFinder.getRenditions(m_object.getObjectSession(), formatName, pageNumber, queryPageModifier);
      // Nothing is changed when no rendition matches; the error names the page and format.
      if (i.hasNext() == false) 
         throw DfSysObjectException.newCantRemoveRendition(m_object, pageNumber, formatName);

      while (i.hasNext()) {
         IContent c = (IContent) i.next();
         c.getExtendedData().setId("AUDITED_PARENT", m_object.getObjectId());
         c.getExtendedData().setBoolean("IS_REMOVERENDITION", true);
         unlinkContent(c, new Integer(pageNumber));
      }
      if (atomic) {
         try {
            TransactionalFunctorWithRetry atomicSave = new TransactionalFunctorWithRetry(
                     m_object.getObjectSession(),
                     new Functor() {
                        public Object evaluate() throws DfException {
                           save();
                           return null;
                        }
                     },
                     false);
            atomicSave.evaluate();

         } finally {
            // As in addRendition, the manager is reset whether or not the save succeeds.
            m_object.resetContentManager();
         }
      }
   }


   /**
    * Links the original content of a page of another object to this object's page, without copying
    * data. The source must be readable, have a format and not be under retention hold. When this
    * object has a format, the names must match, and replica content is refused.
    */
   public void bindFile(final int page, final IDfId originatorSysObjectId, final int attachedPage) 
      throws DfException  
   { 
      verifyContentAccessSupported(true, page);
      verifyValidPageNumberForNewPrimaryContent(page);

      ISession session = m_object.getObjectSession();
      // The source is fetched here as a sysobject and again below as a retention interface, from
      // the same id.
      ISysObject originatorSysObject = (ISysObject) session.getObject(originatorSysObjectId);
      originatorSysObject.checkPermission("READ");

      IDfFormat originatorFormat = originatorSysObject.getFormat();
      if (originatorFormat == null)
         throw new IllegalStateException("Format not set for source object id=" + originatorSysObjectId.getId());

      /**
       * Verifies that the source object is not under retention hold.
       */
      IDfSysObjectRetention sourceObjectRetentionMgr = 
         (IDfSysObjectRetention) session.getObject(originatorSysObjectId);
      if (sourceObjectRetentionMgr.isObjectUnderRetentionHold())
         throw new IllegalStateException("Source object (id = " + originatorSysObjectId.getId() + ") is under retention hold");

      IDfFormat targetFormat = m_object.getFormat();
      if (targetFormat != null) {
         if (!targetFormat.getName().equals(originatorFormat.getName()))
            throw new IllegalStateException("Format " + targetFormat.getName() + " does not match target format " + originatorFormat.getName());
      }
      // The repository call returns the id of the content behind the source's attached page.
      IDfId contentId = session.getDocbaseApi().originalContent(originatorSysObjectId, attachedPage);

      // Fetched uncached, so the cached copies of other objects are not shared with this link.
      IContent content = (IContent) session.getUncachedObject(contentId, null);
      if (content.isReplica())
         throw DfSysObjectException.newBindFileOfReplicaSourceUnsupported(m_object, originatorSysObjectId);

      // if we have content for this page, remove it first
      if (isExistingPage(page)) {
         IContentOperation op = new UnlinkPageContentOperation(page);
         op.doIt();
      }

      // link the content to the sysobject
      linkContent(content, page, null);
      
      (new SetPageCountSetter()).setPageCount(page);
      m_contentFinder.registerContent(content);
      // The bindfile audit record leaves out the set-file name, since the content was not set from
      // a file here.
      addSetfileAuditRecord("bindfile", content, page);

      /**
       * If the source content store has retention enabled and the source object
       * has a retain until date set, copy that date to this object.
       */
      if (content.getStore().isRetentionEnabled())
      {
          // A null retain-until date on the source leaves this object's date unchanged.
          if ( !originatorSysObject.getRetainUntilDate().isNullDate() )
          {
              m_object.setRetainUntilDate(originatorSysObject.getRetainUntilDate());
          }
      }
   }


   
   /**
    * Prepares each changed content for save, with the page 0 primary first and then the others,
    * skipping the primary when met again.
    */
   public void prepareForSave()
      throws DfException 
   {
      SaveStorePicker sp = new SaveStorePicker(m_object, getSetRetainUntilStoreName());

      // The primary is prepared first only if it is cached; otherwise it is handled, if changed,
      // in the loop below.
      IContent primaryContent = m_contentFinder.getContentOrNullIfNotCached(m_object.getContentsId());
      // Prepare the primary content first
      if (primaryContent != null)
         prepareAContentForSave(sp, primaryContent);
      // then all rest contents
      Iterator i = m_contentFinder.getAllChangedContent().iterator();
      while (i.hasNext()) {
         IContent c = (IContent)i.next();
         // Identity comparison: only the same cached instance is skipped.
         if (c != primaryContent)  // Skip the primary
            prepareAContentForSave(sp, c);
      }
   }


   /**
    * Settles format, store and retention in this order before the pre-push, so the store is chosen
    * for the final format and the push sees the final store.
    */
   private void prepareAContentForSave(SaveStorePicker sp, IContent c) throws DfException {
      // change the format if needed
      fixFormatIfNeeded(m_object, c);
      // Pick a store if necessary
      sp.determineStore(c);
      // Set up retain until date.
      c.setUnsavedRetentionForServer(m_object);
      // Inherit parent's retain until date if necessary
      setParentRetainUntil(m_object, c);
      // do pre push last in prepare phase
      prePushIfNeeded(c, m_object, m_object);
   }

   
   /**
    * Gives new primary content the format of its parent when the two differ.
    **/
   private void fixFormatIfNeeded(ISysObject parent, IContent c) throws DfException
   {
      final IFormat parentFormat = (IFormat) parent.getFormat();
      
      // Only new primary content is adjusted; renditions and saved content keep their format.
      if(c.isNew() && c.getRendition() == 0)
      {
         // Formats are compared by object id; the full format becomes just the parent's format
         // name.
         if( !c.getFormat().getObjectId().equals(parentFormat.getObjectId()) )
         {
            c.setFormat(parentFormat);
            c.setFullFormat(parentFormat.getName());
         }
      }
   }

   
   /**
    * Asks the repository to migrate all this object's content to the named store. Success means a
    * first result row whose result value is non-zero; an empty result counts as failure.
    */
   private void migrateContent(String storeName)
      throws DfException 
   {
      ISession session = m_object.getObjectSession();
      ITypedDataIterator i = session.getDocbaseApi().migrateContent(m_object.getObjectId(), 
            storeName, "all", true);

      boolean ok = false;
      try 
      {
          ok = i.hasNext();
          if (ok) 
          {
             ITypedData d = i.next();
             ok = (d.getInt("result") != 0);
          }
          if (!ok) 
          {
             // The error carries the session's message for the failed call.
             throw DfSysObjectException.newMigrateContentFailed(m_object, session.getMessage(1));
          }
      } finally {
         // The iterator is closed and a delayed refresh requested whether the migration succeeded
         // or not, since the server may have changed the object.
         i.close();
         m_object.requestDelayedDataRefresh();
      }
   }

   
   /**
    * Saves the changed contents of this sysobject to the repository.
    */
   public void save()
      throws DfException 
   {
      // Each changed content is saved through a clone, so the cached content keeps its unsaved
      // state until dropChangedContent flushes it.
      Iterator i = m_contentFinder.getAllChangedContent().iterator();
      while (i.hasNext()) {
         IContent c = (IContent) i.next();
         IContent cc = (IContent) c.clone();
         if (serverMayChangeContentBehindMyBack(cc)) {
            /**
            * The server may have changed the content.  Copy back
            * the changed attributes.
            */
            cc.revert();
            cc.resetLinks();
            cc.copyLinks(c);
            copyContentAttrsIfChanged(c, cc);
         }
      	 cc.save(m_object);
      }
      // Migration runs only after every content has been saved.
      if ( getSetRetainUntilStoreName() != null ) {
          migrateContent(getSetRetainUntilStoreName());
      }
   }


    /**
     * Writes the retention date under the given attribute name on every content of the object and
     * remembers the store name. The next prepareForSave uses that name for store picking, and save
     * ends by migrating to it.
     */
    public void setRetainUntil(String storeName, IDfTime retentionDate, String retentionAttrName)
            throws DfException {
        Iterator iter = getAllContent();
        while (iter.hasNext()) {
            IContent c = (IContent) iter.next();
            c.setTimeContentAttribute(retentionAttrName, retentionDate);
        }
        setSetRetainUntilStoreName(storeName);
    }


    /**
     * Builds a new, unlinked content carrying the source's rendition, format, full format, set
     * client and content attributes. With promote, the format is looked up again by name in the
     * target's session.
     */
    private IContent copyContentForSaveAsNew(IContent source, ISysObject target, boolean newKeepLinks,
            boolean promote) throws DfException {
        ISession session = target.getObjectSession();

        IFormat format = source.getFormat();
        if (promote) {
            format = (IFormat) session.getFormat(format.getName());
        }
        IContent content = (IContent) session.newObject("dmr_content");
        content.setRendition(source.getRendition());
        content.setFormat(format);
        content.setFullFormat(source.getFullFormat());
        content.setSetClient(source.getSetClient());

        // Unsaved source content is cloned with its saver; saved content is first read into local
        // files, and those become the new direct saver's data and other fork.
        if (source.isNew()) {
            content.setContentSaver((IContentSaver) source.getContentSaver().clone());
        } else {
            String dataTicket = getFile(null, source, false);
            String viewDataTicket = null;
            if (source.hasOther()) {
                // The other fork is fetched only when the source has one; otherwise the saver gets
                // null for it.
                viewDataTicket = getFile(null, source, true);
            }
            ContentSaverFactory factory = ContentSaverFactory.getInstance();
            IContentSaver saver = factory.newDirectContentSaver(dataTicket, viewDataTicket, source.getSetClient(),
                    source.getSetFile());
            content.setContentSaver(saver);
        }

        copyContentAttrs(source, content);
        return content;
    }


    /**
     * Gives otherContent one link to parent for each link content has to oldParentId, with the
     * same page and modifier. Example: links to the old parent at pages 0 and 2 produce links to
     * parent at pages 2 then 0.
     */
    private void duplicateParentLinks(IContent content, IDfId oldParentId, IContent otherContent, ISysObject parent)
            throws DfException {
        int oldParentCount = content.getParentCount();
        int newParentCount = 0;

        for (int i = oldParentCount - 1; i >= 0; i--) {
            if (content.getParentId(i).equals(oldParentId)) {
                otherContent.link(parent, content.getPage(i), content.getPageModifier(i));
                newParentCount++;
            }
        }
    }


    /**
     * Rewrites the parent id of every matching link in place, so the content moves to the new
     * parent and keeps its pages and modifiers.
     */
    private void changeParentLinks(IContent content, IDfId oldParentId, IDfId newParentId) throws DfException {
        int parentCount = content.getParentCount();
        for (int i = parentCount - 1; i >= 0; i--) {
            if (content.getParentId(i).equals(oldParentId)) {
                content.setParentId(i, newParentId);
            }
        }
    }


    private void copyContentAttrsIfChanged(IContent srcContent, IContent dstContent) throws DfException {
        // Attributes are copied only when the source changed them, keeping the destination's
        // reverted values otherwise.
        if (srcContent.isContentAttrsModified()) {
            copyContentAttrs(srcContent, dstContent);
        }
    }


    private void copyContentAttrs(IContent srcContent, IContent dstContent) throws DfException {
        // Clearing first leaves the destination with exactly the source's attributes, with none
        // left over from before.
        dstContent.resetContentAttrs();
        srcContent.copyContentAttrs(dstContent);
    }


    // True if any page this content is linked to on the given parent is not accessible on the object
    private boolean skipContentForCheckinAndSaveAsNew(IDfId parentId, IContent content) throws DfException {
        // Skips content linked to any page of the parent on which this object refuses write access
        // to content.
        for (int i = content.getParentCount() - 1; i >= 0; i--) {
            if (parentId.equals(content.getParentId(i))
                    && !m_object.isContentAccessSupported(true, content.getPage(i))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Clones and prepares each content for a new version and returns the latest retain-until date
     * found, or null. An object without pages returns null before anything else is touched. The
     * primary content is prepared first, then the rest.
     */
    public IDfTime prepareForCheckin() throws DfException {
        if (m_object.getPageCount() == 0) {
            return null;
        }
        // The list is emptied so that checkin sees only this preparation's pairs.
        m_checkinList.clear();
        m_object.checkPermission("READ");
        ISession session = m_object.getObjectSession();

        IDfId parentId = m_object.getObjectId();
        RetainUntilAccumulator retentionAccumulator = new RetainUntilAccumulator(null);
        CheckinStorePicker storePicker = new CheckinStorePicker(m_object);

        IContent primaryContent = null;
        // A null contents id means no page 0 primary, which is then left to the loop below.
        if (!m_object.getContentsId().isNull()) {
            primaryContent = getContentNoPermissionCheck(null, 0, null, false);
        }
        if (primaryContent != null) {
            prepareAContentForCheckin(parentId, retentionAccumulator, storePicker, primaryContent);
        }
        Iterator i = m_contentFinder.getAllContent(session);
        while (i.hasNext()) {
            IContent content = (IContent) i.next();
            if (primaryContent != content) {
                prepareAContentForCheckin(parentId, retentionAccumulator, storePicker, content);
            }
        }

        return retentionAccumulator.get();
    }


    /**
     * Content that is not linked to this object, or that links to a page without write access, is
     * left out of the check-in list. The rest is cloned and prepared, and its retention date goes
     * to the accumulator.
     */
    private void prepareAContentForCheckin(IDfId parentId, RetainUntilAccumulator retentionAccumulator,
            CheckinStorePicker storePicker, IContent content) throws DfException {
        if (skipContentForCheckinAndSaveAsNew(parentId, content)) {
            return;
        }
        if (!content.isParent(m_object.getObjectId())) {
            return;
        }

        IContent newContent = (IContent) content.clone();
        fixFormatIfNeeded(m_object, newContent);
        storePicker.determineStore(newContent);
        newContent.setUnsavedRetentionForServer(m_object);
        retentionAccumulator.update(newContent.getUnsavedRetentionForServer());
        // For saved content in a retention-enabled store, the object's own retain-until date also
        // counts when the object has no retainers.
        if (!newContent.isNew() && newContent.getStore().isRetentionEnabled() && m_object.getRetainerCount() == 0) {
            retentionAccumulator.update(m_object.getRetainUntilDate());
        }
        prePushIfNeeded(newContent, m_object, m_object);
        // The original is kept next to the clone, because checkin copies links and changed
        // attributes from it.
        m_checkinList.add(new ContentPair(content, newContent));
    }


    /**
     * A move may occur only for saved content when the object's storage type was changed to a
     * store other than the content's current one.
     */
    private boolean serverMayChangeContentBehindMyBack(IContent contentToCheck) throws DfException {
        // returns true if a move may occur
        return !contentToCheck.isNew()
               && m_object.isStorageTypeModified()
               && !m_object.getStorageType().equals(contentToCheck.getStore().getName());
    }


    /**
     * Saves every prepared clone for the new object in one of three ways: unchanged content gets a
     * duplicate link, new content has its links rewritten to the new object, and changed saved
     * content is reverted and then given the links and changed attributes.
     */
    public void checkin(ISysObject newObject) throws DfException {
        IDfId parentId = m_object.getObjectId();

        //loop through the Content objects managed by this Content Manager and
        //checkin a clone of each new Content object, copying over any
        //attributes which have changed in the new, cloned Content obj.
        for (ContentPair cp : m_checkinList) {
            IContent newContent = cp.getNewContent();
            // A second clone is saved, so the prepared pair stays as it was.
            newContent = (IContent) newContent.clone();
            final IContent parentContent = cp.getParentContent();

            if (!newContent.isDirty()) {
                // when the page has no modified attrs or content,
                // the link to the new object still has to be reflected on newContent.
                // The content may be moved when the storage type changed, so refetch in this case:
                if (serverMayChangeContentBehindMyBack(newContent)) {
                    // An unchanged content that the server may have moved is fetched fresh before
                    // its links are copied.
                    newContent.fetch(null);
                }
                duplicateParentLinks(parentContent, parentId, newContent, newObject);
            } else if (newContent.isNew()) {
                // New content belongs to the checked-in version only through this object's links,
                // which are moved to the new object.
                changeParentLinks(newContent, parentId, newObject.getObjectId());
            } else {
                //revert the changes on the new content, link it to the new object
                //and copy over the changed attributes
                newContent.revert();
                duplicateParentLinks(parentContent, parentId, newContent, newObject);
                copyContentAttrsIfChanged(parentContent, newContent);
            }
            newContent.save(newObject);
        }
    }


    /**
     * Does nothing; transferContentForSaveAsNew builds and pushes the content instead.
     */
    public void prepareForSaveAsNew(boolean skipInaccessible, boolean preTransfer) throws DfException {
        // nothing to prepare
    }


    /**
     * For an object with pages, it checks READ permission and builds the transfer list. It then
     * pre-pushes each new content against the new object, with this object as the source of the
     * operation. An object without pages leaves the list as it was.
     */
    public void transferContentForSaveAsNew(ISysObject newObject,
                                            boolean shareContent,
                                            boolean shareStorageAreas)
    throws
            DfException
    {
        if (m_object.getPageCount() != 0) {
            // Must have READ permit on content to save as new (or copy)
            m_object.checkPermission("READ");
            makeTransferForSaveAsNewList(newObject, shareContent, shareStorageAreas);
            // push the new contents in advance where needed
            for (IContent newContent : m_transferForSaveAsNewList) {
                prePushIfNeeded(newContent, newObject, m_object);
            }
        }
    }


    /**
     * Only new content is pushed. It must already link to newParent, and the source object
     * decides, by format, page and modifier, whether the push must go through this client.
     */
    private void prePushIfNeeded(IContent contentToPush, ISysObject newParent, ISysObject operationSource)
    throws DfException {
        if (contentToPush.isNew()) {
            int parentIx = contentToPush.getParentIndex(newParent.getObjectId());
            if (parentIx == -1) {
                throw new IllegalStateException("Attempt to push unlinked contents");
            }
            boolean requireDirectPush = !operationSource.canBypassDfcForInboundContent(contentToPush.getFormat().getName(),
                                                                                       contentToPush.getPage(parentIx),
                                                                                       contentToPush.getPageModifier(parentIx));
            contentToPush.prePushIfNeeded(newParent, requireDirectPush);
        }
    }


    /**
     * Rebuilds the transfer list from scratch, primary content first. Content counts as
     * distributed when the new object's repository name differs from this object's.
     */
    private void makeTransferForSaveAsNewList(ISysObject newObject, boolean shareContent, boolean shareStorageArea)
    throws
            DfException
    {
        m_transferForSaveAsNewList.clear();
        ISession session = m_object.getObjectSession();
        IDfId parentId   = m_object.getObjectId();
        boolean isDistributed =
                !newObject.getSession().
                        getDocbaseName().
                        equals(m_object.getSession().
                        getDocbaseName());
        SaveAsNewStorePicker picker =
                new SaveAsNewStorePicker(newObject,
                                         isDistributed,
                                         m_object.isStorageTypeModified());

        //get page 0
        IContent primaryParentContent = m_object.getContentsId().isNull()
                                        ? null
                                        : getContentNoPermissionCheck(null/*format*/, 0/*page*/, null, false);
        if (primaryParentContent != null) {
            addAContentToTransferListifNeeded(newObject,
                                              shareContent,
                                              shareStorageArea,
                                              parentId,
                                              isDistributed,
                                              picker,
                                              primaryParentContent);
        }

        for (Iterator iter = m_contentFinder.getAllContent(session); iter.hasNext();) {
            IContent parentContent = (IContent) iter.next();
            if (parentContent != primaryParentContent) {
                addAContentToTransferListifNeeded(newObject,
                                                  shareContent,
                                                  shareStorageArea,
                                                  parentId,
                                                  isDistributed,
                                                  picker,
                                                  parentContent);
            }
        }
    }


    /**
     * The method <code>addAContentToTransferListifNeeded</code>
     * adds a shared clone or a copy of a parent content to the save-as-new
     * transfer list if the content needs to be transferred.
     */
    private void addAContentToTransferListifNeeded(ISysObject newObject,
                                                   boolean shareContent,
                                                   boolean shareStorageAreas,
                                                   IDfId oldObjId,
                                                   boolean isDistributed,
                                                   SaveAsNewStorePicker picker,
                                                   IContent parentContent)
    throws
            DfException
    {
        // Only content linked to the old object and with write access on all its pages is
        // transferred, and it must be available.
        if (parentContent.isParent(oldObjId)
            && !skipContentForCheckinAndSaveAsNew(oldObjId, parentContent)) {
            //Put available content onto the transition list.
            parentContent.checkContentIsAvailable();

            IContent newContent = null;
            boolean canShare = (shareContent && !isDistributed);
            // Undirtied content is shared when allowed and both objects are in one repository. It
            // keeps its object id and only gains links to the new object.
            if (canShare && !parentContent.isDirty()) {
                // same object id
                newContent = (IContent) parentContent.clone();
                newContent.revert();
                duplicateParentLinks(parentContent, oldObjId, newContent, newObject);
                // A shared content in a retention-enabled store carries this object's retain-until
                // date to the new object when this object has no retainers.
                if (parentContent.getStore().isRetentionEnabled() && m_object.getRetainerCount() == 0) {
                    newObject.setRetainUntilDate(m_object.getRetainUntilDate());
                }
            } else {
                // Otherwise a copy is made in the target repository's terms, linked like the
                // original, fitted to the new object's format and placed by the picker.
                newContent = copyContentForSaveAsNew(parentContent, newObject, shareStorageAreas, isDistributed);
                duplicateParentLinks(parentContent, oldObjId, newContent, newObject);
                fixFormatIfNeeded(newObject, newContent);
                picker.determineStore(parentContent, newContent, shareStorageAreas);
                // The copy of this object's primary content becomes the new object's primary
                // content, with its size.
                if (parentContent.getObjectId().equals(m_object.getContentsId())) {
                    newObject.setContentsId(newContent.getObjectId());
                    newObject.setContentSize(newContent.getContentSize());
                }
                newContent.setUnsavedRetentionForServer(m_object);
            }
            // Runs for both shared and copied content; a null unsaved retention leaves the new
            // object's date as it is.
            setParentRetainUntil(newObject, newContent);
            m_transferForSaveAsNewList.add(newContent);
        }
    }


    private void setParentRetainUntil(ISysObject parent, IContent c) throws DfException {
        // Unmaterialized light objects are left untouched, as are parents this content does not
        // link to.
        if (c.isParent(parent.getObjectId()) && !parent.isUnmaterializedLightObject()) {
            IDfTime ur = c.getUnsavedRetentionForServer();
            if (ur != null) {
                parent.setRetainUntilDate(ur);
            }
        }
    }


    /**
     * Called when the object drops this manager (after a save, check-in, revert ...): the cached
     * content objects it changed are dropped from the session, for what was saved went as clones
     * and the rest is given up, so that they are read again as the server holds them.
     */
    public void dropChangedContent() {
        // A DfException ends the loop at that content; later ones are not flushed, and the error
        // is only logged as a warning.
        try {
            for (IContent c : m_contentFinder.getAllChangedContent()) {
                if (!c.isNew()) {
                    m_object.getObjectSession().flushObject(c.getObjectId());
                }
            }
        } catch (DfException e) {
            DfLogger.warn(this, "flush of changed content fails", null, e);
        }
    }

    /**
     * The finder is bound to the same object, and both lists start empty.
     */
    public ContentManager(ISysObject object) {
        m_object = object;
        m_contentFinder = new ContentFinder(object);
        m_checkinList = new ArrayList<ContentPair>();
        m_transferForSaveAsNewList = new ArrayList<IContent>();
    }

    /**
     * Resolves the content with a READ check and conversion allowed, then opens the data or the
     * other fork.
     */
    public ContentInputStream getStream(String format, int page, String pageModifier, boolean other) throws DfException {
        IContent content = getContent(format, page, pageModifier);
        return getStream(content, other);
    }

    /**
     * Content not pushed yet is read from the saver's local copy; pushed content through its store.
     */
    private ContentInputStream getStream(IContent content, boolean other) throws DfException {
        // Availability is checked for saved content too, before any stream is opened.
        content.checkContentIsAvailable();
        if (content.isNew()) {
            IContentSaver contentSaver = content.getContentSaver();
            if (!(contentSaver instanceof DirectContentSaver))
                throw new IllegalStateException("get not supported for unpushed content with remote files");
            // Unpushed content is read from the local file its DirectContentSaver provides; any
            // other saver is refused.
            String path = ((DirectContentSaver) contentSaver).namelessNotPushedGetFile(content, other);
            try {
                return new ContentInputStream(new FileInputStream(path));
            } catch (IOException e) {
                throw DfException.convert(e);
            }
        }
        // Saved content is streamed through the content itself, for this parent.
        return content.getStream(m_object.getObjectId(), other, false);
    }

    private Iterator getAllContent() throws DfException {
        return m_contentFinder.getAllContent(m_object.getObjectSession());
    }

    private IContent getContent(String format, int page, String pageModifier) throws DfException {
        // READ is checked on every public read path that uses this method, and conversion is
        // allowed.
        m_object.checkPermission("READ");
        return getContentNoPermissionCheck(format, page, pageModifier, true);
    }

    /**
     * A rendition of a page whose primary content was changed but not saved cannot be trusted
     * on the server.
     */
    private boolean isARenditionRequestAndPrimaryContentForPageIsChanged(String format, int page, String pageModifier) throws DfException {
        // A request for the primary format without a modifier is never treated as a rendition.
        // Otherwise this is true when any changed primary content links to this object at that
        // page. Example: page 1's primary replaced but unsaved, then a rendition of page 1
        // requested, gives true, so the server is not consulted.
        if (format.equals(m_object.getContentType()) && isEmptyPageModifier(pageModifier))
            return false;
        IDfId parentId = m_object.getObjectId();
        for (Iterator i = m_contentFinder.getAllChangedContent().iterator(); i.hasNext();) {
            IContent c = (IContent) i.next();
            if (c.getRendition() == 0 && c.getParentIndex(parentId, page) >= 0)
                return true;
        }
        return false;
    }

    /**
     * Saves the content transferContentForSaveAsNew made for the new object.
     */
    public void saveAsNew(ISysObject newObject, boolean shareContent, boolean keepStorageAreas) throws DfException {
        // Saves the content prepared by transferContentForSaveAsNew for the new object, then
        // empties the list so a repeated call saves nothing.
        for (IContent newContent : m_transferForSaveAsNewList) {
            newContent.save(newObject);
        }
        m_transferForSaveAsNewList.clear();
    }

    public IParkedContentInfo getParkedContentInfo(String formatName, int pageNumber, String pageModifier) throws DfException {
        // Each of these getters goes through getContent, so each needs READ permission and a valid
        // page.
        return getContent(formatName, pageNumber, pageModifier).getParkedContentInfo();
    }

    public boolean isInEncryptedStore(String formatName, int pageNumber, String pageModifier) throws DfException {
        IStore store = getContent(formatName, pageNumber, pageModifier).getStore();
        // Stores without a crypto_mode attribute count as not encrypted, and any non-zero mode
        // counts as encrypted.
        return store.hasAttr("crypto_mode") && store.getCryptoMode() != 0;
    }

    public long getContentSize(String formatName, int pageNumber, String pageModifier) throws DfException {
        return getContent(formatName, pageNumber, pageModifier).getContentSize();
    }

    public long getOtherFileSize(String formatName, int pageNumber, String pageModifier) throws DfException {
        return getContent(formatName, pageNumber, pageModifier).getOtherFileSize();
    }

    private String getSetRetainUntilStoreName() {
        return m_setRetainUntilStoreName;
    }

    private void setSetRetainUntilStoreName(String n) {
        m_setRetainUntilStoreName = n;
    }

    /**
     * Keeps the latest of the retain-until dates it is given; a null date changes nothing.
     */
    private static class RetainUntilAccumulator {
        RetainUntilAccumulator(IDfTime initial) {
            m_latest = initial;
        }

        /**
         * Null and null-date values are ignored, and a null or null-date current value is replaced
         * by any real date. After T1 and then an earlier T0, the result stays T1.
         */
        void update(IDfTime retainUntil) {
            if (retainUntil != null && !retainUntil.isNullDate()
                    && (m_latest == null || m_latest.isNullDate() || retainUntil.compareTo(m_latest) > 0))
                m_latest = retainUntil;
        }

        /**
         * Returns the initial value, null in prepareForCheckin, when no real date was ever given.
         */
        IDfTime get() {
            return m_latest;
        }

        private IDfTime m_latest;
    }

}
