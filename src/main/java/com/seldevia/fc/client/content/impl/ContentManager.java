package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.impl.ISysObject;
import java.util.List;

public final class ContentManager {

    private static final String _CONTENTS_CHANGED_ = "_CONTENTS_CHANGED_";
    private static final String _SETFILE_ = "_E_SETFILE_";
    private static final String _SETFILE_API_ = "_SETFILE_API_";
    private static final String _SETFILE_CONTID_ = "_SETFILE_CONTID_";
    private static final String _SETFILE_FORMAT_ = "_SETFILE_FORMAT_";
    private static final String _SETFILE_PAGE_ = "_SETFILE_PAGE_";
    private static final String _SETFILE_NAME_ = "_SETFILE_NAME_";
    private static final String BINDFILE = "bindfile";
    private static final String BATCH_FLAG = "BATCH_FLAG";
    private static final String _REMOVECONTENT_ = "_REMOVECONTENT_";
    private static final String _REMOVECONTENT_PAGE_ = "_REMOVECONTENT_PAGE_";
    private static final String _REMOVECONTENT_ID_ = "_REMOVECONTENT_ID_";
    private final ISysObject m_object;
    private final ContentFinder m_contentFinder;
    private List<ContentPair> m_checkinList;
    private List<IContent> m_transferForSaveAsNewList;
    private String m_setRetainUntilStoreName;

}
