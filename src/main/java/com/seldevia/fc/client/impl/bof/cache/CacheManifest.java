/*
 * Keeps an XML manifest, content.xml, in one cache directory, shared between processes through an
 * interprocess lock on content.lck next to it. The manifest records cached modules as Entry
 * elements and cached file paths, with last-accessed times, in a FilesInventory. The public
 * operations are synchronized: they call syncDocumentAndAcquireLockIfNeeded to reparse the file
 * when its timestamp or size has changed, then work on the cached DOM in m_document, call
 * serialize after a change, and release the lock in a finally block. Reads give up the lock as
 * soon as the document is current, while writes hold it until their finally block. A missing,
 * empty or unparseable file is rebuilt with no entries and an inventory rescanned from disk, and
 * purgeUnusedFiles deletes inventory files that no entry references and that have not been touched
 * within the interval.
 */
package com.seldevia.fc.client.impl.bof.cache;

import com.seldevia.fc.client.impl.bof.registry.ModuleType;
import com.seldevia.fc.client.internal.bof.util.XMLUtils;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfInterProcessLockFactory;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.security.action.GetResourceAsStreamAction;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.internal.xml.IXMLParserFactory;
import com.seldevia.fc.internal.xml.IXMLSerializer;
import com.seldevia.fc.internal.xml.XMLUtilsFactory;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * An instance is bound to one cache directory and one docbase. The lock object and the parsed
 * document are cached per instance, so two instances on the same directory coordinate only through
 * the file lock and the timestamp-and-size check in the sync step. Most methods run inside the
 * same tracing wrapper, whose advice calls do not change their results.
 */
public final class CacheManifest {

	/**
	 * Points to content.xml inside the cache directory. Its parent directory is the root that
	 * recoverCacheContentInventory scans when the manifest is rebuilt.
	 */
	private java.io.File m_xmlfile;
	/**
	 * Created lazily by acquireLock from the lockFile path and then reused for the life of the
	 * instance. Its lock count decides whether acquireLock and releaseLock act at all.
	 */
	private com.seldevia.fc.common.IDfInterProcessLock m_lock;
	/**
	 * Used only when purging: its deleteFileAndParentDirectoryIfPossible result decides whether an
	 * inventory node is dropped from the manifest.
	 */
	private DefaultLocalAccessor m_localAccessor;
	/**
	 * Path of content.lck in the same directory as content.xml. It is handed to the lock factory
	 * the first time the lock is needed.
	 */
	private java.lang.String lockFile;
	/**
	 * Together with m_lastSize, holds the timestamp and length of content.xml as of the last parse
	 * or serialize. A difference from the disk makes the next sync reparse, and serialize zeroes
	 * both after a failed write so that the reparse happens.
	 */
	private long m_lastModified;
	private long m_lastSize;
	/**
	 * Docbase name copied into each CachedModuleMetadata that processEntryNode builds. It is never
	 * written to the XML.
	 */
	private java.lang.String m_docbase;
	/**
	 * Minimum age, in milliseconds, that an inventory file's last-accessed time must reach before
	 * a purge may delete the file. It is set once in the constructor.
	 */
	private long m_safeToDeleteinterval;
	/**
	 * Cached DOM of content.xml. It is null until the first sync or rebuild and is replaced
	 * wholesale on each reparse or autoRecover, so node references must not be held across calls.
	 */
	private org.w3c.dom.Document m_document;
	/**
	 * Names of the manifest and its lock inside the cache directory. CacheContentFilter excludes
	 * any path that contains either string.
	 */
	private static final java.lang.String CACHE_CONTENT_FILE_NAME = "content.xml";
	private static final java.lang.String CACHE_CONTENT_LOCK_FILE_NAME = "content.lck";
	private static final java.lang.String CACHE_CONTENT_SCHEMA_FILE_NAME = "CacheContent.xsd";
	/**
	 * Classpath location of the schema, built from the package path plus the schema file name.
	 * CacheSchemaEntityResolver loads it for whatever entity the parser requests.
	 */
	private static final java.lang.String XSD_PATH = "com/seldevia/fc/client/impl/bof/cache/".concat("CacheContent.xsd");

	/**
	 * Root element name and the root attribute that holds the master version stamp. A newly built
	 * manifest sets that attribute to "0".
	 */
	private static final java.lang.String CACHE_CONTENT_ELEM_TAG = "CacheContent";
	private static final java.lang.String MASTER_STAMP_ATTR = "MasterVersionStamp";

	/**
	 * The two children of the root: module entries, and the inventory of files with the
	 * last-accessed times that purging works from.
	 */
	private static final java.lang.String ENTRIES_ELEM_TAG = "Entries";
	private static final java.lang.String FILES_INVENTORY_ELEM_TAG = "FilesInventory";

	/**
	 * Tag and attribute names inside an Entry. processEntryNode matches child element names
	 * against these same strings exactly, so reader and writer must agree on them.
	 */
	private static final String ENTRY_ELEM_TAG = "Entry";
	private static final String OBJECT_NAME_ATTR = "ObjectName";
	private static final String LAST_ACCESSED_ATTR = "ObjectLastAccessed";
	private static final String OBJECT_ID_ATTR = "ObjectId";
	private static final String FILES_ELEM_TAG = "Files";
	private static final String FILE_ELEM_TAG = "File";
	private static final String IMPE_CLASS_ELEM_TAG = "ImplClass";
	private static final String VERSION_STAMP_ELEM_TAG = "VersionStamp";
	private static final String BOF_OBJECT_TYPE_ELEM_TAG = "ObjectType";
	private static final String INTERFACES_ELEM_TAG = "Interfaces";
	private static final java.lang.String INTERFACE_ELEM_TAG = "Interface";
	private static final java.lang.String DEPENDENCY_ELEM_TAG ="Dependency";
	private static final java.lang.String DEPENDENCIES_ELEM_TAG = "Dependencies";
	private static final java.lang.String BOF_VERSION_ELEM_TAG = "BofVersion";

	/**
	 * Attributes of a File element. IsArchive and IsSandboxed hold "true" or "false", written with
	 * String.valueOf and read back as booleans.
	 */
	private static final java.lang.String FILE_PATH_ATTR = "FilePath";
	private static final java.lang.String IS_ARCHIVED_ATTR = "IsArchive";
	private static final java.lang.String IS_SANDBOXED_ATTR = "IsSandboxed";

	/**
	 * Privileged holds a boolean as text, PrivilegeRoles wraps Role children, and MinDFCVersion is
	 * written as empty text when the value is absent.
	 */
	private static final java.lang.String PRIVILEGE_ROLES_ELEM_TAG = "PrivilegeRoles";
	private static final java.lang.String PRIVILEGED_ELEM_TAG = "Privileged";
	private static final java.lang.String ROLE_ELEM_TAG = "Role";
	private static final java.lang.String MIN_DFC_VERSION_ELEM_TAG = "MinDFCVersion";
	/**
	 * Static join-point descriptors for the tracing advice. They are assigned in the static
	 * initializer and passed to Factory.makeJP only when tracing is enabled.
	 */
	private static final org.aspectj.lang.JoinPoint.StaticPart jpInit;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpList;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpRemove;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpGetByName;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpGetByVersion;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpCreateOrUpdate;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpUpdateMasterStamp;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpGetMasterStamp;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpUpdateLastAccessed;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpPurgeUnusedFiles;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpFindAndDeleteUnusedFiles;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpIsSafeToDelete;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpFilesInUse;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpAcquireLock;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpReleaseLock;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpInitCacheContentFile;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpSyncDocument;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpAutoRecover;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpCloseInputStream;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpSerialize;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpCloseOutputStream;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpCreateElementWithText;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpBuildStringList;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpConstructFileElement;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpUpdateInventoryList;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpConstructInventoryElement;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpGetInterfaceNames;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpGetDependencies;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpGetPrivilegeRoles;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpGetFiles;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpExtractFileList;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpProcessEntryNode;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpRecoverInventory;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpFindObject;
	private static final org.aspectj.lang.JoinPoint.StaticPart jpConstructor;

