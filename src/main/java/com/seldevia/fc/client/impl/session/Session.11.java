package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.DfDeadlockException;
import com.seldevia.fc.client.DfIdNotFoundException;
import com.seldevia.fc.client.DfNoMatchException;
import com.seldevia.fc.client.DfObjectNotFoundException;
import com.seldevia.fc.client.DfPathNotFoundException;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.distributed.DfMissingReplicaException;
import com.seldevia.fc.client.distributed.impl.IReference;
import com.seldevia.fc.client.distributed.impl.ReferenceFinder;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Every public method follows the same tracing wrapper: a before hook, an afterReturning hook
 * given the result, and an afterThrowing hook, after which the exception is rethrown unchanged.
 */
final class Session implements IDfSession, ISession {

	/**
	 * Each lookup method passes its own static part when it builds its join point.
	 */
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

	public IDfId getIdByQualificationEx(String qualification, boolean enforceUniqueness) throws DfException {
		// The join point is built at most once per call and only while tracing is enabled, and the
		// before, after-returning and after-throwing hooks share it.
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_78, this, this, qualification, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			if (qualification == null) {
				throw new NullPointerException("qualification");
			}
			// The qualification is appended verbatim, so callers must quote and escape any
			// literals in it. For example "dm_folder where any r_folder_path = '/A'" becomes
			// "select r_object_id from dm_folder where any r_folder_path = '/A'".
			String dql = ("select r_object_id from " + qualification);
			int deadlockCount = 0;
			IDfId tracee;
			try {
				for (;;) {
					try {
						ITypedDataIterator iter = query(dql, true, true);
						try {
							if (!iter.hasNext()) {
								throw new DfNoMatchException(qualification);
							}
							ITypedData row = iter.next();
							if (enforceUniqueness && (iter.hasNext())) {
								DfException.newMultipleObjectsQualify(qualification, getDocbaseName());
							}
							tracee = row.getId("r_object_id");
						} finally {
							// The iterator is closed on every path, including no match and the
							// uniqueness check, before the loop either breaks or retries.
							iter.close();
						}
						break;
					} catch (DfDeadlockException e) {
						// Only deadlocks outside a transaction are counted, since inside one the
						// next check rethrows regardless of the count.
						if (!(isTransactionActive())) {
							deadlockCount++;
						}
						// Inside a transaction a deadlock is always rethrown at once. Outside one,
						// with a maximum of 3 retries, the fourth deadlock in a row is rethrown,
						// so there are at most four query attempts.
						if ((isTransactionActive()) || (deadlockCount > DfPreferences.getInstance().getSessionMaxDeadlockRetries())) {
							throw e;
						}
					} catch (DfObjectNotFoundException e) {
						throw e;
					} catch (DfException e) {
						throw DfException.newQueryFailException(dql, e);
					}
				}
			} finally {
				// This runs whether the lookup finally succeeds or fails, so any retried deadlock
				// leaves an informational message on the session.
				if ((deadlockCount > 0))
					addMessage(0, "DM_SESSION_I_DEADLOCK_RETRY", null);
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_78, this, this, qualification, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_78, this, this, qualification, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	public IDfPersistentObject getObjectByQualificationWithInterface(String qualification, String extraInterfaceName) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_79, this, this, qualification, extraInterfaceName);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			// This is checked before the query runs, so a null interface name never reaches the
			// repository.
			if (extraInterfaceName == null) {
				throw new NullPointerException("extraInterfaceName");
			}
			IPersistentObject obj = (IPersistentObject) getObjectByQualification(qualification);
			IPersistentObject tracee;
			// When nothing matches, null is returned and no interface is attached.
			if (obj != null) {
				tracee = obj.getObjectFactory().attachExtraInterface(obj, extraInterfaceName);
			} else {
				tracee = null;
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_79, this, this, qualification, extraInterfaceName);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_79, this, this, qualification, extraInterfaceName);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	public IDfPersistentObject getReplicaForMaster(IDfId masterId) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_80, this, this, masterId);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			IReference mr = ReferenceFinder.getForReplicaMasterId(masterId, this);
			IDfPersistentObject tracee;
			try {
				tracee = getObject(mr.getMirrorObjectId());
			} catch (DfObjectNotFoundException objNotFoundEx) {
				// A master whose mirror object no longer exists is reported with both the mirror
				// id and the master id.
				throw DfMissingReplicaException.newMissingReplicaException(mr.getMirrorObjectId(), masterId, objNotFoundEx);
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_80, this, this, masterId);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_80, this, this, masterId);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	public IDfPersistentObject getObjectByQualification(String qualification) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_81, this, this, qualification);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			IDfPersistentObject tracee;
			try {
				// Uniqueness is not enforced, so when several objects qualify one of them is
				// returned. A missing object gives null, and other DfExceptions still propagate.
				tracee = getObjectByQualificationEx(qualification, false);
			} catch (DfObjectNotFoundException e) {
				tracee = null;
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_81, this, this, qualification);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_81, this, this, qualification);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	public IDfPersistentObject getObjectByQualificationEx(String qualification, boolean enforceUniqueness) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_82, this, this, qualification, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			int tries = 0;
			// The object found by the query may be gone before it is fetched; query again a few times.
			while (true) {
				IDfId id = getIdByQualificationEx(qualification, enforceUniqueness);
				// Message entries are saved before the fetch and put back only when it succeeds,
				// so messages added by a successful fetch do not stay on the connection.
				List oldMsgEntries = getDocbaseConnection().saveMessageEntries();
				IDfPersistentObject tracee;
				try {
					tracee = getObject(id);
					getDocbaseConnection().restoreMessageEntries(oldMsgEntries);
				} catch (DfObjectNotFoundException e) {
					tries++;
					// The fifth consecutive not-found is rethrown, so at most five query-and-fetch
					// rounds run. Each round re-runs the query and may resolve to a different id.
					if (tries == 5)
						throw e;
					continue;
				}
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (tjp == null)
						tjp = Factory.makeJP(ajc$tjp_82, this, this, qualification, Conversions.booleanObject(enforceUniqueness));
					aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
				}
				return tracee;
			}
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_82, this, this, qualification, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	public IDfPersistentObject getObjectByPath(String objectPath) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_83, this, this, objectPath);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			IDfSysObject tracee;
			try {
				// A missing object yields null instead of an exception, and duplicates are not
				// rejected.
				tracee = getObjectByPathEx(objectPath, false);
			} catch (DfObjectNotFoundException e) {
				tracee = null;
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_83, this, this, objectPath);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_83, this, this, objectPath);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	public IDfSysObject getObjectByPathEx(String objectPath, boolean enforceUniqueness) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_84, this, this, objectPath, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			if (objectPath == null) {
				throw new NullPointerException("objectPath");
			}
			// "/Cabinet/Sub/doc.txt" splits at index 12 into folder "/Cabinet/Sub" and name
			// "doc.txt". A path whose only slash is at index 0, or that has no slash, is looked up
			// as a folder path instead. A trailing slash leaves an empty object_name.
			int i = objectPath.lastIndexOf("/");
			IDfSysObject tracee;
			if (i > 0) {
				// The capacity of path length plus 64 leaves room for the fixed DQL text around
				// the escaped parts.
				tracee = (IDfSysObject) getObjectByQualificationEx(new StringBuffer(objectPath.length() + 64).append("dm_sysobject where folder ").append("('").append(DfUtil.escapeQuotedString(objectPath.substring(0, i))).append("')").append(" and object_name = '").append(DfUtil.escapeQuotedString(objectPath.substring(i + 1))).append('\'').toString(), enforceUniqueness);
			} else {
				tracee = getFolderByPathEx(objectPath, enforceUniqueness);
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_84, this, this, objectPath, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_84, this, this, objectPath, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	public IDfFolder getFolderByPath(String folderPath) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_85, this, this, folderPath);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			IDfFolder tracee;
			try {
				// A missing folder yields null instead of an exception, and duplicate matches are
				// not rejected.
				tracee = getFolderByPathEx(folderPath, false);
			} catch (DfObjectNotFoundException e) {
				tracee = null;
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_85, this, this, folderPath);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_85, this, this, folderPath);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	public IDfFolder getFolderByPathEx(String folderPath, boolean enforceUniqueness) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_86, this, this, folderPath, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			if (folderPath == null) {
				throw new NullPointerException("folderPath");
			}
			// ANY matches a folder when any of its r_folder_path values equals the path, so a
			// folder with several paths is found by each of them.
			IDfFolder tracee = (IDfFolder) getObjectByQualificationEx(new StringBuffer(folderPath.length() + 64).append("dm_folder where any r_folder_path = '").append(DfUtil.escapeQuotedString(folderPath)).append('\'').toString(), enforceUniqueness);
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_86, this, this, folderPath, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_86, this, this, folderPath, Conversions.booleanObject(enforceUniqueness));
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}

	public IDfFolder getFolderBySpecification(String folderSpec) throws DfException {
		JoinPoint tjp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_87, this, this, folderSpec);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
			}
			IDfFolder tracee;
			// A string that parses as an object id is always looked up by id, never as a path.
			if (DfId.isObjectId(folderSpec)) {
				IDfId id = new DfId(folderSpec);
				try {
					tracee = (IDfFolder) getObject(id);
				} catch (ClassCastException e) {
					throw new DfIdNotFoundException(id, "Folder", e);
				} catch (DfObjectNotFoundException e) {
					// The not-found exception itself is dropped and only its cause is kept.
					throw new DfIdNotFoundException(id, "Folder", e.getCause());
				}
			} else {
				IDfFolder folder = getFolderByPath(folderSpec);
				// Unlike getFolderByPath, a path that matches nothing throws here instead of
				// returning null.
				if (folder == null) {
					throw new DfPathNotFoundException(folderSpec, "Folder");
				}
				tracee = folder;
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_87, this, this, folderSpec);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tracee, tjp);
			}
			return tracee;
		} catch (Throwable localThrowable2) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (tjp == null)
					tjp = Factory.makeJP(ajc$tjp_87, this, this, folderSpec);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable2, tjp);
			}
			throw localThrowable2;
		}
	}
}
