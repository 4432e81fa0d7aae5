package com.seldevia.fc.client.content.impl;
import com.seldevia.fc.common.DfException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContentManager {
    /**
     * Shifts page numbers of content by a fixed delta; the content finder
     * registrations are deferred until all pages have been renumbered.
     */
    private class PageRenumberer {
        void renumberPage(IContent c, int position) throws DfException {
            ContentManager.access$500(ContentManager.this).unRegisterLink(c.getFormat().getName(),
                                              c.getPage(position),
                                              c.getPageModifier(position));

            c.setPage(position, c.getPage(position) + m_delta);

            m_pendingContentFinderRegistrations.add(
                new PendingContentFinderRegistration(c));
        }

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

        PageRenumberer(int delta) {
            m_pendingContentFinderRegistrations = new ArrayList<>();
            m_delta = delta;
        }
    }

    private class PendingContentFinderRegistration {
        void registerContent() throws DfException {
            ContentManager.access$500(ContentManager.this).registerContent(m_content);
        }

        private final IContent m_content;

        PendingContentFinderRegistration(IContent c) {
            m_content = c;
        }
    }

    private interface IContentOperation {
        public void doIt() throws DfException;
    }

    private class UnlinkPageContentOperation  implements IContentOperation {
        public void doIt() throws DfException {
            Iterator c = ContentManager.access$500(ContentManager.this).getPageContent(
                    ContentManager.access$400(ContentManager.this).getObjectSession(),
                                                           m_page);
            ContentManager.access$600(ContentManager.this, c, new Integer(m_page));
        }

        private final int m_page;

        UnlinkPageContentOperation(int page) {
            m_page = page;
        }
    }

    private class RenumberPagesContentOperation  implements IContentOperation {
        public void doIt() throws DfException {
            Iterator j = ContentManager.access$500(ContentManager.this).getOnOrAfterPageContent(
                    ContentManager.access$400(ContentManager.this).getObjectSession(),
                                                                    m_fromPage);
            ContentManager.access$700(ContentManager.this, j, m_fromPage);
        }

        private final int m_fromPage;

        RenumberPagesContentOperation(int fromPage) {
            m_fromPage = fromPage;
        }
    }
}
