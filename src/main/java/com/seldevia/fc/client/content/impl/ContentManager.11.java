package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.DfSysObjectException;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSysObjectRetention;
import com.seldevia.fc.client.content.impl.storePicker.SaveStorePicker;
import com.seldevia.fc.client.impl.IFormat;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.client.impl.util.TransactionalFunctorWithRetry;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.Functor;
import com.seldevia.fc.impl.util.StringUtil;
import java.util.Iterator;

/**
 * This is the class that handles associating sysobjects with contents.
 */
final public class ContentManager 
{
   
   public void removeRendition(final String formatName, final int pageNumber, final String pageModifier, final boolean atomic) 
      throws DfException  
   { 
      verifyPageModifier(pageModifier);
      if (!m_object.isContentAccessSupported(true, pageNumber))
          throw DfSysObjectException.newCantHaveContentException(m_object);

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
      verifyNotBatchAndChangedContentSameFormatAndPage(formatName, pageNumber, /**batch **/ false);

      // Translates empty modifiers into the space character.
      String queryPageModifier = pageModifier;
      if (queryPageModifier != null && queryPageModifier.length() == 0) {
          queryPageModifier = " ";
      }

      Iterator i = m_contentFinder.getRenditions(m_object.getObjectSession(), formatName, pageNumber, queryPageModifier);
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
            m_object.resetContentManager();
         }
      }
   }

   public void bindFile(final int page, final IDfId originatorSysObjectId, final int attachedPage) 
      throws DfException  
   { 
      verifyContentAccessSupported(true, page);
      verifyValidPageNumberForNewPrimaryContent(page);

      ISession session = m_object.getObjectSession();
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
      IDfId contentId = session.getDocbaseApi().originalContent(originatorSysObjectId, attachedPage);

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
      
      (new SetPageCountSetter(null)).setPageCount(page);
      m_contentFinder.registerContent(content);
      addSetfileAuditRecord("bindfile", content, page);

      /**
       * If the source content store has retention enabled and the source object
       * has a retain until date set, copy that date to this object.
       */
      if (content.getStore().isRetentionEnabled())
      {
          if ( !originatorSysObject.getRetainUntilDate().isNullDate() )
          {
              m_object.setRetainUntilDate(originatorSysObject.getRetainUntilDate());
          }
      }
   }

   
   public void prepareForSave()
      throws DfException 
   {
      SaveStorePicker sp = new SaveStorePicker(m_object, getSetRetainUntilStoreName());

      IContent primaryContent = m_contentFinder.getContentOrNullIfNotCached(m_object.getContentsId());
      // Prepare the primary content first
      if (primaryContent != null)
         prepareAContentForSave(sp, primaryContent);
      // then all rest contents
      Iterator i = m_contentFinder.getAllChangedContent().iterator();
      while (i.hasNext()) {
         IContent c = (IContent)i.next();
         if (c != primaryContent)  // Skip the primary
            prepareAContentForSave(sp, c);
      }
   }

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
      
      if(c.isNew() && c.getRendition() == 0)
      {
         if( !c.getFormat().getObjectId().equals(parentFormat.getObjectId()) )
         {
            c.setFormat(parentFormat);
            c.setFullFormat(parentFormat.getName());
         }
      }
   }
   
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
             throw DfSysObjectException.newMigrateContentFailed(m_object, session.getMessage(1));
          }
      } finally {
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
      if ( getSetRetainUntilStoreName() != null ) {
          migrateContent(getSetRetainUntilStoreName());
      }
   }

    private final ISysObject m_object;
    private final ContentFinder m_contentFinder;
}
