package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.objectmanager.PersistentDataManager;
import com.seldevia.fc.client.impl.objectmanager.PersistentObjectManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Package-private session bound to one docbase connection. Each public method runs its body
 * between before, after-returning and after-throwing tracing calls, keyed by that method's own
 * static join point part.
 */
final class Session implements IDfSession, ISession {

	private SessionManager m_sessionManager;

	/**
	 * Fixed for the session's lifetime. Its content connection decides whether a separate content
	 * session is needed.
	 */
	private final IDocbaseConnection m_connection;

	private IDfLoginInfo m_loginInfo;

	private final PersistentDataManager m_dataManager;

	/**
	 * Null until getObjectManager first runs. Read and written only inside that synchronized
	 * method.
	 */
	private PersistentObjectManager m_objectManager;

	/**
	 * Null until established. Afterwards it holds either this session or a separate session on
	 * which this one holds a reference.
	 */
	private ISession m_contentSession;

	/**
	 * Each static part below identifies one method's join point. Reusing one in another method
	 * would mislabel its traces.
	 */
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

    @Override
	public String getDocbaseName() {
		JoinPoint joinpoint = null;
		try {
			// Tracing runs only while this guard is true. It is read again at each point, so an
			// after-trace can run without a matching before-trace if the guard changes during the
			// call.
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				// The join point is built lazily, at most once per call, and reused by the later
				// trace calls. When tracing is off, nothing is allocated.
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_53, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// The docbase name comes from the docbase spec, not from a server round trip.
			String s = getDocbaseSpec().getDocbase();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_53, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, joinpoint);
			}
			return s;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_53, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			// The same throwable is rethrown after tracing, so callers see the original exception
			// and type.
			throw throwable;
		}
	}

    @Override
	public String getServerVersion() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_54, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			String s = getServer().getServerVersion();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_54, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, joinpoint);
			}
			return s;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_54, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    @Override
	public String getDocbaseOwnerName() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_55, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			String s = getDocbase().getOwnerName();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_55, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, joinpoint);
			}
			return s;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_55, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    @Override
	public String getDBMSName() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_56, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			String s = getDocbase().getDbmsName();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_56, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, joinpoint);
			}
			return s;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_56, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    @Override
	public String getSecurityMode() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_57, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			String s = getDocbase().getSecurityMode();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_57, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, joinpoint);
			}
			return s;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_57, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    @Override
	public int getDefaultACL() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_58, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// The default ACL is read from the server object, not from the docbase object.
			int i = getServer().getDefaultACL();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				// The int is boxed only when tracing is on, so untraced calls pay no boxing cost.
				Object o = Conversions.intObject(i);
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_58, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(o, joinpoint);
			}
			return i;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_58, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    @Override
	public boolean isACLDocbase() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_59, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// The match is exact and case-sensitive: only "acl" gives true. A null mode throws
			// here and reaches the caller through the catch below.
			boolean flag = getSecurityMode().equals("acl");
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				Object o = Conversions.booleanObject(flag);
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_59, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(o, joinpoint);
			}
			return flag;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_59, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    @Override
	public PersistentDataManager getDataManager() {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_60, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// The data manager is final, so this returns the same instance on every call.
			PersistentDataManager persistentdatamanager = m_dataManager;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_60, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(persistentdatamanager, joinpoint);
			}
			return persistentdatamanager;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_60, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    @Override
	public synchronized PersistentObjectManager getObjectManager() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_61, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// The manager is built lazily, once per session, under the method's lock. If
			// getDocbase or the constructor throws, the field stays null and a later call retries.
			if (m_objectManager == null) {
				m_objectManager = new PersistentObjectManager(this, getDocbase().getObjectFactory());
			}
			PersistentObjectManager persistentobjectmanager = m_objectManager;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_61, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(persistentobjectmanager, joinpoint);
			}
			return persistentobjectmanager;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_61, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    @Override
	public ISession getContentSessionIfOneIsAllocated() {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_62, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// Returns null until a content session has been established. It never creates one and
			// may return this session itself.
			ISession isession = m_contentSession;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_62, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(isession, joinpoint);
			}
			return isession;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_62, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Resolves the object manager that owns the given id, which may belong to another docbase's
	 * session.
	 */
	private PersistentObjectManager getObjectManager(final IDfId id) throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					// The id argument is carried in the join point so traces can show which id was
					// requested.
					joinpoint = Factory.makeJP(ajc$tjp_63, this, this, id);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// The null check must come first, because isObjectId is invoked on the id. Both a null
			// id and a non-object id give the same bad-id exception.
			if (id == null) {
				throw DfException.newBadIdException(id);
			}
			if (!id.isObjectId()) {
				throw DfException.newBadIdException(id);
			}
			PersistentObjectManager persistentObjectManager;
			// Objects of another docbase are served by the related session's object manager
			if (getDocbase().getId() == id.getNumericDocbaseId()) {
				persistentObjectManager = getObjectManager();
			} else {
				// This uses the other session's public getObjectManager, so that session's lock
				// and lazy creation apply.
				persistentObjectManager = getRelatedSession(id).getObjectManager();
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_63, this, this, id);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(persistentObjectManager, joinpoint);
			}
			return persistentObjectManager;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_63, this, this, id);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * This method has no lock of its own. Callers reach it from isSeparateContentSession and
	 * getContentSession.
	 */
	private void establishContentSessionIfNeeded() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_64, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			// Runs at most once per session, since the field stays non-null afterwards. If
			// getContentConnection or the constructor throws, the field stays null and the next
			// call tries again.
			if (m_contentSession == null) {
				IDocbaseConnection docbaseconnection = m_connection.getContentConnection();
				if (docbaseconnection != m_connection) {
					// A separate connection gets its own Session with the same login info and
					// manager, and this session takes one reference on it. The self case below
					// adds no reference.
					m_contentSession = new Session(docbaseconnection, m_loginInfo, m_sessionManager);
					m_contentSession.incrementReferenceCount();
				} else {
					// When the content connection is this session's own connection, the session
					// serves its own content. isSeparateContentSession then reports false.
					m_contentSession = this;
				}
			}
			// A void method reports null as its return value to the after-returning trace.
			Object result = null;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_64, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
			}
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_64, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    @Override
	public boolean isSeparateContentSession() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_65, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			establishContentSessionIfNeeded();
			// This is an identity comparison. It is valid only after
			// establishContentSessionIfNeeded, which always leaves the field non-null.
			boolean flag = m_contentSession != this;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				Object o = Conversions.booleanObject(flag);
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_65, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(o, joinpoint);
			}
			return flag;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_65, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

    @Override
	public ISession getContentSession() throws DfException {
		JoinPoint joinpoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_66, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			establishContentSessionIfNeeded();
			// Callers get a handle from newStrongHandle, not the stored session. When no separate
			// connection exists, the handle is on this session.
			ISession isession = m_contentSession.newStrongHandle();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_66, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(isession, joinpoint);
			}
			return isession;
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null) {
					joinpoint = Factory.makeJP(ajc$tjp_66, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}
}
