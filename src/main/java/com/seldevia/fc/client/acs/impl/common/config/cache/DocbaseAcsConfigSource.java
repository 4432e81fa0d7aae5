/*
 * Assembles a DocbaseAcsConfig snapshot for one repository. It resolves the session tied to the
 * repository id, and when the repository supports ACS 5.3 it also reads ACS details and a change
 * stamp. It then asks a pluggable source for content-transfer settings. The default source picks
 * those settings by repository capability: it loads them from the repository only when ACS 6 is
 * supported, and falls back to a disabled setting if that load fails. The three-argument entry
 * point lets callers substitute the source, while the two-argument one uses a shared stateless
 * default.
 */
package com.seldevia.fc.client.acs.impl.common.config.cache;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.AcsFactory;
import com.seldevia.fc.client.acs.impl.common.config.cache.contenttransfer.ContentTransferInfo;
import com.seldevia.fc.client.acs.impl.common.config.cache.contenttransfer.ContentTransferInfoLoader;
import com.seldevia.fc.client.acs.impl.common.modification.AcsModificationManagers;
import com.seldevia.fc.client.acs.impl.common.modification.IModificationManager;
import com.seldevia.fc.client.acs.internal.IDocbaseId;
import com.seldevia.fc.client.impl.Docbase;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;

class DocbaseAcsConfigSource {

    static DocbaseAcsConfig getDocbaseAcsConfig(final IDfSession dfSession,
            final IDocbaseId docbaseId) throws DfException {
        return getDocbaseAcsConfig(dfSession, docbaseId,
                s_contentTransferInfoSource);
    }

    /**
     * Works on the session related to docbaseId rather than on dfSession itself, so every read
     * below goes to the same repository.
     */
    static DocbaseAcsConfig getDocbaseAcsConfig(final IDfSession dfSession,
            final IDocbaseId docbaseId,
            final IContentTransferInfoSource contentTransferInfoSource)
            throws DfException {

        final ISession session = AcsFactory.getRelatedSession(dfSession,
                docbaseId);

        final Docbase docbase = session.getDocbase();

        // Without ACS 5.3 support the config is built with a null info object and a change stamp
        // of 0.
        DocbaseAcsInfo docbaseAcsInfo = null;
        int vstamp = 0;

        if (docbase.isAcs53Supported()) {
            docbaseAcsInfo = DocbaseAcsInfo.getInstance(session);

            final String docbaseName = docbase.getName();
            final IModificationManager modificationManager = AcsModificationManagers.getAcsConfig(docbaseName);
            // The change stamp comes from the per-repository modification manager, looked up by
            // repository name.
            vstamp = modificationManager.getCurrentChangeStamp(session);
        }

        // Content-transfer settings are fetched whether or not ACS 5.3 is supported, since the
        // source handles each capability case itself.
        final ContentTransferInfo contentTransferInfo = contentTransferInfoSource.getContentTransferInfo(
                session, docbase);

        return new DocbaseAcsConfig(docbaseId, docbase, docbaseAcsInfo,
                contentTransferInfo, vstamp);
    }

    private static final IContentTransferInfoSource s_contentTransferInfoSource = new ContentTransferInfoSource();

    /**
     * doesn't exposed to outside
     */
    interface IContentTransferInfoSource {

        ContentTransferInfo getContentTransferInfo(ISession session,
                Docbase docbase);
    }

    private static class ContentTransferInfoSource implements
            IContentTransferInfoSource {

        private ContentTransferInfoSource() {
            super();
        }

        public ContentTransferInfo getContentTransferInfo(
                final ISession session, final Docbase docbase) {

            ContentTransferInfo contentTransferInfo;
            if (docbase.isAcs6DocbaseSupported()) {

                try {
                    contentTransferInfo = ContentTransferInfoLoader.getContentTransferInfo(session);
                } catch (DfException ex) {
                    final String docbaseName = docbase.getName();
                    DfLogger.error(
                            DocbaseAcsConfig.class,
                            "DFC_ACS_CONFIG_OBJECT_ERROR",
                            new String[] {
                                    "dm_cont_transfer_config",
                                    docbaseName }, ex);
                    // lets assume acs is not supported
                    contentTransferInfo = new ContentTransferInfo(false);
                }
            } else if (docbase.isAcs53Supported()) {
                // ACS 5.3 without ACS 6 needs no repository read, and transfer support is assumed.
                contentTransferInfo = new ContentTransferInfo(true);
            } else {

                // for safety
                contentTransferInfo = new ContentTransferInfo(false);
            }

            return contentTransferInfo;
        }
    }
}