	/**
	 * Only builds paths and stores its collaborators: no file is read, created or locked here.
	 * m_document therefore stays null until init or the first operation syncs it. A null cachePath
	 * becomes the text "null" through String.valueOf rather than failing.
	 */
	public CacheManifest(com.seldevia.fc.client.impl.bof.cache.DefaultLocalAccessor localAccessor, java.lang.String cachePath, java.lang.String docbase)
	{
		// Built lazily, at most once per call and only when tracing is on, then shared by the
		// before, after-returning and after-throwing advice.
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			// Tracing pattern used throughout: BaseTracingAspect.ajc$if_0() gates the before
			// advice here, the after-returning advice just before the return, and the
			// after-throwing advice in the catch. The catch then rethrows the original throwable
			// unchanged.
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructor, this, this, new Object[] {
						localAccessor, cachePath, docbase
					});
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			m_xmlfile = null;
			lockFile = null;
			// Example: cachePath "/tmp/cache" on a Unix-like system gives /tmp/cache/content.xml
			// here and /tmp/cache/content.lck on the next line.
			m_xmlfile = new File((new StringBuilder(String.valueOf(cachePath))).append(File.separator).append("content.xml").toString());
			lockFile = (new StringBuilder(String.valueOf(cachePath))).append(File.separator).append("content.lck").toString();
			m_docbase = docbase;
			m_localAccessor = localAccessor;
			// one day in milliseconds
			m_safeToDeleteinterval = 0x5265c00L;
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructor, this, this, new Object[] {
						localAccessor, cachePath, docbase
					});
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
			}
			return;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructor, this, this, new Object[] {
						localAccessor, cachePath, docbase
					});
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Creates content.xml under the interprocess lock if the file is missing or empty. An existing
	 * non-empty file is neither rebuilt nor parsed, so m_document can still be null afterwards;
	 * the other public operations parse the file on demand.
	 */
	public synchronized void init()
		throws DfException
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpInit, this, this);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			try
			{
				// acquireLock sits inside the try so that the finally still runs releaseLock if
				// taking the lock fails. releaseLock does nothing when the lock is null or not
				// held.
				acquireLock();
				// With false, an existing non-empty file is kept; a rebuild happens only when the
				// file is absent or zero bytes long.
				initCacheContentFile(false);
			}
			finally
			{
				// Released even when the build or write throws, so a failed init does not leave
				// other processes blocked on content.lck.
				releaseLock();
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = null;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpInit, this, this);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpInit, this, this);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Returns metadata for entries whose module type equals one of typeFilter's values, or for all
	 * entries when typeFilter is null. An empty array matches nothing and gives an empty list.
	 * Results follow document order, and an entry is added at most once even if the filter repeats
	 * a type.
	 */
	public synchronized Collection<CachedModuleMetadata> list(ModuleType[] typeFilter)
		throws DfException
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpList, this, this, (Object) typeFilter);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			List<CachedModuleMetadata> returnList;
			try
			{
				// Read mode: the document is current and the lock is already released when this
				// returns. The walk below is therefore protected by this method's synchronized
				// monitor, not by the file lock.
				syncDocumentAndAcquireLockIfNeeded(false);
				returnList = new ArrayList<CachedModuleMetadata>();
				Element rootElement = m_document.getDocumentElement();
				Node entriesNode = XMLUtils.getFirstElementByTagName(rootElement, "Entries");
				NodeList entries = XMLUtils.getNodeList(entriesNode, "Entry");
				// A null or empty entry list leaves returnList empty; the method returns a list,
				// not null, in that case too.
				if(entries != null && entries.getLength() != 0)
				{
					int i = 0;
					do
					{
						if(i >= entries.getLength())
							break;
						Node entry = entries.item(i);
						CachedModuleMetadata cachedObject = processEntryNode(entry);
						if(cachedObject != null)
						{
							// Example: with typeFilter {A, B} and an entry of type B, j=0 fails,
							// j=1 matches, the entry is added and the inner loop stops at once.
							if(typeFilter != null)
							{
								int j = 0;
								do
								{
									if(j >= typeFilter.length)
										break;
									if(cachedObject.getModuleType().equals(typeFilter[j]))
									{
										returnList.add(cachedObject);
										break;
									}
									j++;
								} while(true);
							} else
							{
								// A null filter keeps every parsed entry regardless of its module
								// type.
								returnList.add(cachedObject);
							}
						}
						i++;
					} while(true);
				}
			}
			finally
			{
				// After a read sync this release is a no-op, because releaseLock acts only at
				// count 1. It covers a failure in sync's file-creation step, which runs before
				// sync's own finally block.
				releaseLock();
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpList, this, this, (Object) typeFilter);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnList, joinpoint);
			}
			return returnList;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpList, this, this, (Object) typeFilter);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Deletes the first Entry whose ObjectName equals name, whatever its ObjectId, and writes the
	 * file only if an entry was removed. The entry's files stay in FilesInventory and on disk;
	 * purgeUnusedFiles deletes them later, once they are unreferenced and old enough.
	 */
	public synchronized void remove(java.lang.String name)
		throws DfException
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpRemove, this, this, name);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			try
			{
				// Write mode keeps the lock from here until the finally, so no other process's
				// write can land between the lookup, the removal and the serialize.
				syncDocumentAndAcquireLockIfNeeded(true);
				Element rootElement = m_document.getDocumentElement();
				Node entry = findObject(name, null);
				// When no entry has this name, nothing changes and the file is not rewritten.
				if(entry != null)
				{
					Node entriesNode = XMLUtils.getFirstElementByTagName(rootElement, "Entries");
					// Only this one node is removed; if several entries share the name, the later
					// ones remain.
					entriesNode.removeChild(entry);
					// A failed write leaves the DOM without the entry while the file still has it.
					// The zeroed timestamp then makes the next sync reparse the disk copy.
					serialize();
				}
			}
			finally
			{
				releaseLock();
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = null;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpRemove, this, this, name);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpRemove, this, this, name);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Looks up by name alone by delegating with a null second argument. The nested call re-enters
	 * the same monitor, which Java's reentrant locking allows.
	 */
	public synchronized CachedModuleMetadata get(java.lang.String name)
		throws DfException
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetByName, this, this, name);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// Null when no entry carries this name.
			CachedModuleMetadata metadata = get(name, null);
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetByName, this, this, name);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(metadata, joinpoint);
			}
			return metadata;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetByName, this, this, name);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Returns the first entry whose ObjectName equals name and, when version is not null, whose
	 * ObjectId attribute equals version; returns null when none matches. Each call builds a new
	 * CachedModuleMetadata from the XML, so changing the result does not change the manifest.
	 */
	public synchronized CachedModuleMetadata get(java.lang.String name, java.lang.String version)
		throws DfException
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetByVersion, this, this, name, version);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			CachedModuleMetadata metadata;
			try
			{
				// Read mode: the lock is gone after this call. The finally release matters only if
				// sync failed while creating the file.
				syncDocumentAndAcquireLockIfNeeded(false);
				// The second argument is compared with the stored ObjectId text, not with
				// BofVersion.
				Node entry = findObject(name, version);
				if(entry == null)
					metadata = null;
				else
					metadata = processEntryNode(entry);
			}
			finally
			{
				releaseLock();
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetByVersion, this, this, name, version);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(metadata, joinpoint);
			}
			return metadata;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetByVersion, this, this, name, version);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Replaces any entry that has the same object name with a new Entry appended at the end of
	 * Entries, built from metadata. It also refreshes the inventory timestamps of the entry's
	 * files and writes the file once. The old entry's inventory nodes are kept, so files the new
	 * version no longer lists become purge candidates after the interval.
	 */
	public synchronized void createOrUpdate(com.seldevia.fc.client.impl.bof.cache.InboundModuleMetadata metadata)
		throws DfException
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpCreateOrUpdate, this, this, metadata);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			try
			{
				// The lock spans the whole update, so no other process can write between the
				// removal of the old entry and the serialize.
				syncDocumentAndAcquireLockIfNeeded(true);
				Element rootElement = m_document.getDocumentElement();
				Node entriesNode = XMLUtils.getFirstElementByTagName(rootElement, "Entries");
				Node filesInventoryNode = XMLUtils.getFirstElementByTagName(rootElement, "FilesInventory");
				// Matched by name only, so an update that carries a different ObjectId still
				// replaces the previous entry instead of adding a second one.
				Node oldEntry = findObject(metadata.getObjectName(), null);
				if(oldEntry != null)
					entriesNode.removeChild(oldEntry);
				// Children are added in a fixed order below. processEntryNode reads them by tag
				// name, so the same tag strings must be used on both sides or the fields read back
				// as null.
				Element newEntry = m_document.createElement("Entry");
				entriesNode.appendChild(newEntry);
				newEntry.setAttribute("ObjectName", metadata.getObjectName());
				// getId() supplies the text stored in ObjectId, which get(name, version) compares
				// against and processEntryNode wraps back into a DfId.
				newEntry.setAttribute("ObjectId", metadata.getObjectId().getId());
				Element implClass = createElementWithText(m_document, "ImplClass", metadata.getImplementationClassName());
				newEntry.appendChild(implClass);
				Element versionStamp = createElementWithText(m_document, "VersionStamp", metadata.getVersionStamp());
				newEntry.appendChild(versionStamp);
				Element bofVersion = createElementWithText(m_document, "BofVersion", metadata.getVersion());
				newEntry.appendChild(bofVersion);
				Element objectType = createElementWithText(m_document, "ObjectType", metadata.getModuleType().getName());
				newEntry.appendChild(objectType);
				// Registering the files here stamps each path in the inventory with the current
				// time, which postpones its purge by a full interval.
				Element files = constructFileElementAndUpdateInventory(filesInventoryNode, metadata.getFiles());
				// Both list builders return an element even for an empty input, so an empty
				// wrapper element is written rather than omitted.
				if(files != null)
					newEntry.appendChild(files);
				Element interfaces = buildStringList(m_document, "Interfaces", "Interface", metadata.getInterfaceNames());
				if(interfaces != null)
					newEntry.appendChild(interfaces);
				Element depList = buildStringList(m_document, "Dependencies", "Dependency", metadata.getDependencies());
				if(depList != null)
					newEntry.appendChild(depList);
				// Stored as "true" or "false", which processEntryNode parses back with
				// Boolean.valueOf.
				Element privileged = createElementWithText(m_document, "Privileged", String.valueOf(metadata.isPrivileged()));
				newEntry.appendChild(privileged);
				Element privilegeRoles = buildStringList(m_document, "PrivilegeRoles", "Role", metadata.getPrivilegeRoles());
				if(privilegeRoles != null)
					newEntry.appendChild(privilegeRoles);
				// A null minimum version is written as empty text rather than leaving the element
				// out.
				Element minDFCVersion = createElementWithText(m_document, "MinDFCVersion", StringUtil.nullToEmpty(metadata.getMinDFCVersion()));
				newEntry.appendChild(minDFCVersion);
				// A single write covers the whole update. If it fails, the DOM holds the new entry
				// while the file does not, and the zeroed timestamp and size make the next sync
				// reparse the disk copy.
				serialize();
			}
			finally
			{
				releaseLock();
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = null;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpCreateOrUpdate, this, this, metadata);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpCreateOrUpdate, this, this, metadata);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Overwrites the MasterVersionStamp attribute on the root and writes the file. The value is
	 * stored exactly as given, and getVersionMasterStamp returns it unchanged.
	 */
	public synchronized void updateVersionMasterStamp(java.lang.String masterVersionStamp)
		throws DfException
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpUpdateMasterStamp, this, this, masterVersionStamp);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			try
			{
				syncDocumentAndAcquireLockIfNeeded(true);
				Element rootElement = m_document.getDocumentElement();
				// Setting the attribute replaces any earlier stamp, including the "0" that a
				// rebuilt manifest starts with.
				rootElement.setAttribute("MasterVersionStamp", masterVersionStamp);
				serialize();
			}
			finally
			{
				releaseLock();
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = null;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpUpdateMasterStamp, this, this, masterVersionStamp);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpUpdateMasterStamp, this, this, masterVersionStamp);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Returns the root's MasterVersionStamp text. A newly created or auto-recovered manifest
	 * returns "0". Per DOM, a root without the attribute yields an empty string, not null.
	 */
	public synchronized java.lang.String getVersionMasterStamp()
		throws DfException
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetMasterStamp, this, this);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			String masterStamp;
			try
			{
				syncDocumentAndAcquireLockIfNeeded(false);
				Element rootElement = m_document.getDocumentElement();
				// Read after the lock has been released; the method's monitor keeps other threads
				// of this instance from replacing m_document meanwhile.
				masterStamp = rootElement.getAttribute("MasterVersionStamp");
			}
			finally
			{
				releaseLock();
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = masterStamp;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetMasterStamp, this, this);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return masterStamp;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetMasterStamp, this, this);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Raises ObjectLastAccessed on inventory File nodes to the times in fileslastAccessed, a map
	 * from java.net.URL keys to Long milliseconds. A time only moves forward: a stored 1000 with a
	 * map value of 1500 becomes 1500, while a map value of 900 leaves 1000.
	 */
	public synchronized void updateLastAccessedTimes(Map fileslastAccessed)
		throws DfException
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpUpdateLastAccessed, this, this, fileslastAccessed);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// A null or empty map returns at once, without locking, parsing or writing.
			if(fileslastAccessed != null && fileslastAccessed.size() != 0)
			{
				try
				{
					syncDocumentAndAcquireLockIfNeeded(true);
					Element rootElement = m_document.getDocumentElement();
					Node filesInventoryNode = XMLUtils.getFirstElementByTagName(rootElement, "FilesInventory");
					NodeList files = XMLUtils.getNodeList(filesInventoryNode, "File");
					if(files != null)
					{
						for(int i = 0; i < files.getLength(); i++)
						{
							Node file = files.item(i);
							NamedNodeMap attributes = file.getAttributes();
							// The lookup key is built as new File(path).toURL(), so callers must
							// form their keys the same way or the file is skipped. A malformed URL
							// surfaces as DfException.
							java.net.URL url = (new File(XMLUtils.getAttributeValue(attributes, "FilePath"))).toURL();
							// Files missing from the map keep their stored time.
							Long timeFromMap = (Long)fileslastAccessed.get(url);
							if(timeFromMap != null)
							{
								long timeFromElem = XMLUtils.getAttributeValueAsLong(attributes, "ObjectLastAccessed");
								// Strictly greater, so an equal time causes no change.
								if(timeFromMap.longValue() > timeFromElem)
									XMLUtils.setAttributeValue(attributes, "ObjectLastAccessed", timeFromMap.toString());
							}
						}

						// The file is rewritten whenever the inventory list exists, even when no
						// time actually changed.
						serialize();
					}
				}
				catch(java.net.MalformedURLException e)
				{
					// The lock is still released by the finally below before the exception leaves
					// the method.
					throw new DfException(e);
				}
				finally
				{
					releaseLock();
				}
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = null;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpUpdateLastAccessed, this, this, fileslastAccessed);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpUpdateLastAccessed, this, this, fileslastAccessed);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Deletes cache files that the inventory lists, that no entry references and whose last access
	 * is older than the interval, then writes the manifest only if at least one was removed. A
	 * file whose deletion fails stays in the inventory and is tried again on a later purge.
	 */
	public synchronized void purgeUnusedFiles()
		throws DfException
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpPurgeUnusedFiles, this, this);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			try
			{
				syncDocumentAndAcquireLockIfNeeded(true);
				Element rootElement = m_document.getDocumentElement();
				Node entriesNode = XMLUtils.getFirstElementByTagName(rootElement, "Entries");
				Node filesInventoryNode = XMLUtils.getFirstElementByTagName(rootElement, "FilesInventory");
				// Entries and inventory come from the same freshly synced document, so files
				// referenced by an entry that another process added are counted as in use.
				boolean anyFilesRemoved = findAndDeleteUnusedFiles(entriesNode, filesInventoryNode);
				// No removal means no write, so the file's timestamp stays unchanged for other
				// processes' change checks.
				if(anyFilesRemoved)
					serialize();
			}
			finally
			{
				releaseLock();
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = null;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpPurgeUnusedFiles, this, this);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpPurgeUnusedFiles, this, this);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Returns true when at least one inventory node was removed. The in-use list is built once
	 * before the loop. A file is deleted through m_localAccessor first, and its inventory node is
	 * dropped and logged only when that call reports success.
	 */
	private boolean findAndDeleteUnusedFiles(Node entriesNode, Node inventoryNode)
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpFindAndDeleteUnusedFiles, this, this, entriesNode, inventoryNode);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			boolean anyFilesRemoved = false;
			// A null inventory list skips all work and returns false.
			NodeList files = XMLUtils.getNodeList(inventoryNode, "File");
			if(files != null)
			{
				// File.equals compares abstract pathnames, so a path stored in an entry and one in
				// the inventory match only when written in the same form; rebuilt inventory paths
				// are absolute.
				List<File> filesInUse = getListOfFilesCurrentlyInUse(entriesNode);
				for(int i = 0; i < files.getLength(); i++)
				{
					Node file = files.item(i);
					NamedNodeMap attributes = file.getAttributes();
					long lastAccessed = XMLUtils.getAttributeValueAsLong(attributes, "ObjectLastAccessed");
					// Recently touched files are skipped before any check that touches the disk.
					if(!isSafeToDelete(lastAccessed))
						continue;
					File deleteCandidate = new File(XMLUtils.getAttributeValue(attributes, "FilePath"));
					// The in-use test runs first, and && stops there, so a referenced file is
					// never passed to the deleter.
					if(!filesInUse.contains(deleteCandidate) && m_localAccessor.deleteFileAndParentDirectoryIfPossible(deleteCandidate))
					{
						anyFilesRemoved = true;
						// The node is dropped only after the disk delete succeeded, so the
						// manifest does not lose track of a file that is still present.
						inventoryNode.removeChild(file);
						String params[] = new String[1];
						params[0] = deleteCandidate.getAbsolutePath();
						// The absolute path of the deleted file is the single parameter of the log
						// message.
						DfLogger.info(this, "DFC_BOF_FILE_REMOVED", params, null);
					}
				}

			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = Conversions.booleanObject(anyFilesRemoved);
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpFindAndDeleteUnusedFiles, this, this, entriesNode, inventoryNode);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return anyFilesRemoved;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpFindAndDeleteUnusedFiles, this, this, entriesNode, inventoryNode);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Returns true when lastTimeAccessed is strictly older than now minus m_safeToDeleteinterval.
	 * Example: with the one-day interval and now = 1,000,000,000,000, the cutoff is
	 * 999,913,600,000; a time of 999,900,000,000 returns true, while 999,913,600,000 itself
	 * returns false. A stored time of 0 is old enough at any present-day clock.
	 */
	private boolean isSafeToDelete(long lastTimeAccessed)
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpIsSafeToDelete, this, this, Conversions.longObject(lastTimeAccessed));
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// Compares in milliseconds on the local clock, so a stored time later than now, for
			// example from another host's clock, keeps the file until the clock passes it by a
			// full interval.
			boolean safe = System.currentTimeMillis() - m_safeToDeleteinterval > lastTimeAccessed;
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				java.lang.Object obj = Conversions.booleanObject(safe);
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpIsSafeToDelete, this, this, Conversions.longObject(lastTimeAccessed));
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return safe;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpIsSafeToDelete, this, this, Conversions.longObject(lastTimeAccessed));
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Collects the File paths of all Entry elements into one list. Duplicates are kept, which
	 * matters only for list size, because the caller uses nothing but contains.
	 */
	private List<File> getListOfFilesCurrentlyInUse(Node entriesNode)
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpFilesInUse, this, this, entriesNode);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			List<File> filesInUse = new ArrayList<File>();
			NodeList entries = XMLUtils.getNodeList(entriesNode, "Entry");
			if(entries != null)
			{
				for(int i = 0; i < entries.getLength(); i++)
				{
					Node entry = entries.item(i);
					// The name check guards the cast to Element for whatever getNodeList returns.
					if(entry.getNodeName().equals("Entry"))
						filesInUse.addAll(extractFileListFromEntryNode((Element)entry));
				}

			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpFilesInUse, this, this, entriesNode);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(filesInUse, joinpoint);
			}
			return filesInUse;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpFilesInUse, this, this, entriesNode);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Takes the interprocess lock on content.lck unless this instance already holds it. Because
	 * acquire runs only at count 0, the up to three calls one write sync can make (for file
	 * creation, write mode and reparse) still acquire the lock once.
	 */
	private void acquireLock()
		throws DfException
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpAcquireLock, this, this);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// Created on first use from the lock file path and kept for later calls.
			if(m_lock == null)
				m_lock = DfInterProcessLockFactory.getInstance().getNewLock(lockFile);
			// A thrown acquire propagates as DfException through the tracing catch; the callers'
			// finally blocks then call releaseLock, which finds the count not at 1 and does
			// nothing.
			if(m_lock.getLockCount() == 0)
				m_lock.acquire();
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = null;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpAcquireLock, this, this);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpAcquireLock, this, this);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Releases only when the count is exactly 1. It does nothing when the lock was never created,
	 * never taken or already released, so callers can call it unconditionally in finally blocks,
	 * including after a read sync that already released.
	 */
	private void releaseLock()
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpReleaseLock, this, this);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// The null check covers the paths where acquireLock was never reached.
			if(m_lock != null && m_lock.getLockCount() == 1)
				m_lock.release();
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = null;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpReleaseLock, this, this);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpReleaseLock, this, this);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Builds and writes a new empty manifest when content.xml is absent, zero bytes long, or
	 * overwriteExistingFile is true; otherwise it does nothing and leaves m_document as it is.
	 * Callers hold the interprocess lock: init and sync take it first, and autoRecover is reached
	 * only from the parse step of sync, which has taken it.
	 */
	private synchronized void initCacheContentFile(boolean overwriteExistingFile)
		throws DfException
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpInitCacheContentFile, this, this, Conversions.booleanObject(overwriteExistingFile));
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// Example: an existing 2 KB file with overwriteExistingFile false skips the block; the
			// same file with true is replaced.
			if(!m_xmlfile.exists() || m_xmlfile.length() == 0L || overwriteExistingFile)
			{
				IXMLParserFactory parserFactory = (new XMLUtilsFactory()).getParserFactory();
				// The new document replaces m_document, discarding any entries the old tree held.
				m_document = parserFactory.getDOMParser().newDocument();
				Element rootElement = m_document.createElement("CacheContent");
				m_document.appendChild(rootElement);
				// A new manifest starts with master stamp "0", which getVersionMasterStamp then
				// returns.
				rootElement.setAttribute("MasterVersionStamp", "0");
				// These attributes point readers at CacheContent.xsd, which
				// CacheSchemaEntityResolver serves from the classpath whatever location is
				// requested.
				rootElement.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
				rootElement.setAttribute("xsi:noNamespaceSchemaLocation", "CacheContent.xsd");
				Element entries = m_document.createElement("Entries");
				rootElement.appendChild(entries);
				Element inventory = m_document.createElement("FilesInventory");
				rootElement.appendChild(inventory);
				// Rescans the cache directory so that files left from before the rebuild are
				// tracked again, each stamped with the current time. With no entry referencing
				// them, a purge can delete them once the interval has passed.
				recoverCacheContentInventory(m_xmlfile.getParentFile(), inventory);
				// Writing here also records the file's timestamp and size, which the next sync
				// compares against.
				serialize();
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				java.lang.Object obj = null;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpInitCacheContentFile, this, this, Conversions.booleanObject(overwriteExistingFile));
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpInitCacheContentFile, this, this, Conversions.booleanObject(overwriteExistingFile));
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Brings m_document up to date with the file on disk. It creates the file if needed, takes the
	 * lock for writes, and parses again under the lock when the cached mtime or size differs. A
	 * parse error rebuilds an empty manifest. The finally block closes any open stream and, for a
	 * read, releases the lock when its count is 1; a write keeps it until the caller releases it.
	 */
	private void syncDocumentAndAcquireLockIfNeeded(boolean isWriteOperation)
		throws DfException
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpSyncDocument, this, this, Conversions.booleanObject(isWriteOperation));
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// File creation runs before the guarded try below, so a failure here skips this
			// method's finally; the callers' own finally blocks release the lock instead.
			if(!m_xmlfile.exists() || m_xmlfile.length() == 0L)
			{
				acquireLock();
				initCacheContentFile(false);
			}
			// Write mode takes the lock now and keeps it after return; the caller's finally
			// releases it.
			if(isWriteOperation)
				acquireLock();
			InputStream inputStream = null;
			// Snapshot of the disk state, compared with the values recorded at the last parse or
			// serialize.
			long currentLastModified = m_xmlfile.lastModified();
			long currentSize = m_xmlfile.length();
			try
			{
				// reparse only when the file on disk differs from the cached document
				if(m_document == null || m_lastModified != currentLastModified || m_lastSize != currentSize)
				{
					// A read also takes the lock for the parse, so it does not overlap a serialize
					// that another process runs under the same lock; the finally gives it back.
					acquireLock();
					IXMLParserFactory parserFactory = (new XMLUtilsFactory()).getParserFactory();
					// The error handler turns any parser warning or error into a SAXException, and
					// the resolver supplies the bundled schema.
					DocumentBuilder parser = parserFactory.getDOMParser(true);
					// Without this handler, parser warnings and non-fatal errors would not stop
					// the parse, and a damaged manifest could be loaded instead of being rebuilt.
					parser.setErrorHandler(new CacheContentErrorHandler());
					parser.setEntityResolver(new CacheSchemaEntityResolver());
					inputStream = new FileInputStream(m_xmlfile);
					m_document = parser.parse(inputStream);
					// Set only after the parse succeeds; on the SAXException path, the serialize
					// in autoRecover sets them instead.
					m_lastModified = currentLastModified;
					m_lastSize = currentSize;
				}
			}
			catch(SAXException e)
			{
				// An unreadable or invalid manifest is not an error for the caller: it is replaced
				// with an empty one whose inventory is rescanned, which loses every entry and
				// resets the master stamp to "0".
				autoRecover();
			}
			catch(IOException e)
			{
				DfLogger.warn(this, "DFC_BOF_IO_EXCEPTION", null, e);
				// I/O failures, including a file that vanished after the checks above, are logged
				// and surfaced as DfException without any recovery.
				throw new DfException(e);
			}
			finally
			{
				// Runs on success and on failure alike; a close failure becomes a DfException
				// thrown from here.
				closeInputStream(inputStream);
				// Reads drop the lock as soon as the document is current; writes keep it for their
				// caller.
				if(!isWriteOperation)
					releaseLock();
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = null;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpSyncDocument, this, this, Conversions.booleanObject(isWriteOperation));
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpSyncDocument, this, this, Conversions.booleanObject(isWriteOperation));
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Discards the manifest by forcing initCacheContentFile to rebuild and rewrite it even though
	 * the file exists and is not empty. It runs while sync holds the lock taken for the parse.
	 */
	private void autoRecover()
		throws DfException
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpAutoRecover, this, this);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// true bypasses the existence and size check, which would otherwise keep the damaged
			// file.
			initCacheContentFile(true);
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = null;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpAutoRecover, this, this);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpAutoRecover, this, this);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Closes the stream if one was opened; null, as when no reparse happened, is skipped. Unlike
	 * closeOutputStream, a close failure here is logged and then rethrown as DfException.
	 */
	private void closeInputStream(InputStream inputStream)
		throws DfException
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpCloseInputStream, this, this, inputStream);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			try
			{
				// Null whenever the document was already current or the stream failed to open.
				if(inputStream != null)
					inputStream.close();
			}
			catch(IOException e)
			{
				DfLogger.warn(this, "DFC_BOF_IO_EXCEPTION", null, e);
				// Thrown from sync's finally, so it reaches the caller of the public operation.
				throw new DfException(e);
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = null;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpCloseInputStream, this, this, inputStream);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpCloseInputStream, this, this, inputStream);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Writes m_document over content.xml and records the file's timestamp and length for later
	 * change checks. Callers hold the interprocess lock. FileOutputStream truncates the file when
	 * it opens, so the content is complete only after the serializer has finished.
	 */
	private void serialize()
		throws DfException
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpSerialize, this, this);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// A null tree means no sync or rebuild has run yet; this is reported as an unchecked
			// exception, not as DfException.
			if(m_document == null)
				throw new RuntimeException("Trying to serialize a null dom tree");
			OutputStream outputStream = null;
			try
			{
				// Opening truncates the existing file to zero bytes before anything is written.
				outputStream = new FileOutputStream(m_xmlfile);
				IXMLSerializer serializer = (new XMLUtilsFactory()).getXMLSerializer();
				serializer.setOutputStream(outputStream);
				serializer.serialize(m_document);
				// These values let this instance's next sync compare against its own write.
				m_lastModified = m_xmlfile.lastModified();
				m_lastSize = m_xmlfile.length();
			}
			catch(IOException e)
			{
				// Zeroing forces a mismatch on the next sync, so it reparses whatever reached the
				// disk instead of trusting the in-memory tree; if the file was left empty, sync
				// rebuilds it instead.
				m_lastModified = 0L;
				m_lastSize = 0L;
				throw new DfException(e);
			}
			finally
			{
				// A close failure is only logged, so it does not change the outcome of serialize.
				closeOutputStream(outputStream);
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = null;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpSerialize, this, this);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpSerialize, this, this);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Closes the stream if it is not null; an IOException is logged and swallowed, so the outcome
	 * of serialize is decided by the write itself.
	 */
	private void closeOutputStream(OutputStream os)
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpCloseOutputStream, this, this, os);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			try
			{
				if(os != null)
					os.close();
			}
			catch(IOException e)
			{
				// Logged at warning level with the exception attached, and no exception leaves
				// this method.
				DfLogger.warn(this, "DFC_BOF_IO_EXCEPTION", null, e);
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = null;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpCloseOutputStream, this, this, os);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpCloseOutputStream, this, this, os);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Returns a detached element with one text child. The caller must append it.
	 */
	private Element createElementWithText(Document doc, java.lang.String tagName, java.lang.String text)
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpCreateElementWithText, this, this, new Object[] {
						doc, tagName, text
					});
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			Element element = doc.createElement(tagName);
			// Null text becomes an empty string, so the element is still written and reads back as
			// empty.
			element.appendChild(doc.createTextNode(text != null ? text : ""));
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = element;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpCreateElementWithText, this, this, new Object[] {
						doc, tagName, text
					});
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return element;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpCreateElementWithText, this, this, new Object[] {
						doc, tagName, text
					});
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Returns a parentTagName element with one childTagName text element per value, in list order;
	 * an empty list gives an empty wrapper. The children are made by
	 * XMLUtils.createElementWithText rather than this class's helper, so that helper decides how a
	 * null value is handled.
	 */
	private Element buildStringList(Document doc, java.lang.String parentTagName, java.lang.String childTagName, List<String> values)
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpBuildStringList, this, this, new Object[] {
						doc, parentTagName, childTagName, values
					});
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			Element listNode = doc.createElement(parentTagName);
			// Example: parent "Interfaces", child "Interface" and values [p, q] give an Interfaces
			// element with two Interface children whose texts are p and q.
			for(String value : values)
				listNode.appendChild(XMLUtils.createElementWithText(doc, childTagName, value));

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = listNode;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpBuildStringList, this, this, new Object[] {
						doc, parentTagName, childTagName, values
					});
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return listNode;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpBuildStringList, this, this, new Object[] {
						doc, parentTagName, childTagName, values
					});
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Builds the entry's Files element from bofFiles and, for each path, refreshes or adds the
	 * matching FilesInventory node through updateInventoryList. The inventory is changed before
	 * the entry is appended, and both changes land in the same serialize of createOrUpdate.
	 */
	private Element constructFileElementAndUpdateInventory(Node filesInventoryNode, com.seldevia.fc.client.impl.bof.cache.InboundModuleMetadata.BofFile bofFiles[])
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructFileElement, this, this, filesInventoryNode, bofFiles);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			Element listNode = m_document.createElement("Files");
			// An empty array gives an empty Files element and leaves the inventory unchanged.
			// Example: two BofFiles give two File children and two inventory updates.
			for(int i = 0; i < bofFiles.length; i++)
			{
				com.seldevia.fc.client.impl.bof.cache.InboundModuleMetadata.BofFile bofFile = bofFiles[i];
				Element fileNode = m_document.createElement("File");
				fileNode.setAttribute("FilePath", bofFile.getFilePath());
				fileNode.setAttribute("IsArchive", String.valueOf(bofFile.isArchive()));
				fileNode.setAttribute("IsSandboxed", String.valueOf(bofFile.isSandbox()));
				listNode.appendChild(fileNode);
				// Keyed by the path string exactly as given, so the inventory and the entry hold
				// the same text for the same file.
				updateInventoryList(filesInventoryNode, bofFile.getFilePath());
			}

			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = listNode;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructFileElement, this, this, filesInventoryNode, bofFiles);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return listNode;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructFileElement, this, this, filesInventoryNode, bofFiles);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Adds at most one new node per call: an exact string match on FilePath refreshes that node's
	 * ObjectLastAccessed to now, and otherwise a new node is appended. Example: with inventory
	 * a.jar and b.jar, path b.jar refreshes the second node, while c.jar appends a third. If
	 * duplicates already exist, only the first is refreshed.
	 */
	private void updateInventoryList(Node filesInventoryNode, java.lang.String filePath)
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpUpdateInventoryList, this, this, filesInventoryNode, filePath);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			NodeList fileInventoryList = XMLUtils.getNodeList(filesInventoryNode, "File");
			// A null list means no File nodes are known yet, so the path is simply appended.
			if(fileInventoryList != null)
			{
				// touch the existing inventory entry, or add a new one when the path is not listed yet
				int i = 0;
				do
				{
					if(i >= fileInventoryList.getLength())
					{
						filesInventoryNode.appendChild(constructFileInventoryElement(filePath));
						break;
					}
					Node childNode = fileInventoryList.item(i);
					NamedNodeMap attributes = childNode.getAttributes();
					// Plain string equality, so two spellings of the same path count as different
					// files here.
					if(XMLUtils.getAttributeValue(attributes, "FilePath").equals(filePath))
					{
						NamedNodeMap fileAttributes = childNode.getAttributes();
						// Refreshing to now defers this file's purge by a full interval from this
						// moment.
						XMLUtils.setAttributeValue(fileAttributes, "ObjectLastAccessed", String.valueOf(System.currentTimeMillis()));
						break;
					}
					i++;
				} while(true);
			} else
			{
				filesInventoryNode.appendChild(constructFileInventoryElement(filePath));
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = null;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpUpdateInventoryList, this, this, filesInventoryNode, filePath);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpUpdateInventoryList, this, this, filesInventoryNode, filePath);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Creates a detached inventory File element stamped with the current time in milliseconds as
	 * decimal text; a clock of 1,000,000 ms gives "1000000".
	 */
	private Element constructFileInventoryElement(java.lang.String path)
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructInventoryElement, this, this, path);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			Element fileElem = m_document.createElement("File");
			fileElem.setAttribute("FilePath", path);
			// Used both for new paths and for files rediscovered on a rebuild, so both count as
			// freshly used.
			fileElem.setAttribute("ObjectLastAccessed", String.valueOf(System.currentTimeMillis()));
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = fileElem;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructInventoryElement, this, this, path);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return fileElem;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructInventoryElement, this, this, path);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Reads the text of the Interface children of an Interfaces element into a new list in
	 * document order. A missing list gives an empty result, never null.
	 */
	private List<String> getInterfaceNames(Node listNode)
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetInterfaceNames, this, this, listNode);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			List<String> result = new ArrayList<String>();
			NodeList childNodes = XMLUtils.getNodeList(listNode, "Interface");
			if(childNodes != null)
			{
				for(int i = 0; i < childNodes.getLength(); i++)
				{
					Node childNode = childNodes.item(i);
					// XMLUtils.getNodeValue decides what text a child yields; the value is added
					// even if it is empty.
					result.add(XMLUtils.getNodeValue(childNode));
				}

			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetInterfaceNames, this, this, listNode);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
			}
			return result;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetInterfaceNames, this, this, listNode);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Same shape as getInterfaceNames, for Dependency children; it reads back what buildStringList
	 * wrote in createOrUpdate, in the same order.
	 */
	private List<String> getDependencies(Node listNode)
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetDependencies, this, this, listNode);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			List<String> result = new ArrayList<String>();
			NodeList childNodes = XMLUtils.getNodeList(listNode, "Dependency");
			if(childNodes != null)
			{
				for(int i = 0; i < childNodes.getLength(); i++)
				{
					Node childNode = childNodes.item(i);
					result.add(XMLUtils.getNodeValue(childNode));
				}

			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetDependencies, this, this, listNode);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
			}
			return result;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetDependencies, this, this, listNode);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Same shape as getInterfaceNames, for Role children of a PrivilegeRoles element; the list is
	 * new on each call and empty when no Role children exist.
	 */
	private List<String> getPrivilegeRoles(Node listNode)
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetPrivilegeRoles, this, this, listNode);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			List<String> result = new ArrayList<String>();
			NodeList childNodes = XMLUtils.getNodeList(listNode, "Role");
			if(childNodes != null)
			{
				for(int i = 0; i < childNodes.getLength(); i++)
				{
					Node childNode = childNodes.item(i);
					result.add(XMLUtils.getNodeValue(childNode));
				}

			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetPrivilegeRoles, this, this, listNode);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
			}
			return result;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetPrivilegeRoles, this, this, listNode);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Turns the File children of an entry's Files element into CachedModuleMetadata.BofFile
	 * objects. Each restores the path as a File and the two flags from their "true" or "false"
	 * text. Unlike extractFileListFromEntryNode, it keeps the archive and sandbox flags.
	 */
	private List<CachedModuleMetadata.BofFile> getFiles(Node listNode)
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetFiles, this, this, listNode);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			List<CachedModuleMetadata.BofFile> result = new ArrayList<CachedModuleMetadata.BofFile>();
			NodeList childNodes = XMLUtils.getNodeList(listNode, "File");
			if(childNodes != null)
			{
				for(int i = 0; i < childNodes.getLength(); i++)
				{
					Node childNode = childNodes.item(i);
					NamedNodeMap attributes = childNode.getAttributes();
					// The path string is wrapped in a File as stored, without making it absolute.
					com.seldevia.fc.client.impl.bof.cache.CachedModuleMetadata.BofFile file = new com.seldevia.fc.client.impl.bof.cache.CachedModuleMetadata.BofFile(new File(XMLUtils.getAttributeValue(attributes, "FilePath")), XMLUtils.getAttributeValueAsBoolean(attributes, "IsArchive"), XMLUtils.getAttributeValueAsBoolean(attributes, "IsSandboxed"));
					result.add(file);
				}

			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetFiles, this, this, listNode);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
			}
			return result;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpGetFiles, this, this, listNode);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Returns only the paths of one entry's files, for the in-use test used when purging.
	 */
	private Collection<File> extractFileListFromEntryNode(Element entryNode)
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpExtractFileList, this, this, entryNode);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			List<File> files = new ArrayList<File>();
			// A Files child must exist; createOrUpdate writes one for every entry it creates, even
			// when the entry has no files.
			NodeList childNodes = XMLUtils.getFirstElementByTagName(entryNode, "Files").getChildNodes();
			if(childNodes != null)
			{
				for(int i = 0; i < childNodes.getLength(); i++)
				{
					Node node = childNodes.item(i);
					// Case-insensitive match. Text and other non-element children are skipped
					// because their names differ or, as the next check covers, because their
					// attributes are null.
					if(node.getNodeName().equalsIgnoreCase("File"))
					{
						NamedNodeMap attributes = node.getAttributes();
						// Per DOM, only element nodes carry an attribute map; other node types
						// return null here.
						if(attributes != null)
							files.add(new File(XMLUtils.getAttributeValue(attributes, "FilePath")));
					}
				}

			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpExtractFileList, this, this, entryNode);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(files, joinpoint);
			}
			return files;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpExtractFileList, this, this, entryNode);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Rebuilds CachedModuleMetadata from one Entry: the name and id come from its attributes,
	 * everything else from child elements matched by exact tag name in any order. Missing children
	 * leave their fields null and privileged false; unknown children and text nodes are ignored;
	 * if a tag repeats, the last one wins. The docbase comes from m_docbase, and the fixed flags
	 * false and true are passed for every entry.
	 */
	private CachedModuleMetadata processEntryNode(Node entry)
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpProcessEntryNode, this, this, entry);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			NamedNodeMap attributes = entry.getAttributes();
			java.lang.String objectName = XMLUtils.getAttributeValue(attributes, "ObjectName");
			// The stored ObjectId text is wrapped in a DfId; createOrUpdate wrote that text with
			// IDfId.getId().
			IDfId objectId = new DfId(XMLUtils.getAttributeValue(attributes, "ObjectId"));
			boolean privileged = false;
			java.lang.String implClassName = null;
			java.lang.String versionStamp = null;
			java.lang.String version = null;
			java.lang.String minDFCVersion = null;
			com.seldevia.fc.client.impl.bof.registry.ModuleType moduleType = null;
			List interfaceNames = null;
			List dependencies = null;
			List files = null;
			List privilegeRoles = null;
			// Walks the direct children only; list contents are read by the helper methods below.
			NodeList entryChildNodes = entry.getChildNodes();
			int i = 0;
			do
			{
				if(i >= entryChildNodes.getLength())
					break;
				Node entryChild = entryChildNodes.item(i);
				// For ObjectType, ModuleType.get receives the text written from
				// getModuleType().getName(), which is how the module type survives the round trip.
				if(entryChild.getNodeName().equals("ImplClass"))
					implClassName = XMLUtils.getNodeValue(entryChild);
				else
				if(entryChild.getNodeName().equals("VersionStamp"))
					versionStamp = XMLUtils.getNodeValue(entryChild);
				else
				if(entryChild.getNodeName().equals("BofVersion"))
					version = XMLUtils.getNodeValue(entryChild);
				else
				if(entryChild.getNodeName().equals("ObjectType"))
					moduleType = com.seldevia.fc.client.impl.bof.registry.ModuleType.get(XMLUtils.getNodeValue(entryChild));
				else
				if(entryChild.getNodeName().equals("Interfaces"))
					interfaceNames = getInterfaceNames(entryChild);
				else
				if(entryChild.getNodeName().equals("Dependencies"))
					dependencies = getDependencies(entryChild);
				else
				if(entryChild.getNodeName().equals("Files"))
					files = getFiles(entryChild);
				else
				if(entryChild.getNodeName().equals("Privileged"))
					privileged = Boolean.valueOf(XMLUtils.getNodeValue(entryChild)).booleanValue();
				else
				if(entryChild.getNodeName().equals("PrivilegeRoles"))
					privilegeRoles = getPrivilegeRoles(entryChild);
				else
				if(entryChild.getNodeName().equals("MinDFCVersion"))
					minDFCVersion = XMLUtils.getNodeValue(entryChild);
				i++;
			} while(true);
			// Lists stay null, not empty, when their wrapper element is absent, while a wrapper
			// with no children gives an empty list.
			CachedModuleMetadata metadata = new CachedModuleMetadata(objectId, objectName, m_docbase, version, versionStamp, minDFCVersion, implClassName, interfaceNames, dependencies, moduleType, false, true, privileged, privilegeRoles, files);
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				java.lang.Object obj = metadata;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpProcessEntryNode, this, this, entry);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return metadata;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpProcessEntryNode, this, this, entry);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Walks the directory tree under root depth first, adding an inventory File node with the
	 * absolute path and the current time for each accepted non-directory entry. Directories are
	 * descended into but not listed themselves. A null listing, as for an unreadable directory, is
	 * skipped without error.
	 */
	private void recoverCacheContentInventory(File root, Element inventory)
		throws DfException
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpRecoverInventory, this, this, root, inventory);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// The filter drops any path that contains content.xml or content.lck, so the manifest
			// and its lock do not enter the inventory.
			File files[] = root.listFiles(new CacheContentFilter());
			if(files != null)
			{
				int count = files.length;
				int j = 0;
				while(j < count) 
				{
					File child = files[j];
					// Recursion appends to the same inventory element, so nested files end up flat
					// under FilesInventory.
					if(child.isDirectory())
						recoverCacheContentInventory(child, inventory);
					else
						inventory.appendChild(constructFileInventoryElement(child.getAbsolutePath()));
					j++;
				}
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = null;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpRecoverInventory, this, this, root, inventory);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpRecoverInventory, this, this, root, inventory);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Scans Entries in order for the first Entry whose ObjectName equals name and, unless version
	 * is null, whose ObjectId equals version; returns that node or null. It reads m_document
	 * directly, so callers must sync first.
	 */
	private Node findObject(java.lang.String name, java.lang.String version)
	{
		org.aspectj.lang.JoinPoint joinpoint = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpFindObject, this, this, name, version);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// m_document must not be null here; every caller runs
			// syncDocumentAndAcquireLockIfNeeded first.
			Element rootElement = m_document.getDocumentElement();
			Node entriesNode = XMLUtils.getFirstElementByTagName(rootElement, "Entries");
			NodeList entries = XMLUtils.getNodeList(entriesNode, "Entry");
			Node foundEntry = null;
			if(entries != null)
			{
				for(int i = 0; i < entries.getLength(); i++)
				{
					Node entry = entries.item(i);
					NamedNodeMap attributes = entry.getAttributes();
					// Example: with entries (X, id1) and (X, id2), findObject(X, null) returns the
					// first and findObject(X, id2) returns the second.
					if(XMLUtils.getAttributeValue(attributes, "ObjectName").equals(name) && (version == null || XMLUtils.getAttributeValue(attributes, "ObjectId").equals(version)))
					{
						foundEntry = entry;
						break;
					}
				}

			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				Object obj = foundEntry;
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpFindObject, this, this, name, version);
				tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
			}
			return foundEntry;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(joinpoint == null)
					joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpFindObject, this, this, name, version);
				tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	// rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
		throws T
	{
		// The cast to T is erased at run time, so the original throwable propagates unchanged. The
		// RuntimeException return type lets callers write throw rethrow(x) where a throw statement
		// is needed.
		throw (T) thrown;
	}

	/**
	 * Builds this class's tracing descriptors once, at class load, resolving the class by its
	 * name. Any failure propagates out of the initializer, so the class cannot be initialized.
	 */
	static 
	{
		try
		{
			// All descriptors share this factory, which is tied to the source file name and to
			// this class.
			org.aspectj.runtime.reflect.Factory factory = new Factory("CacheManifest.java", Class.forName("com.seldevia.fc.client.impl.bof.cache.CacheManifest"));
			jpInit = factory.makeSJP("method-execution", factory.makeMethodSig("21", "init", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "", "", "com.seldevia.fc.common.DfException:", "void"), 44);
			jpList = factory.makeSJP("method-execution", factory.makeMethodSig("21", "list", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "[Lcom.seldevia.fc.client.impl.bof.registry.ModuleType;:", "typeFilter:", "com.seldevia.fc.common.DfException:", "java.util.Collection"), 66);
			jpFindAndDeleteUnusedFiles = factory.makeSJP("method-execution", factory.makeMethodSig("2", "findAndDeleteUnusedFiles", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "org.w3c.dom.Node:org.w3c.dom.Node:", "entriesNode:inventoryNode:", "", "boolean"), 427);
			jpIsSafeToDelete = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isSafeToDelete", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "long:", "lastTimeAccessed:", "", "boolean"), 462);
			jpFilesInUse = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getListOfFilesCurrentlyInUse", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "org.w3c.dom.Node:", "entriesNode:", "", "java.util.List"), 468);
			jpAcquireLock = factory.makeSJP("method-execution", factory.makeMethodSig("2", "acquireLock", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "", "", "com.seldevia.fc.common.DfException:", "void"), 493);
			jpReleaseLock = factory.makeSJP("method-execution", factory.makeMethodSig("2", "releaseLock", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "", "", "", "void"), 508);
			jpInitCacheContentFile = factory.makeSJP("method-execution", factory.makeMethodSig("22", "initCacheContentFile", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "boolean:", "overwriteExistingFile:", "com.seldevia.fc.common.DfException:", "void"), 526);
			jpSyncDocument = factory.makeSJP("method-execution", factory.makeMethodSig("2", "syncDocumentAndAcquireLockIfNeeded", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "boolean:", "isWriteOperation:", "com.seldevia.fc.common.DfException:", "void"), 557);
			jpAutoRecover = factory.makeSJP("method-execution", factory.makeMethodSig("2", "autoRecover", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "", "", "com.seldevia.fc.common.DfException:", "void"), 618);
			jpCloseInputStream = factory.makeSJP("method-execution", factory.makeMethodSig("2", "closeInputStream", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "java.io.InputStream:", "inputStream:", "com.seldevia.fc.common.DfException:", "void"), 625);
			jpSerialize = factory.makeSJP("method-execution", factory.makeMethodSig("2", "serialize", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "", "", "com.seldevia.fc.common.DfException:", "void"), 644);
			jpRemove = factory.makeSJP("method-execution", factory.makeMethodSig("21", "remove", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "java.lang.String:", "name:", "com.seldevia.fc.common.DfException:", "void"), 124);
			jpCloseOutputStream = factory.makeSJP("method-execution", factory.makeMethodSig("2", "closeOutputStream", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "java.io.OutputStream:", "os:", "", "void"), 681);
			jpCreateElementWithText = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createElementWithText", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "org.w3c.dom.Document:java.lang.String:java.lang.String:", "doc:tagName:text:", "", "org.w3c.dom.Element"), 694);
			jpBuildStringList = factory.makeSJP("method-execution", factory.makeMethodSig("2", "buildStringList", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "org.w3c.dom.Document:java.lang.String:java.lang.String:java.util.List:", "doc:parentTagName:childTagName:values:", "", "org.w3c.dom.Element"), 701);
			jpConstructFileElement = factory.makeSJP("method-execution", factory.makeMethodSig("2", "constructFileElementAndUpdateInventory", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "org.w3c.dom.Node:[Lcom.seldevia.fc.client.impl.bof.cache.InboundModuleMetadata$BofFile;:", "filesInventoryNode:bofFiles:", "", "org.w3c.dom.Element"), 713);
			jpUpdateInventoryList = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateInventoryList", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "org.w3c.dom.Node:java.lang.String:", "filesInventoryNode:filePath:", "", "void"), 733);
			jpConstructInventoryElement = factory.makeSJP("method-execution", factory.makeMethodSig("2", "constructFileInventoryElement", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "java.lang.String:", "path:", "", "org.w3c.dom.Element"), 763);
			jpGetInterfaceNames = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getInterfaceNames", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "org.w3c.dom.Node:", "listNode:", "", "java.util.List"), 773);
			jpGetDependencies = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getDependencies", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "org.w3c.dom.Node:", "listNode:", "", "java.util.List"), 788);
			jpGetPrivilegeRoles = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getPrivilegeRoles", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "org.w3c.dom.Node:", "listNode:", "", "java.util.List"), 803);
			jpGetFiles = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getFiles", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "org.w3c.dom.Node:", "listNode:", "", "java.util.List"), 818);
			jpGetByName = factory.makeSJP("method-execution", factory.makeMethodSig("21", "get", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "java.lang.String:", "name:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.impl.bof.cache.CachedModuleMetadata"), 154);
			jpExtractFileList = factory.makeSJP("method-execution", factory.makeMethodSig("2", "extractFileListFromEntryNode", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "org.w3c.dom.Element:", "entryNode:", "", "java.util.Collection"), 839);
			jpProcessEntryNode = factory.makeSJP("method-execution", factory.makeMethodSig("2", "processEntryNode", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "org.w3c.dom.Node:", "entry:", "", "com.seldevia.fc.client.impl.bof.cache.CachedModuleMetadata"), 864);
			jpRecoverInventory = factory.makeSJP("method-execution", factory.makeMethodSig("2", "recoverCacheContentInventory", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "java.io.File:org.w3c.dom.Element:", "root:inventory:", "com.seldevia.fc.common.DfException:", "void"), 936);
			jpFindObject = factory.makeSJP("method-execution", factory.makeMethodSig("2", "findObject", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "java.lang.String:java.lang.String:", "name:version:", "", "org.w3c.dom.Node"), 957);
			jpConstructor = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "com.seldevia.fc.client.impl.bof.cache.DefaultLocalAccessor:java.lang.String:java.lang.String:", "localAccessor:cachePath:docbase:", ""), 987);
			jpGetByVersion = factory.makeSJP("method-execution", factory.makeMethodSig("21", "get", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "java.lang.String:java.lang.String:", "name:version:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.impl.bof.cache.CachedModuleMetadata"), 172);
			jpCreateOrUpdate = factory.makeSJP("method-execution", factory.makeMethodSig("21", "createOrUpdate", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "com.seldevia.fc.client.impl.bof.cache.InboundModuleMetadata:", "metadata:", "com.seldevia.fc.common.DfException:", "void"), 202);
			jpUpdateMasterStamp = factory.makeSJP("method-execution", factory.makeMethodSig("21", "updateVersionMasterStamp", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "java.lang.String:", "masterVersionStamp:", "com.seldevia.fc.common.DfException:", "void"), 292);
			jpGetMasterStamp = factory.makeSJP("method-execution", factory.makeMethodSig("21", "getVersionMasterStamp", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 309);
			jpUpdateLastAccessed = factory.makeSJP("method-execution", factory.makeMethodSig("21", "updateLastAccessedTimes", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "java.util.Map:", "fileslastAccessed:", "com.seldevia.fc.common.DfException:", "void"), 330);
			jpPurgeUnusedFiles = factory.makeSJP("method-execution", factory.makeMethodSig("21", "purgeUnusedFiles", "com.seldevia.fc.client.impl.bof.cache.CacheManifest", "", "", "com.seldevia.fc.common.DfException:", "void"), 392);
		}
		catch(Throwable throwable)
		{
			throw rethrow(throwable);
		}
	}

	/**
	 * Treats warnings, errors and fatal errors alike: it logs and then throws, so any parser
	 * complaint aborts the parse and sync falls back to autoRecover.
	 */
	private static class CacheContentErrorHandler
		implements ErrorHandler
	{

		private static final org.aspectj.lang.JoinPoint.StaticPart jpError;
		private static final org.aspectj.lang.JoinPoint.StaticPart jpFatalError;
		private static final org.aspectj.lang.JoinPoint.StaticPart jpWarning;
		private static final org.aspectj.lang.JoinPoint.StaticPart jpHandleError;
		private static final org.aspectj.lang.JoinPoint.StaticPart jpConstructor;

		/**
		 * Delegates to handleError, which always throws, so this method never returns normally.
		 */
		public void error(SAXParseException exception)
			throws SAXException
		{
			org.aspectj.lang.JoinPoint joinpoint = null;
			try
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpError, this, this, exception);
					tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
				}
				handleError(exception);
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					Object obj = null;
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpError, this, this, exception);
					tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
				}
				return;
			}
			catch(Throwable throwable)
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpError, this, this, exception);
					tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
				}
				throw throwable;
			}
		}

		/**
		 * A fatal error takes the same path; the resulting SAXException is what sync catches
		 * before calling autoRecover.
		 */
		public void fatalError(SAXParseException exception)
			throws SAXException
		{
			org.aspectj.lang.JoinPoint joinpoint = null;
			try
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpFatalError, this, this, exception);
					tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
				}
				handleError(exception);
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					Object obj = null;
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpFatalError, this, this, exception);
					tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
				}
				return;
			}
			catch(Throwable throwable)
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpFatalError, this, this, exception);
					tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
				}
				throw throwable;
			}
		}

		/**
		 * Even a warning aborts the parse here, so a manifest that produces only warnings is still
		 * rebuilt as empty.
		 */
		public void warning(SAXParseException exception)
			throws SAXException
		{
			org.aspectj.lang.JoinPoint joinpoint = null;
			try
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpWarning, this, this, exception);
					tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
				}
				handleError(exception);
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					Object obj = null;
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpWarning, this, this, exception);
					tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
				}
				return;
			}
			catch(Throwable throwable)
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpWarning, this, this, exception);
					tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
				}
				throw throwable;
			}
		}

		/**
		 * Logs the parse problem with its exception attached and wraps it in a new SAXException.
		 * It always throws, which is what stops the parser.
		 */
		private void handleError(SAXParseException exception)
			throws SAXException
		{
			org.aspectj.lang.JoinPoint joinpoint = null;
			try
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpHandleError, this, this, exception);
					tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
				}
				// The log text and the exception show which problem caused the manifest to be
				// abandoned.
				DfLogger.warn(this, "Unable to parse cache content file, system will abandon old file", null, exception);
				throw new SAXException(exception);
			}
			catch(Throwable throwable)
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpHandleError, this, this, exception);
					tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
				}
				throw throwable;
			}
		}

		/**
		 * Same helper as the outer class's, used by this class's static initializer to propagate a
		 * failure unchanged.
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
			throws T
		{
			throw (T) thrown;
		}

		/**
		 * Builds this handler's tracing descriptors at class load; a failure there prevents the
		 * handler class from initializing.
		 */
		static 
		{
			try
			{
				org.aspectj.runtime.reflect.Factory factory = new Factory("CacheManifest.java", Class.forName("com.seldevia.fc.client.impl.bof.cache.CacheManifest$CacheContentErrorHandler"));
				jpError = factory.makeSJP("method-execution", factory.makeMethodSig("1", "error", "com.seldevia.fc.client.impl.bof.cache.CacheManifest$CacheContentErrorHandler", "org.xml.sax.SAXParseException:", "exception:", "org.xml.sax.SAXException:", "void"), 1059);
				jpFatalError = factory.makeSJP("method-execution", factory.makeMethodSig("1", "fatalError", "com.seldevia.fc.client.impl.bof.cache.CacheManifest$CacheContentErrorHandler", "org.xml.sax.SAXParseException:", "exception:", "org.xml.sax.SAXException:", "void"), 1065);
				jpWarning = factory.makeSJP("method-execution", factory.makeMethodSig("1", "warning", "com.seldevia.fc.client.impl.bof.cache.CacheManifest$CacheContentErrorHandler", "org.xml.sax.SAXParseException:", "exception:", "org.xml.sax.SAXException:", "void"), 1070);
				jpHandleError = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleError", "com.seldevia.fc.client.impl.bof.cache.CacheManifest$CacheContentErrorHandler", "org.xml.sax.SAXParseException:", "exception:", "org.xml.sax.SAXException:", "void"), 1076);
				jpConstructor = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.impl.bof.cache.CacheManifest$CacheContentErrorHandler", "", "", ""), 1055);
			}
			catch(Throwable throwable)
			{
				throw rethrow(throwable);
			}
		}

		/**
		 * Private, so only the enclosing class creates handlers; sync makes a new one for each
		 * reparse. The body runs only tracing advice.
		 */
		private CacheContentErrorHandler()
		{
			org.aspectj.lang.JoinPoint joinpoint = null;
			try
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructor, this, this);
					tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
				}
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructor, this, this);
					tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
				}
				return;
			}
			catch(Throwable throwable)
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructor, this, this);
					tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
				}
				throw throwable;
			}
		}

	}


	// resolves every entity to the cache content schema bundled on the classpath
	private static class CacheSchemaEntityResolver
		implements EntityResolver
	{

		private static final org.aspectj.lang.JoinPoint.StaticPart jpResolveEntity;
		private static final org.aspectj.lang.JoinPoint.StaticPart jpConstructor;

		/**
		 * Ignores publicId and systemId and always returns the bundled CacheContent.xsd, loaded
		 * through this class's class loader inside AccessController.doPrivileged. A missing
		 * resource is logged and reported as IOException rather than returning null, so the parse
		 * does not go on without the schema.
		 */
		public InputSource resolveEntity(java.lang.String publicId, java.lang.String systemId)
			throws SAXException, IOException
		{
			org.aspectj.lang.JoinPoint joinpoint = null;
			try
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpResolveEntity, this, this, publicId, systemId);
					tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
				}
				// Looks the resource up with the class loader that loaded this nested class, at
				// XSD_PATH.
				GetResourceAsStreamAction resourceAction = new GetResourceAsStreamAction(getClass().getClassLoader(), XSD_PATH);
				// doPrivileged runs the lookup with this code's own permissions when a security
				// manager is active.
				InputStream schemaStream = AccessController.doPrivileged(resourceAction);
				// A null stream means the schema is not on the classpath.
				if(schemaStream == null)
				{
					DfLogger.error(this, "Unable to locate schema file 'com/seldevia/fc/client/impl/bof/cache/CacheContent.xsd' in the classpath.", null, null);
					throw new IOException((new StringBuilder("Unable to find schema file at ")).append(XSD_PATH).toString());
				}
				// The stream reaches the parser through the InputSource; this method does not
				// close it.
				InputSource source = new InputSource(schemaStream);
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					Object obj = source;
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpResolveEntity, this, this, publicId, systemId);
					tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
				}
				return source;
			}
			catch(Throwable throwable)
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpResolveEntity, this, this, publicId, systemId);
					tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
				}
				throw throwable;
			}
		}

		/**
		 * Same helper as the outer class's, used by this class's static initializer.
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
			throws T
		{
			throw (T) thrown;
		}

		/**
		 * Builds the resolver's tracing descriptors at class load.
		 */
		static 
		{
			try
			{
				org.aspectj.runtime.reflect.Factory factory = new Factory("CacheManifest.java", Class.forName("com.seldevia.fc.client.impl.bof.cache.CacheManifest$CacheSchemaEntityResolver"));
				jpResolveEntity = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resolveEntity", "com.seldevia.fc.client.impl.bof.cache.CacheManifest$CacheSchemaEntityResolver", "java.lang.String:java.lang.String:", "publicId:systemId:", "org.xml.sax.SAXException:java.io.IOException:", "org.xml.sax.InputSource"), 1042);
				jpConstructor = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.impl.bof.cache.CacheManifest$CacheSchemaEntityResolver", "", "", ""), 1038);
			}
			catch(Throwable throwable)
			{
				throw rethrow(throwable);
			}
		}

		/**
		 * Private, so only the enclosing class creates resolvers, one for each reparse in sync;
		 * the body runs only tracing advice.
		 */
		private CacheSchemaEntityResolver()
		{
			org.aspectj.lang.JoinPoint joinpoint = null;
			try
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructor, this, this);
					tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
				}
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructor, this, this);
					tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
				}
				return;
			}
			catch(Throwable throwable)
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructor, this, this);
					tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
				}
				throw throwable;
			}
		}

	}


	// skips the manifest and its lock file when rebuilding the inventory
	private static class CacheContentFilter
		implements FileFilter
	{

		private static final org.aspectj.lang.JoinPoint.StaticPart jpAccept;
		private static final org.aspectj.lang.JoinPoint.StaticPart jpConstructor;

		/**
		 * Accepts a path only if its absolute form contains neither content.lck nor content.xml.
		 * Example: cache/mod/lib.jar is accepted, cache/content.xml is rejected, and so are
		 * cache/content.xml.bak and a directory whose name contains content.xml, together with
		 * everything under it, since the walk does not descend into it.
		 */
		public boolean accept(File pathname)
		{
			org.aspectj.lang.JoinPoint joinpoint = null;
			try
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpAccept, this, this, pathname);
					tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
				}
				boolean accepted;
				// indexOf returns -1 when the text is absent, so <= -1 means not found; both names
				// must be absent for the path to be accepted.
				if(pathname.getAbsolutePath().indexOf("content.lck") <= -1 && pathname.getAbsolutePath().indexOf("content.xml") <= -1)
					accepted = true;
				else
					accepted = false;
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					java.lang.Object obj = Conversions.booleanObject(accepted);
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpAccept, this, this, pathname);
					tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
				}
				return accepted;
			}
			catch(Throwable throwable)
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpAccept, this, this, pathname);
					tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
				}
				throw throwable;
			}
		}

		/**
		 * Same helper as the outer class's, used by this class's static initializer.
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
			throws T
		{
			throw (T) thrown;
		}

		/**
		 * Builds the filter's tracing descriptors at class load.
		 */
		static 
		{
			try
			{
				org.aspectj.runtime.reflect.Factory factory = new Factory("CacheManifest.java", Class.forName("com.seldevia.fc.client.impl.bof.cache.CacheManifest$CacheContentFilter"));
				jpAccept = factory.makeSJP("method-execution", factory.makeMethodSig("1", "accept", "com.seldevia.fc.client.impl.bof.cache.CacheManifest$CacheContentFilter", "java.io.File:", "pathname:", "", "boolean"), 1028);
				jpConstructor = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.impl.bof.cache.CacheManifest$CacheContentFilter", "", "", ""), 1024);
			}
			catch(Throwable throwable)
			{
				throw rethrow(throwable);
			}
		}

		/**
		 * Private, so only the enclosing class creates filters, one for each directory level
		 * visited in recoverCacheContentInventory; the body runs only tracing advice.
		 */
		private CacheContentFilter()
		{
			org.aspectj.lang.JoinPoint joinpoint = null;
			try
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructor, this, this);
					tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
				}
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructor, this, this);
					tracingaspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
				}
				return;
			}
			catch(Throwable throwable)
			{
				if(BaseTracingAspect.ajc$if_0())
				{
					TracingAspect tracingaspect = TracingAspect.aspectOf();
					if(joinpoint == null)
						joinpoint = org.aspectj.runtime.reflect.Factory.makeJP(jpConstructor, this, this);
					tracingaspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
				}
				throw throwable;
			}
		}

	}

}
