/*
 * Supplies a session with the typed attribute data of docbase objects, serving copies from a cache
 * while they are judged current and otherwise fetching them through the session's docbase API.
 * getData is the main path: it looks in the cache, checks currency first with CacheCurrencyChecker
 * and then with the server, fetches on a miss or a stale hit, attaches light objects to their
 * sharing parent, and stores the result under a transaction-dependent rule. newData builds fresh
 * data objects, and flushData drops one cached entry. All instance methods share the session and
 * the cache reference set in the constructor. Each method also reports before, after-returning and
 * after-throwing events to TracingAspect when tracing is enabled.
 */
package com.seldevia.fc.client.impl.objectmanager;

import com.seldevia.fc.client.DfGetObjectOptions;
import com.seldevia.fc.client.DfIdNotFoundException;
import com.seldevia.fc.client.IDfGetObjectOptions;
import com.seldevia.fc.client.impl.bof.compoundclass.AspectMgr;
import com.seldevia.fc.client.impl.caching.CacheCurrencyChecker;
import com.seldevia.fc.client.impl.connection.LiteTypeManager;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.AggregateLiteType;
import com.seldevia.fc.client.impl.typeddata.AggregateTypedData;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.TypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * One instance serves one session; the session is fixed at construction, and the cache reference
 * comes from PersistentDataCache.getInstance().
 */
public final class PersistentDataManager {
	static {
		try {
			// Runs once at class load, building the AspectJ static join-point descriptors used by
			// every traced member; Class.forName can throw ClassNotFoundException, which is why
			// the block sits in a try.
			Factory factory = new Factory(
					"PersistentDataManager.java",
					Class.forName("com.seldevia.fc.client.impl.objectmanager.PersistentDataManager"));
			// Each makeSJP call pairs a join-point kind with a signature whose parameter types and
			// names are colon-terminated strings; these strings should track the real
			// declarations, or traces will report signatures that no longer match.
			getDataPart = factory
					.makeSJP(
							"method-execution",
							factory
									.makeMethodSig(
											"1",
											"getData",
											"com.seldevia.fc.client.impl.objectmanager.PersistentDataManager",
											"com.seldevia.fc.common.IDfId:com.seldevia.fc.client.IDfGetObjectOptions:boolean:boolean:",
											"objectId:objectOptions:initialAccess:forRevert:",
											"com.seldevia.fc.common.DfException:",
											"com.seldevia.fc.client.impl.typeddata.ITypedData"),
							53);
			newDataPart = factory
					.makeSJP(
							"method-execution",
							factory
									.makeMethodSig(
											"1",
											"newData",
											"com.seldevia.fc.client.impl.objectmanager.PersistentDataManager",
											"com.seldevia.fc.client.impl.typeddata.ILiteType:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:",
											"liteType:objectId:parentId:",
											"com.seldevia.fc.common.DfException:",
											"com.seldevia.fc.client.impl.typeddata.ITypedData"),
							115);
			flushDataPart = factory
					.makeSJP(
							"method-execution",
							factory
									.makeMethodSig(
											"1",
											"flushData",
											"com.seldevia.fc.client.impl.objectmanager.PersistentDataManager",
											"com.seldevia.fc.common.IDfId:",
											"objectId:",
											"",
											"void"),
							261);
			setCachePersistentlyPart = factory
					.makeSJP(
							"method-execution",
							factory
									.makeMethodSig(
											"1",
											"setCachePersistently",
											"com.seldevia.fc.client.impl.objectmanager.PersistentDataManager",
											"com.seldevia.fc.common.IDfId:boolean:",
											"objectId:cachePersistently:",
											"",
											"void"),
							268);
			getTypeCacheVStampPart = factory
					.makeSJP(
							"method-execution",
							factory
									.makeMethodSig(
											"12",
											"getTypeCacheVStamp",
											"com.seldevia.fc.client.impl.objectmanager.PersistentDataManager",
											"",
											"",
											"",
											"int"),
							272);
			// The constructor descriptor uses the "initialization" kind and makeConstructorSig,
			// which takes no method name or return type.
			constructorPart = factory
					.makeSJP(
							"initialization",
							factory
									.makeConstructorSig(
											"1",
											"com.seldevia.fc.client.impl.objectmanager.PersistentDataManager",
											"com.seldevia.fc.client.impl.session.ISession:",
											"session:", ""), 33);
			isCurrentEnoughPart = factory
					.makeSJP(
							"method-execution",
							factory
									.makeMethodSig(
											"2",
											"isCurrentEnough",
											"com.seldevia.fc.client.impl.objectmanager.PersistentDataManager",
											"com.seldevia.fc.client.impl.typeddata.ITypedData:java.lang.String:",
											"data:currencyCheckValue:",
											"com.seldevia.fc.common.DfException:",
											"boolean"), 135);
			isCurrentWithServerPart = factory
					.makeSJP(
							"method-execution",
							factory
									.makeMethodSig(
											"1",
											"isCurrentWithServer",
											"com.seldevia.fc.client.impl.objectmanager.PersistentDataManager",
											"com.seldevia.fc.client.impl.typeddata.ITypedData:",
											"data:",
											"com.seldevia.fc.common.DfException:",
											"boolean"), 140);
			fetchFromServerPart = factory
					.makeSJP(
							"method-execution",
							factory
									.makeMethodSig(
											"2",
											"fetchFromServer",
											"com.seldevia.fc.client.impl.objectmanager.PersistentDataManager",
											"com.seldevia.fc.common.IDfId:java.lang.String:boolean:com.seldevia.fc.client.IDfGetObjectOptions:",
											"objectId:typeName:forRevert:objectOptions:",
											"com.seldevia.fc.common.DfException:",
											"com.seldevia.fc.client.impl.typeddata.ITypedData"),
							176);
			getFetchMethodPart = factory
					.makeSJP(
							"method-execution",
							factory
									.makeMethodSig(
											"a",
											"getFetchMethod",
											"com.seldevia.fc.client.impl.objectmanager.PersistentDataManager",
											"com.seldevia.fc.common.IDfId:",
											"objectId:",
											"",
											"java.lang.String"), 220);
			isSysObjectPart = factory
					.makeSJP(
							"method-execution",
							factory
									.makeMethodSig(
											"a",
											"isSysObject",
											"com.seldevia.fc.client.impl.objectmanager.PersistentDataManager",
											"com.seldevia.fc.common.IDfId:",
											"objectId:", "", "boolean"), 225);
			isLightObjectPart = factory
					.makeSJP(
							"method-execution",
							factory
									.makeMethodSig(
											"a",
											"isLightObject",
											"com.seldevia.fc.client.impl.objectmanager.PersistentDataManager",
											"com.seldevia.fc.common.IDfId:",
											"objectId:", "", "boolean"), 230);
			isSpecialControlledObjectPart = factory
					.makeSJP(
							"method-execution",
							factory
									.makeMethodSig(
											"a",
											"isSpecialControlledObject",
											"com.seldevia.fc.client.impl.objectmanager.PersistentDataManager",
											"com.seldevia.fc.common.IDfId:java.lang.String:",
											"objectId:typeName:", "", "boolean"),
							238);
			isAccessControlledObjectPart = factory
					.makeSJP(
							"method-execution",
							factory
									.makeMethodSig(
											"2",
											"isAccessControlledObject",
											"com.seldevia.fc.client.impl.objectmanager.PersistentDataManager",
											"com.seldevia.fc.common.IDfId:java.lang.String:",
											"objectId:typeName:", "", "boolean"),
							253);
		} catch (Throwable thrown) {
			// A failure escapes the initializer unwrapped by this code; the JVM then reports it as
			// ExceptionInInitializerError unless it is an Error, and the class becomes unusable.
			throw rethrow(thrown);
		}
	}

	/**
	 * Stores the session and the cache reference; no server call is made here, so construction
	 * does not check that the session is usable.
	 */
	public PersistentDataManager(ISession session) {
		super();
		JoinPoint point = null;
		try {
			// The JoinPoint is created lazily, only when tracing is enabled, and at most once per
			// call; the after-returning and after-throwing blocks reuse it if it already exists.
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(constructorPart, this, this, session);
				}
				tracingAspect
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			m_session = session;
			// Every manager obtains its cache from the same PersistentDataCache.getInstance()
			// call, so removals and puts go through that instance.
			m_cache = PersistentDataCache.getInstance();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(constructorPart, this, this, session);
				}
				tracingAspect
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
			}
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(constructorPart, this, this, session);
				}
				tracingAspect
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								e, point);
			}
			// The try body throws no checked exceptions, so Java's precise rethrow lets this
			// Throwable be rethrown without widening the constructor's throws clause.
			throw e;
		}
	}

	/**
	 * Returns the data for objectId, from the cache when allowed and current, else from the
	 * server. initialAccess forces a refetch for access-controlled objects and also allows caching
	 * inside a transaction; forRevert always bypasses the cache and selects the revert calls in
	 * fetchFromServer.
	 */
	public ITypedData getData(IDfId objectId,
			IDfGetObjectOptions objectOptions, boolean initialAccess,
			boolean forRevert) throws DfException {
		JoinPoint point = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory
					.makeJP(getDataPart, this, this, new Object[] { objectId,
							objectOptions,
							Conversions.booleanObject(initialAccess),
							Conversions.booleanObject(forRevert) });
				}
				tracingAspect
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			// typeName stays null unless it can be taken from a cached copy or, for type part 0,
			// looked up on the server; fetchFromServer receives whatever value it ends up with.
			ITypedData returned = null;
			String typeName = null;
			ITypedData data = m_cache.get(objectId);
			// objectOptions is dereferenced before any branching, so it must be non-null even when
			// the cache holds nothing.
			String currencyCheckValue = objectOptions.getCurrencyCheckValue();
			if (data != null) {
				typeName = data.getType().getName();
				// A cached copy is thrown away without a currency check in two cases: a revert, or
				// a first access to an object that isAccessControlledObject flags; the refetch
				// then lets the server apply its own checks.
				if ((initialAccess && (isAccessControlledObject(objectId,
						typeName)))
						|| (forRevert)) {
					// typeName was already filled from the discarded copy, so the refetch below
					// still passes the known type name to the server.
					data = null;
				} else {
					boolean usingCachedData = false;
					boolean confirmedByServer = false;
					// The local check runs first and only a failed local check costs a server
					// round trip; usingCachedData ends up true if either check passes.
					if (isCurrentEnough(data, currencyCheckValue)) {
						usingCachedData = true;
					} else {
						confirmedByServer = isCurrentWithServer(data);
						usingCachedData = confirmedByServer;
					}
					if (usingCachedData) {
						if (DfLogger.isDebugEnabled(this)) {
							String cvs = "";
							if (currencyCheckValue != null) {
								cvs = "currency check value of "
										+ currencyCheckValue;
							}
							DfLogger.debug(this,
									"Using cached data for {0} {1}",
									new Object[] { objectId, cvs }, null);
						}
						// Only a server confirmation resets the fetch timestamp; a pass by the
						// local check alone keeps the old timestamp, so that grace period is not
						// extended. For example, data fetched at T that passes locally keeps T,
						// while a server confirmation moves it to the current time.
						if (confirmedByServer) {
							data.setFetchTimestamp(System.currentTimeMillis());
						}
						returned = data;
						if (BaseTracingAspect.ajc$if_0()) {
							TracingAspect tracingAspect = TracingAspect
							.aspectOf();
							ITypedData result = returned;
							if (point == null) {
								point = Factory
								.makeJP(
										getDataPart,
										this,
										this,
										new Object[] {
												objectId,
												objectOptions,
												Conversions
												.booleanObject(initialAccess),
												Conversions
												.booleanObject(forRevert) });
							}
							tracingAspect
							.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
									result, point);
						}
						// Early return for the cache hit; the after-returning trace above mirrors
						// the one at the end of the method.
						return returned;
					}
					// Both checks failed, so the stale copy is dropped and the fetch below
					// replaces it.
					data = null;
				}
			} else if (objectId.getTypePart() == 0) {
				// For type part 0 the type name is asked from the server before fetching; for
				// other type parts typeName stays null here.
				typeName = m_session.getDocbaseApi().getTypeName(objectId);
			}
			if (data == null) {
				data = fetchFromServer(objectId, typeName, forRevert,
						objectOptions);
				// A light object whose i_sharing_parent differs from its own id is fetched with
				// the same options and flags, parent first; getData recurses for the parent, so a
				// chain of light objects is loaded parent by parent before reparent links them.
				if (data.getType().isLightObjectType()) {
					IDfId parentId = data.getId("i_sharing_parent");
					if (!parentId.equals(data.getObjectId())) {
						ITypedData parentData = getData(parentId,
								objectOptions, initialAccess, forRevert);
						// The cast relies on light-object-typed data being an AggregateTypedData,
						// which the static newData below also produces for such types.
						AggregateTypedData aggData = (AggregateTypedData) data;
						aggData.reparent(parentData);
					}
				}
				// Freshly fetched data is cached only on an initial access or when no transaction
				// is active, so reads made inside a transaction otherwise leave the cache
				// unchanged.
				if ((initialAccess) || (!m_session.isTransactionActive())) {
					m_cache.put(data.getObjectId(), data);
				}
			}
			returned = data;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				ITypedData result = returned;
				if (point == null) {
					point = Factory
					.makeJP(
							getDataPart,
							this,
							this,
							new Object[] {
									objectId,
									objectOptions,
									Conversions.booleanObject(initialAccess),
									Conversions.booleanObject(forRevert) });
				}
				tracingAspect
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						result, point);
			}
			return returned;
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory
					.makeJP(getDataPart, this, this, new Object[] {
							objectId, objectOptions,
							Conversions.booleanObject(initialAccess),
							Conversions.booleanObject(forRevert) });
				}
				tracingAspect
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								e, point);
			}
			// Rethrows the original exception after the after-throwing trace; DfException reaches
			// the caller unchanged.
			throw e;
		}
	}

	/**
	 * Creates new, unsaved data for objectId, loading the parent through getData when a usable
	 * parentId is given. The parent is read with default options, initialAccess true and forRevert
	 * false, so an access-controlled parent already in the cache is always refetched.
	 */
	public ITypedData newData(ILiteType liteType, IDfId objectId, IDfId parentId)
			throws DfException {
		JoinPoint point = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(newDataPart, this, this,
							new Object[] { liteType, objectId, parentId });
				}
				tracingAspect
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			ITypedData parent = null;
			IDfGetObjectOptions opts = new DfGetObjectOptions();
			// The parent is skipped when parentId is null, isNull() reports true, or it equals
			// objectId; in those cases the object is its own parent and parent stays null.
			if ((parentId != null) && (!parentId.isNull())
					&& (!parentId.equals(objectId))) {
				parent = getData(parentId, opts, true, false);
			}
			// Because parent is declared ITypedData, this call binds to the static overload rather
			// than recursing into this method.
			ITypedData returned = newData(liteType, objectId, parent);
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				ITypedData result = returned;
				if (point == null) {
					point = Factory.makeJP(newDataPart, this, this,
							new Object[] { liteType, objectId, parentId });
				}
				tracingAspect
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						result, point);
			}
			return returned;
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(newDataPart, this, this,
							new Object[] { liteType, objectId, parentId });
				}
				tracingAspect
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								e, point);
			}
			throw e;
		}
	}

	/**
	 * Builds the in-memory data object without any server call. Light-object types get an
	 * AggregateTypedData linked to parentData, which may be null; every other type gets a plain
	 * TypedData, and parentData is then ignored.
	 */
	public static ITypedData newData(ILiteType liteType, IDfId objectId,
			ITypedData parentData) {
		ITypedData ret;
		// liteType must be an AggregateLiteType whenever isLightObjectType() is true, or the cast
		// below throws ClassCastException.
		if (liteType.isLightObjectType())
			ret = new AggregateTypedData((AggregateLiteType) liteType, parentData,
					objectId, true);
		else {
			ret = new TypedData(liteType, objectId);
		}
		return ret;
	}

	/**
	 * Local currency check: the decision is delegated to CacheCurrencyChecker using the session,
	 * the caller's currency check value (which may be null) and the time the data was last fetched
	 * or confirmed.
	 */
	private boolean isCurrentEnough(ITypedData data, String currencyCheckValue)
			throws DfException {
		JoinPoint point = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(isCurrentEnoughPart, this,
							this, data, currencyCheckValue);
				}
				tracingAspect
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			boolean returned = CacheCurrencyChecker.isCurrent(m_session,
					currencyCheckValue, data.getFetchTimestamp());
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				Object result = Conversions.booleanObject(returned);
				if (point == null) {
					point = Factory.makeJP(isCurrentEnoughPart, this,
							this, data, currencyCheckValue);
				}
				tracingAspect
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						result, point);
			}
			return returned;
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(isCurrentEnoughPart, this,
							this, data, currencyCheckValue);
				}
				tracingAspect
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								e, point);
			}
			throw e;
		}
	}

	/**
	 * Asks the server whether the data is still current, sending the object's i_vstamp, the global
	 * type-cache stamp, the object type's cache stamp and one entry per attached aspect. Public,
	 * so it can be called outside getData, where a true result resets the fetch timestamp.
	 */
	public boolean isCurrentWithServer(ITypedData data) throws DfException {
		JoinPoint point = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(isCurrentWithServerPart,
							this, this, data);
				}
				tracingAspect
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			// The two lists are filled in parallel and must stay index-aligned: entry i of each
			// describes the i-th value of r_aspect_name. Without that attribute both lists are
			// sent empty.
			List aspectTypeNames = new ArrayList();
			List aspectTypeVStamp = new ArrayList();
			if (data.hasAttr("r_aspect_name")) {
				aspectTypeVStamp = new ArrayList();
				AspectMgr aspectMgr = m_session.getDocbase().getObjectFactory()
				.getAspectMgr();
				LiteTypeManager typeMgr = LiteTypeManager
				.getInstance(m_session.getDocbaseName());
				// Example: aspects [a, b], where a has attribute type x with cache stamp 3 and b
				// has no attribute type, give names [x, ""] and stamps [3, 0].
				int count = data.getValueCount("r_aspect_name");
				for (int i = 0; i < count; i++) {
					String aspect = data.getRepeatingString("r_aspect_name", i);
					String attrTypeName = aspectMgr.getAspectAttrDefName(
							m_session, aspect);
					if (!(StringUtil.isEmptyOrNull(attrTypeName))) {
						aspectTypeNames.add(attrTypeName);
						// The aspect's attribute type is resolved through the per-docbase
						// LiteTypeManager, so its cache stamp reflects the client's copy of that
						// type definition.
						ILiteType atype = typeMgr.getType(attrTypeName,
								m_session.getDocbaseConnection());
						aspectTypeVStamp.add(Integer.valueOf(atype
								.getCacheVStamp()));
					} else {
						// An aspect without an attribute type still gets an entry, an empty name
						// and stamp 0, so the positions stay aligned with r_aspect_name.
						aspectTypeNames.add("");
						aspectTypeVStamp.add(Integer.valueOf(0));
					}
				}
			}
			IDfId objId = data.getObjectId();
			// getTypeCacheVStamp is read at call time, so each check sends the latest stamp of the
			// docbase's type cache.
			boolean returned = m_session.getDocbaseApi().isCurrent(objId,
					data.getType().getName(), data.getInt("i_vstamp"),
					getTypeCacheVStamp(), data.getType().getCacheVStamp(),
					aspectTypeNames, aspectTypeVStamp);
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				Object result = Conversions.booleanObject(returned);
				if (point == null) {
					point = Factory.makeJP(isCurrentWithServerPart,
							this, this, data);
				}
				tracingAspect
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						result, point);
			}
			return returned;
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(isCurrentWithServerPart,
							this, this, data);
				}
				tracingAspect
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								e, point);
			}
			throw e;
		}
	}

	/**
	 * Fetches fresh data from the server, choosing a revert call or a parameterized fetch from
	 * what TypeMechanics reports for the id. It returns whatever the docbase API returns; caching
	 * and parent linking are left to getData.
	 */
	private ITypedData fetchFromServer(IDfId objectId, String typeName,
			boolean forRevert, IDfGetObjectOptions objectOptions)
			throws DfException {
		JoinPoint point = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(fetchFromServerPart, this,
							this, new Object[] { objectId, typeName,
							Conversions.booleanObject(forRevert),
							objectOptions });
				}
				tracingAspect
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			if (DfLogger.isDebugEnabled(this)) {
				DfLogger.debug(this, "Fetching data from server for {0}",
						new Object[] { objectId }, null);
			}
			ITypedData returned;
			try {
				// For a revert, light objects are tested first, so an id that passes both
				// isLightObject and isSysObject goes to lightObjRevert; ids that pass neither use
				// parameterizedFetch with forRevert still true.
				if (forRevert)
					if (isLightObject(objectId))
						returned = m_session.getDocbaseApi().lightObjRevert(
								objectId, typeName, getTypeCacheVStamp(),
								objectOptions);
					else if (isSysObject(objectId))
						returned = m_session.getDocbaseApi().sysObjRevert(
								objectId, typeName, getTypeCacheVStamp(),
								objectOptions);
					else
						returned = m_session.getDocbaseApi()
						.parameterizedFetch(getFetchMethod(objectId),
								objectId, typeName, forRevert,
								getTypeCacheVStamp(), objectOptions);
				else {
					// A normal fetch always goes through parameterizedFetch, with the fetch method
					// name taken from the id's TypeMechanics.
					returned = m_session.getDocbaseApi().parameterizedFetch(
							getFetchMethod(objectId), objectId, typeName,
							forRevert, getTypeCacheVStamp(), objectOptions);
				}
			} catch (DfException e) {
				// A browse-access denial is reported as DfIdNotFoundException wrapping the
				// original, so callers see such an object as not found; every other DfException
				// passes through unchanged.
				if (e.getMessageId().equals("DM_SYSOBJECT_E_NO_BROWSE_ACCESS"))
					throw new DfIdNotFoundException(objectId, e);
				throw e;
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				ITypedData result = returned;
				if (point == null) {
					point = Factory.makeJP(fetchFromServerPart, this,
							this, new Object[] { objectId, typeName,
							Conversions.booleanObject(forRevert),
							objectOptions });
				}
				tracingAspect
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						result, point);
			}
			return returned;
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(fetchFromServerPart, this,
							this, new Object[] { objectId, typeName,
							Conversions.booleanObject(forRevert),
							objectOptions });
				}
				tracingAspect
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								e, point);
			}
			throw e;
		}
	}

	/**
	 * The fetch method name depends only on the id, through TypeMechanics.getInstance(objectId);
	 * static, so the join point carries null for this and target.
	 */
	private static String getFetchMethod(IDfId objectId) {
		JoinPoint point = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(getFetchMethodPart, null, null,
							objectId);
				}
				tracingAspect
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			String returned = TypeMechanics.getInstance(objectId)
			.getFetchMethod();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				String result = returned;
				if (point == null) {
					point = Factory.makeJP(getFetchMethodPart, null, null,
							objectId);
				}
				tracingAspect
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						result, point);
			}
			return returned;
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(getFetchMethodPart, null, null,
							objectId);
				}
				tracingAspect
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								e, point);
			}
			throw e;
		}
	}

	/**
	 * Result comes from TypeMechanics for the id alone, without a server call; used to choose the
	 * revert call and in isAccessControlledObject.
	 */
	private static boolean isSysObject(IDfId objectId) {
		JoinPoint point = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(isSysObjectPart, null, null,
							objectId);
				}
				tracingAspect
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			boolean returned = TypeMechanics.getInstance(objectId)
			.isSysObject();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				Object result = Conversions.booleanObject(returned);
				if (point == null) {
					point = Factory.makeJP(isSysObjectPart, null, null,
							objectId);
				}
				tracingAspect
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						result, point);
			}
			return returned;
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(isSysObjectPart, null, null,
							objectId);
				}
				tracingAspect
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								e, point);
			}
			throw e;
		}
	}

	/**
	 * Like isSysObject, answered from the id's TypeMechanics; in fetchFromServer this test is made
	 * before isSysObject.
	 */
	private static boolean isLightObject(IDfId objectId) {
		JoinPoint point = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(isLightObjectPart, null, null,
							objectId);
				}
				tracingAspect
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			boolean returned = TypeMechanics.getInstance(objectId)
			.isLightObject();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				Object result = Conversions.booleanObject(returned);
				if (point == null) {
					point = Factory.makeJP(isLightObjectPart, null, null,
							objectId);
				}
				tracingAspect
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						result, point);
			}
			return returned;
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(isLightObjectPart, null, null,
							objectId);
				}
				tracingAspect
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								e, point);
			}
			throw e;
		}
	}

	/**
	 * Flags a few object kinds by type part and type name. For type part 0, typeName must be
	 * non-null, because it is dereferenced without a check.
	 */
	private static boolean isSpecialControlledObject(IDfId objectId,
			String typeName) {
		JoinPoint point = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(isSpecialControlledObjectPart,
							null, null, objectId, typeName);
				}
				tracingAspect
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			boolean returned;
			// Example: type part 0 with type name dmc_wfsdrp_x gives true, type part 0 with
			// dm_document gives false, type part 95 gives true whatever the name, and any other
			// type part gives false.
			switch (objectId.getTypePart()) {
			case 0:
				returned = typeName.equals("dmi_audittrail_attrs")
				|| typeName.startsWith("dmc_wfsdrp_");
				break;
			case 95:
				returned = true;
				break;
			default:
				returned = false;
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				Object result = Conversions.booleanObject(returned);
				if (point == null) {
					point = Factory.makeJP(isSpecialControlledObjectPart,
							null, null, objectId, typeName);
				}
				tracingAspect
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						result, point);
			}
			return returned;
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(isSpecialControlledObjectPart,
							null, null, objectId, typeName);
				}
				tracingAspect
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								e, point);
			}
			throw e;
		}
	}

	/**
	 * Decides whether a cached copy must be refetched on initial access in getData; true for
	 * sysobjects, light objects and the special cases above.
	 */
	private boolean isAccessControlledObject(IDfId objectId, String typeName) {
		JoinPoint point = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(
							isAccessControlledObjectPart, this, this, objectId,
							typeName);
				}
				tracingAspect
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			// The || short-circuits, so isSpecialControlledObject, the only check that reads
			// typeName, runs only when the two id-based checks both return false.
			boolean returned = isSysObject(objectId)
			|| isLightObject(objectId)
			|| isSpecialControlledObject(objectId, typeName);
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				Object result = Conversions.booleanObject(returned);
				if (point == null) {
					point = Factory.makeJP(isAccessControlledObjectPart,
							this, this, objectId, typeName);
				}
				tracingAspect
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						result, point);
			}
			return returned;
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(isAccessControlledObjectPart,
							this, this, objectId, typeName);
				}
				tracingAspect
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								e, point);
			}
			throw e;
		}
	}

	/**
	 * Removes objectId's entry from the cache, so the next getData for it goes to the server; no
	 * server call is made here.
	 */
	public void flushData(IDfId objectId) {
		JoinPoint point = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(flushDataPart, this, this,
							objectId);
				}
				tracingAspect
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			// Removal goes through the cache from PersistentDataCache.getInstance(), so it affects
			// every holder of that same instance.
			m_cache.remove(objectId);
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				Object result = null;
				if (point == null) {
					point = Factory.makeJP(flushDataPart, this, this,
							objectId);
				}
				tracingAspect
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						result, point);
			}
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(flushDataPart, this, this,
							objectId);
				}
				tracingAspect
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								e, point);
			}
			throw e;
		}
	}

	// Has no effect apart from being traced.
	public void setCachePersistently(IDfId objectId, boolean cachePersistently) {
		JoinPoint point = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					// cachePersistently is boxed here only so that it appears in the trace record.
					point = Factory.makeJP(setCachePersistentlyPart,
							this, this, objectId,
							Conversions.booleanObject(cachePersistently));
				}
				tracingAspect
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				Object result = null;
				if (point == null) {
					point = Factory.makeJP(setCachePersistentlyPart,
							this, this, objectId,
							Conversions.booleanObject(cachePersistently));
				}
				tracingAspect
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						result, point);
			}
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(setCachePersistentlyPart,
							this, this, objectId,
							Conversions.booleanObject(cachePersistently));
				}
				tracingAspect
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								e, point);
			}
			throw e;
		}
	}

	/**
	 * Returns the cache stamp of the client's type cache for this session's docbase, read anew
	 * from LiteTypeManager on each call; it is sent with every fetch, revert and server currency
	 * check.
	 */
	private final int getTypeCacheVStamp() {
		JoinPoint point = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(getTypeCacheVStampPart, this,
							this);
				}
				tracingAspect
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			int returned = LiteTypeManager.getInstance(
					m_session.getDocbaseName()).getCacheVStamp();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				Object result = Conversions.intObject(returned);
				if (point == null) {
					point = Factory.makeJP(getTypeCacheVStampPart, this,
							this);
				}
				tracingAspect
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						result, point);
			}
			return returned;
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect tracingAspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(getTypeCacheVStampPart, this,
							this);
				}
				tracingAspect
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
								e, point);
			}
			throw e;
		}
	}

	// Rethrows any throwable without requiring it to be declared.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the original throwable is thrown as is; the
		// declared RuntimeException return type only lets callers write throw rethrow(x), which
		// marks the catch branch as never completing normally.
		throw (T) thrown;
	}

	/**
	 * Supplies the docbase API, connection, docbase name and transaction state to every instance
	 * method.
	 */
	private ISession m_session;
	/**
	 * Shared cache of typed data keyed by object id; getData reads and writes it and flushData
	 * removes from it.
	 */
	private PersistentDataCache m_cache;
	/**
	 * Static AspectJ descriptors, one per traced member, built in the static block and combined
	 * with each call's arguments when a JoinPoint is made.
	 */
	private static final JoinPoint.StaticPart getDataPart;
	private static final JoinPoint.StaticPart newDataPart;
	private static final JoinPoint.StaticPart isCurrentEnoughPart;
	private static final JoinPoint.StaticPart isCurrentWithServerPart;
	private static final JoinPoint.StaticPart fetchFromServerPart;
	private static final JoinPoint.StaticPart getFetchMethodPart;
	private static final JoinPoint.StaticPart isSysObjectPart;
	private static final JoinPoint.StaticPart isLightObjectPart;
	private static final JoinPoint.StaticPart isSpecialControlledObjectPart;
	private static final JoinPoint.StaticPart isAccessControlledObjectPart;
	private static final JoinPoint.StaticPart flushDataPart;
	private static final JoinPoint.StaticPart setCachePersistentlyPart;
	private static final JoinPoint.StaticPart getTypeCacheVStampPart;
	private static final JoinPoint.StaticPart constructorPart;
}
