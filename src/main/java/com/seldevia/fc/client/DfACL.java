/*
 * Represents an access control list kept as a persistent object. Its entries are parallel
 * repeating attributes (r_accessor_name, r_accessor_permit, r_accessor_xpermit, r_is_group, and
 * where present r_permit_type and r_application_permit) that share one index. grant, revoke and
 * revokePermit locate an entry by accessor, permit type and application permit, then add, update
 * or remove it. Each change also writes an audit record into the extended data under the
 * _ACCESSOR_* keys. Computed attributes such as _permit and the _allow_* names are served by
 * read-only handlers that ask the server for effective permits; the login user's result is cached
 * until the session's permit cache marker changes. init must run first, because it sets the flags
 * that say whether typed entries are present.
 */
package com.seldevia.fc.client;
import com.seldevia.fc.impl.util.StringUtil;

import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.security.CombinedPermitData;
import java.util.Map;
import java.util.HashMap;
import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.client.impl.security.ExtendedPermitData;
import com.seldevia.fc.client.impl.security.PermitData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;
import java.util.StringTokenizer;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyHandler;

/**
 * Index i in every entry attribute belongs to the same entry, so any method that adds or removes
 * an entry has to write or remove a value in each of them, or later entries would be read with
 * another entry's values.
 */
@IntrinsicObject
@ReplicaClassInfo( allowForwarding = false )
public class DfACL extends DfPersistentObject implements IDfACL
{
    static {
        // Builds the static join point descriptions used by the tracing reports of this class.
        Factory factory = new Factory("DfACL.java", DfACL.class);
        // Static tracing descriptors: this one is passed to the aspect around init, and the next
        // one around the public constructor.
        ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("4", "init", "com.seldevia.fc.client.DfACL", "", "", "com.seldevia.fc.common.DfException:",
                "void"), 454);
        ajc$tjp_70 = factory.makeSJP("initialization",
            factory.makeConstructorSig("1", "com.seldevia.fc.client.DfACL", "", "", ""), 421);
    }
    static final long serialVersionUID = 8455518396368862117L;
    /**
     * Names of the parallel repeating values that hold audit records in the extended data. The
     * audit methods below use the same strings as literals, and record i is made of value i in
     * each of the six.
     */
    private static final String _ACCESSOR_OP_ = "_ACCESSOR_OP_";
    private static final String _ACCESSOR_NAME_ = "_ACCESSOR_NAME_";
    private static final String _ACCESSOR_PERMIT_ = "_ACCESSOR_PERMIT_";
    private static final String _ACCESSOR_XPERMIT_ = "_ACCESSOR_XPERMIT_";
    private static final String _PERMIT_TYPE_ = "_PERMIT_TYPE_";
    private static final String _APPLICATION_PERMIT_ = "_APPLICATION_PERMIT_";
  // Attribute handlers keyed by attribute name
  private static Map<String, IDfAttributeHandler> s_handlerMap;
    /**
     * Effective permits of the login user, as the server last returned them. The field is
     * transient, so it is not serialized. Every entry change sets it to null so that the next
     * session-user lookup reloads it.
     */
    private transient CombinedPermitData m_cachedPermitData;
  /**
   * True when r_permit_type exists and has exactly one value per accessor name. For example, 2
   * type values for 3 names gives false, and every entry then reads as type 0 until
   * upgradeACLIfNecessary pads the attribute.
   */
  private boolean m_hasPermitTypeAttribute;
    /**
     * Set from the permit type flag in init rather than from r_application_permit's own count.
     * upgradeACLIfNecessary sets it separately once that attribute exists.
     */
    private boolean m_hasApplicationPermitAttribute;
  /**
   * The session's permit cache marker at the time m_cachedPermitData was loaded. A different
   * current marker means the cached permits are stale.
   */
  private int m_permitCacheMarker;

  static
  {
    // Filled once when the class loads and only read afterwards, through getAttributeHandler.
    // Attribute names not in the map fall through to the superclass handlers.
    s_handlerMap = new HashMap<>();
    s_handlerMap.put("_permit", new PermitHandler());
    s_handlerMap.put("_xpermit", new XPermitHandler());
    s_handlerMap.put("_xpermit_names", new XPermitNamesHandler());
    s_handlerMap.put("_xpermit_list", new XPermitListHandler());
    s_handlerMap.put("_accessor_name", new AccessorNameHandler());
    s_handlerMap.put("_accessor_permit", new AccessorPermitHandler());
    s_handlerMap.put("_accessor_xpermit", new AccessorXPermitHandler());
    s_handlerMap.put("_accessor_xpermit_names", new AccessorXPermitNamesHandler());
    s_handlerMap.put("_accessor_app_permit", new AccessorApplicationPermitHandler());
    // Each _allow_ attribute gets a handler built with the text after the prefix, which is the
    // same form hasPermission cuts its argument down to.
    s_handlerMap.put("_allow_change_location", new AllowHandler("change_location"));
    s_handlerMap.put("_allow_change_permit", new AllowHandler("change_permit"));
    s_handlerMap.put("_allow_change_state", new AllowHandler("change_state"));
    s_handlerMap.put("_allow_execute_proc", new AllowHandler("execute_proc"));
    s_handlerMap.put("_allow_change_owner", new AllowHandler("change_owner"));
    s_handlerMap.put("_allow_delete_object", new AllowHandler("delete_object"));
    // These three handlers are given a fallback string: empty for the application permit, and "0"
    // for the two integer attributes (Integer.toString(0) gives "0").
    s_handlerMap.put("r_application_permit", new DefaultMissingAccessorAttributeHandler(""));
    s_handlerMap.put("r_permit_type", new DefaultMissingAccessorAttributeHandler(Integer.toString(0)));
    s_handlerMap.put("r_accessor_xpermit", new DefaultMissingAccessorAttributeHandler("0"));
  }
  /**
   * Static tracing descriptors for init and for the public constructor, filled in by the first
   * static block.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  private static JoinPoint.StaticPart ajc$tjp_70;

  /**
   * Read-only handler for _xpermit_names. get ignores the attribute name and index and returns the
   * login user's effective extended permit names, comma separated. Passing null to getXPermitNames
   * selects the session user, so the cached permit data is used.
   */
  private static class XPermitNamesHandler extends DfReadOnlyAttributeHandler
  {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;

    static {
      // Class.forName can throw a checked exception; it is passed on unchecked through rethrow$,
      // so a failure surfaces when the class initializes.
      try {
        Factory factory = new Factory("DfACL.java",
            Class.forName("com.seldevia.fc.client.DfACL$XPermitNamesHandler"));
        ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "get", "com.seldevia.fc.client.DfACL$XPermitNamesHandler",
            "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:",
            "object:attributeName:valueIndex:", "com.seldevia.fc.common.DfException:", "java.lang.String"),
            854);
        ajc$tjp_1 = factory.makeSJP("initialization",
            factory.makeConstructorSig("2", "com.seldevia.fc.client.DfACL$XPermitNamesHandler", "", "",
            ""), 850);
        ajc$tjp_2 = factory.makeSJP("initialization",
            factory.makeConstructorSig("1000", "com.seldevia.fc.client.DfACL$XPermitNamesHandler",
            "com.seldevia.fc.client.DfACL$1:", "x0:", ""), 850);
      } catch (Throwable undeclared) {
        throw rethrow$(undeclared);
      }
    }

    /**
     * The constructor does nothing beyond reporting to the tracing aspect. It is private, and the
     * enclosing class's static map is where instances are built.
     */
    private XPermitNamesHandler()
    {
      JoinPoint point = null;
      try {
        // Each aspect call is guarded by the tracing switch. The join point is built lazily at
        // most once and reused by the before, afterReturning and afterThrowing calls.
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_1, this, this);
          }
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_1, this, this);
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
        }
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_1, this, this);
          }
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        // The throwable is rethrown after it is reported, so tracing never swallows a failure.
        throw e;
      }
    }

    @Override
    public String get(IDfTypedObject object, String attributeName, int valueIndex)
      throws DfException
    {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_0, this, this,
                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
          }
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // The cast assumes the handler is only used on DfACL objects. Any other type throws
        // ClassCastException, which is reported and then rethrown.
        String xpermitNames = ((DfACL)object).getXPermitNames(null);
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_0, this, this,
                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(xpermitNames, point);
        }
        return xpermitNames;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_0, this, this,
                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
          }
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // T is inferred as an unchecked type at the call site, so even a checked throwable passes
      // without a throws clause. The RuntimeException return type only lets callers write "throw
      // rethrow$(...)".
      throw (T) thrown;
    }
  }

  /**
   * Read-only handler for _xpermit: it returns the login user's effective extended permit value as
   * a decimal string.
   */
  private static class XPermitHandler extends DfReadOnlyAttributeHandler
  {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;

    static {
      try {
        Factory factory = new Factory("DfACL.java",
            Class.forName("com.seldevia.fc.client.DfACL$XPermitHandler"));
        ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "get", "com.seldevia.fc.client.DfACL$XPermitHandler",
            "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:",
            "object:attributeName:valueIndex:", "com.seldevia.fc.common.DfException:", "java.lang.String"),
            846);
        ajc$tjp_1 = factory.makeSJP("initialization",
            factory.makeConstructorSig("2", "com.seldevia.fc.client.DfACL$XPermitHandler", "", "", ""),
            842);
        ajc$tjp_2 = factory.makeSJP("initialization",
            factory.makeConstructorSig("1000", "com.seldevia.fc.client.DfACL$XPermitHandler",
            "com.seldevia.fc.client.DfACL$1:", "x0:", ""), 842);
      } catch (Throwable undeclared) {
        throw rethrow$(undeclared);
      }
    }

    private XPermitHandler()
    {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_1, this, this);
          }
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_1, this, this);
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
        }
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_1, this, this);
          }
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    @Override
    public String get(IDfTypedObject object, String attributeName, int valueIndex)
      throws DfException
    {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_0, this, this,
                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
          }
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        int xpermit = ((DfACL)object).getXPermit(null);
        // For example, a value of 3 becomes "3". A negative value keeps its minus sign.
        String result = Integer.toString(xpermit);
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_0, this, this,
                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
        }
        return result;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_0, this, this,
                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
          }
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Read-only handler for _permit: it returns the login user's effective basic permit as a decimal
   * string taken from getPermit(null).
   */
  private static class PermitHandler extends DfReadOnlyAttributeHandler
  {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;

    static {
      try {
        Factory factory = new Factory("DfACL.java",
            Class.forName("com.seldevia.fc.client.DfACL$PermitHandler"));
        ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "get", "com.seldevia.fc.client.DfACL$PermitHandler",
            "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:",
            "object:attributeName:valueIndex:", "com.seldevia.fc.common.DfException:", "java.lang.String"),
            838);
        ajc$tjp_1 = factory.makeSJP("initialization",
            factory.makeConstructorSig("2", "com.seldevia.fc.client.DfACL$PermitHandler", "", "", ""),
            834);
        ajc$tjp_2 = factory.makeSJP("initialization",
            factory.makeConstructorSig("1000", "com.seldevia.fc.client.DfACL$PermitHandler",
            "com.seldevia.fc.client.DfACL$1:", "x0:", ""), 834);
      } catch (Throwable undeclared) {
        throw rethrow$(undeclared);
      }
    }

    private PermitHandler()
    {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_1, this, this);
          }
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_1, this, this);
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
        }
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_1, this, this);
          }
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    @Override
    public String get(IDfTypedObject object, String attributeName, int valueIndex)
      throws DfException
    {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_0, this, this,
                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
          }
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        int accessorPermit = ((DfACL)object).getPermit(null);
        String result = Integer.toString(accessorPermit);
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_0, this, this,
                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
        }
        return result;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_0, this, this,
                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
          }
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * The constructor sets no state; the permit flags and the default entries are established in
   * init.
   */
  public DfACL()
  {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(ajc$tjp_70, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(ajc$tjp_70, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
      }
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(ajc$tjp_70, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  @Override
  protected void init()
    throws DfException
  {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(ajc$tjp_0, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      // The superclass must load the attributes first, because the hasAttr and value count checks
      // below read them.
      super.init();
      // getPermitDataForSessionUser compares this marker with the session's marker and reloads the
      // permits whenever they differ or nothing is cached.
      this.m_permitCacheMarker = 0;

      // Typed entries are used only when every accessor name has a type value. Otherwise
      // getAccessorPermitType reports 0 for every entry.
      this.m_hasPermitTypeAttribute = ((hasAttr("r_permit_type")) && (getValueCountRaw("r_permit_type") == getValueCountRaw("r_accessor_name")));

      this.m_hasApplicationPermitAttribute = this.m_hasPermitTypeAttribute;
      // A new ACL starts with two type 0 entries with basic permit data 1 and empty extended
      // permits: dm_world, marked as a group, and dm_owner, not a group. Each is audited as an
      // insert.
      if (isNew())
      {
        addEntry("dm_world", 0, new PermitData(1), new ExtendedPermitData(), null, true);

        addEntry("dm_owner", 0, new PermitData(1), new ExtendedPermitData(), null, false);
      }
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(ajc$tjp_0, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
      }
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(ajc$tjp_0, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  @Override
  protected IDfAttributeHandler getAttributeHandler(String attributeName)
  {
    // Names in the map take precedence over the superclass handlers for the same name.
    IDfAttributeHandler handler = s_handlerMap.get(attributeName);
    if (handler != null) {
      return handler;
    }
    return super.getAttributeHandler(attributeName);
  }

    // Records the change of an entry; an existing record keeps its earlier operation,
    // except that a re-added deleted entry becomes an update.
    private void updateAuditTrail(int index, String op)
            throws DfException
    {
        // A record matches on the entry's accessor name and permit type, and on the permit name
        // for application permits.
        int lastIndex = findMatchingAuditRecord(index);
        if (lastIndex >= 0)
        {
            // For example, an entry inserted ("I") and then updated keeps "I". An entry deleted
            // ("D") and then added again becomes "U". A deletion always overwrites the earlier
            // operation with "D".
            if (!op.equals("D"))
            {
                String prevOp = getExtendedData().getRepeatingString("_ACCESSOR_OP_", lastIndex);
                if (prevOp.equals("D"))
                {
                    op = "U";
                }
                else
                {
                    op = prevOp;
                }
            }
            // The existing record is overwritten with the entry's current values, so each entry
            // has at most one record that reflects its latest state.
            updateAuditRecord(index, lastIndex, op);
        }
        else
        {
            addAuditRecord(index, op);
        }
    }

    /**
     * Scans the audit records in order and returns the first one that matches the entry at index,
     * or -1. The permit type is read straight from r_permit_type whenever the attribute exists,
     * not through m_hasPermitTypeAttribute.
     */
    private synchronized int findMatchingAuditRecord(int index)
            throws DfException
    {
        int permitType = hasAttr("r_permit_type") ? getRepeatingInt("r_permit_type", index) : 0;

        String accessorName = getRepeatingString("r_accessor_name", index);
        ITypedData ed = getExtendedData();
        // Without any audit record names there is nothing to match.
        if (!ed.hasAttr("_ACCESSOR_NAME_"))
        {
            return -1;
        }
        int numEntries = ed.getValueCount("_ACCESSOR_NAME_");

        for (int i = 0; i < numEntries; i++)
        {
            // Reads the i-th value of each audit list, which relies on records always being
            // appended or rewritten across all six lists together.
            if ((accessorName.equals(ed.getRepeatingString("_ACCESSOR_NAME_", i))) && (permitType == ed.getRepeatingInt("_PERMIT_TYPE_", i)))
            {
                // application permits also have to match on the permit name
                if ((permitType == 2) || (permitType == 5))
                {
                    // For types 2 and 5 the same accessor can have several entries, one per
                    // application permit, so a name and type match alone is not enough.
                    String associatedPrivilege = getRepeatingString("r_application_permit", index);

                    if (!associatedPrivilege.equals(ed.getRepeatingString("_APPLICATION_PERMIT_", i)))
                    {
                        continue;
                    }
                }

                return i;
            }
        }
        return -1;
    }

    /**
     * Appends one value to each of the six audit lists so they stay aligned. The values are read
     * from the entry at index, so the entry must still exist when this runs.
     */
    private synchronized void addAuditRecord(int index, String op)
            throws DfException
    {
        ITypedData ed = getExtendedData();
        ed.appendString("_ACCESSOR_OP_", op);
        ed.appendString("_ACCESSOR_NAME_", getAccessorName(index));
        ed.appendInt("_PERMIT_TYPE_", getAccessorPermitType(index));
        ed.appendInt("_ACCESSOR_PERMIT_", getAccessorPermit(index));
        ed.appendInt("_ACCESSOR_XPERMIT_", getAccessorXPermit(index));
        ed.appendString("_APPLICATION_PERMIT_", getAccessorApplicationPermit(index));
    }

    /**
     * Rewrites every field of audit record lastIndex from entry ix, including its operation, so
     * the record matches the entry's current state.
     */
    private synchronized void updateAuditRecord(int ix, int lastIndex, String op)
            throws DfException
    {
        ITypedData ed = getExtendedData();
        ed.setRepeatingString("_ACCESSOR_OP_", lastIndex, op);
        ed.setRepeatingString("_ACCESSOR_NAME_", lastIndex, getAccessorName(ix));
        ed.setRepeatingInt("_PERMIT_TYPE_", lastIndex, getAccessorPermitType(ix));
        ed.setRepeatingInt("_ACCESSOR_PERMIT_", lastIndex, getAccessorPermit(ix));
        ed.setRepeatingInt("_ACCESSOR_XPERMIT_", lastIndex, getAccessorXPermit(ix));
        ed.setRepeatingString("_APPLICATION_PERMIT_", lastIndex, getAccessorApplicationPermit(ix));
    }

    /**
     * Translates a permit into the part of an entry it changes. Types 0 and 3 set the basic permit
     * value, 1 and 4 the extended permit names, and 2 and 5 the application permit name. Types 6
     * and 7 change nothing, and any other type throws IllegalArgumentException.
     */
    private void updateEntry(int index, IDfPermit permit, boolean grant)
            throws DfException
    {
        switch (permit.getPermitType())
        {
            case 0:
            case 3:
                updateEntry(index, new PermitData(permit.getPermitValueInt()), null, null, grant);
                break;
            case 1:
            case 4:
                updateEntry(index, null, new ExtendedPermitData(permit.getPermitValueString()), null, grant);

                break;
            case 2:
            case 5:
                updateEntry(index, null, null, permit.getPermitValueString(), grant);

                break;
            case 6:
            case 7:
                break;
            default:
                throw new IllegalArgumentException("unknown permit type");
        }
    }

    /**
     * A null argument leaves that part of the entry unchanged. The basic permit and the
     * application permit are replaced, while extended permits are granted into or revoked from the
     * current ones rather than replaced.
     */
    private synchronized void updateEntry(int index, PermitData permitData, ExtendedPermitData xpermitData, String appPermit, boolean grant)
            throws DfException
    {
        // Done first so that typed attributes, when the repository has them, cover every index
        // before the writes below.
        upgradeACLIfNecessary();

        if (permitData != null)
        {
            setRepeatingIntInternal("r_accessor_permit", index, permitData.getValue());
        }

        if (xpermitData != null)
        {
            // The stored value is normalized, combined with the given permits, then written back
            // in the entry's own encoding by setNormalizedAccessorXPermit.
            ExtendedPermitData newXData = new ExtendedPermitData(getNormalizedAccessorXPermit(index));

            if (grant)
            {
                newXData.grant(xpermitData);
            }
            else
            {
                newXData.revoke(xpermitData);
            }

            setNormalizedAccessorXPermit(index, newXData.getValue());
        }

        if (appPermit != null)
        {
            setRepeatingStringInternal("r_application_permit", index, appPermit);
        }

        // Clears the cache so the next session-user check asks the server again instead of using
        // permits from before the change.
        m_cachedPermitData = null;
        updateAuditTrail(index, "U");
    }

    // Entries whose permit type is not 0 store the extended permit in the other bit encoding.
    private int getNormalizedAccessorXPermit(int index)
            throws DfException
    {
        // Type 0 entries are read as stored; all other types go through convertBitEncoding.
        if (getAccessorPermitType(index) == 0)
        {
            return getAccessorXPermit(index);
        }
        return ExtendedPermitData.convertBitEncoding(getAccessorXPermit(index));
    }

    /**
     * The mirror of getNormalizedAccessorXPermit: only entries whose type is not 0 are converted
     * before they are stored.
     */
    private void setNormalizedAccessorXPermit(int index, int xPermit)
            throws DfException
    {
        if (getAccessorPermitType(index) == 0)
        {
            setAccessorXPermit(index, xPermit);
        }
        else
        {
            setAccessorXPermit(index, ExtendedPermitData.convertBitEncoding(xPermit));
        }
    }

    private void setAccessorXPermit(int index, int xPermit)
            throws DfException
    {
        setRepeatingIntInternal("r_accessor_xpermit", index, xPermit);
    }
    @Override
	public void revoke(String accessorName, String extendedPermitNames)
        throws DfException
    {
	 	// Rejects a null or empty accessor with IllegalArgumentException before any lookup.
	 	verifyAccessorNamePresent(accessorName);

	    final int NO_PERMIT_TYPE = 0;
        // Only the accessor's type 0 entry is considered, and with a null application permit any
        // permit name matches.
        int index = findEntry(accessorName, NO_PERMIT_TYPE, null);
        if(index < 0)
            throw DfACLException.newNoAceMatchException(this, accessorName);
        // With names given, only those extended permits are revoked. Without names, an ordinary
        // entry is removed, while dm_owner and dm_world are kept and rewritten with
        // default-constructed permit data.
        if(extendedPermitNames != null && extendedPermitNames.length() != 0)
        {
            updateEntry(index, null, new ExtendedPermitData(extendedPermitNames), null, false);
        } else
        if(!isIntrinsicEntry(index))
        {
            removeEntry(index);
        } else
        {
            updateEntry(index, new PermitData(), new ExtendedPermitData(), null, false);
        }
    }

    /**
     * Removes one value at index from every entry attribute, including the typed ones where they
     * exist, so the parallel attributes stay aligned.
     */
    private synchronized void removeEntry(int index)
        throws DfException
    {
	 	upgradeACLIfNecessary();
        // Must come before the removals, because the audit record is filled from the entry's
        // values at index.
        updateAuditTrail(index, "D");
        removeInternal("r_accessor_name", index);
        removeInternal("r_is_group", index);
        removeInternal("r_accessor_permit", index);
        removeInternal("r_accessor_xpermit", index);
        if(hasAttr("r_permit_type"))
            removeInternal("r_permit_type", index);
        if(hasAttr("r_application_permit"))
            removeInternal("r_application_permit", index);

        // clear the m_cachedPermitData state
        m_cachedPermitData = null;
    }

    /**
     * Finds the entry that the permit applies to; extended permits use their access type's entry.
     * The permit type is checked against the repository first, and a missing entry throws.
     */
    @Override
	public void revokePermit(IDfPermit permit)
        throws DfException
    {
	 	verifyAccessorNamePresent(permit.getAccessorName());
	 	verifyDocbaseCanHandlePermit(permit.getPermitType());
	 	int index = findEntry(permit);
	 	if(index < 0)
	 	    throw DfACLException.newNoAceMatchException(this, permit.getAccessorName());
	 	switch(permit.getPermitType())
	 	{
	 	case 0:
	 	case 3:
	 	    // Revoking basic permit 1 always clears the entry: dm_owner and dm_world are reset
	 	    // with default permit data, and any other entry is removed.
	 	    if(permit.getPermitValueInt() == 1)
	 	    {
	 	        if(isIntrinsicEntry(index))
	 	            updateEntry(index, new PermitData(), null, null, false);
	 	        else
	 	            removeEntry(index);
	 	        break;
	 	    }
	 	    // Any other basic permit is revoked only when it equals the stored value. The entry is
	 	    // removed only when it is not intrinsic and its stored extended value is exactly 3;
	 	    // otherwise it is only reset.
	 	    if(permit.getPermitValueInt() == getRepeatingInt("r_accessor_permit", index))
	 	    {
	 	        if(isIntrinsicEntry(index) || getRepeatingInt("r_accessor_xpermit", index) != 3)
	 	            updateEntry(index, new PermitData(), null, null, false);
	 	        else
	 	            removeEntry(index);
	 	    }
	 	    break;

	 	case 1:
	 	case 4:
	 	    updateEntry(index, null, new ExtendedPermitData(permit.getPermitValueString()), null, false);
	 	    // Once the extended permits are revoked, an ordinary entry left with basic permit 0
	 	    // and extended value 3 is removed altogether.
	 	    if(getRepeatingInt("r_accessor_permit", index) == 0 && getRepeatingInt("r_accessor_xpermit", index) == 3 && !isIntrinsicEntry(index))
	 	        removeEntry(index);
	 	    break;

	 	case 2:
	 	case 5:
	 	    // Application permit entries and types 6 and 7 have nothing to reset, so the whole
	 	    // entry goes.
	 	    removeEntry(index);
	 	    break;

	 	case 6:
	 	case 7:
	 	    removeEntry(index);
	 	    break;

	 	default:
	 	    throw new IllegalArgumentException("unknown permit type");
	 	}
    }

    /**
     * dm_owner and dm_world entries are kept when their permits are revoked; other entries may be
     * removed.
     */
    private boolean isIntrinsicEntry(int index)
        throws DfException
    {
        String accessorName = getRepeatingString("r_accessor_name", index);
        return accessorName.equals("dm_owner") || accessorName.equals("dm_world");
    }

    /**
     * Builds one IDfPermit per granted right, walking the entries in index order. Entries whose
     * type has no case here add nothing.
     */
    @Override
	public IDfList getPermissions()
        throws DfException
    {
	 	IDfList permits = new DfList();
	 	int limit = getAccessorCount();
	 	for(int i = 0; i < limit; i++)
	 	{
	 	    int permitType = getAccessorPermitType(i);
	 	    String accessorName = getAccessorName(i);
	 	    switch(permitType)
	 	    {
	 	    case 0:
	 	    case 3:
	 	        // A basic permit of 0 is left out. For example, a type 0 entry with permit 0 and
	 	        // two extended names yields only two type 1 permits.
	 	        if(getAccessorPermit(i) != 0)
	 	            permits.append(newPermit(permitType, accessorName, getAccessorPermit(i)));
	 	        int extendedPermitType = mapAccessTypeToExtendedType(permitType);
	 	        // The update clause appends one permit of the extended type per comma-separated
	 	        // name; an empty names string adds none.
	 	        for(StringTokenizer tokenizer = new StringTokenizer(getAccessorXPermitNames(i), ","); tokenizer.hasMoreTokens(); permits.append(newPermit(extendedPermitType, accessorName, tokenizer.nextToken())));
	 	        break;

	 	    case 2:
	 	    case 5:
	 	        permits.append(newPermit(permitType, accessorName, getAccessorApplicationPermit(i)));
	 	        break;

	 	    case 6:
	 	    case 7:
	 	        // These types carry no value, so the permit value is the empty string.
	 	        permits.append(newPermit(permitType, accessorName, ""));
	 	        break;
	 	    }
	 	}

	 	return permits;
    }

    private IDfPermit newPermit(int permitType, String accessorName, String value)
    {
        IDfPermit permit = new DfPermit();
        permit.setPermitType(permitType);
        permit.setAccessorName(accessorName);
        permit.setPermitValue(value);
        return permit;
    }

    /**
     * The integer is passed on in decimal, for example 6 becomes "6".
     */
    private IDfPermit newPermit(int permitType, String accessorName, int value)
    {
        return newPermit(permitType, accessorName, Integer.toString(value));
    }

    @Override
	public void destroyACL(boolean force)
        throws DfException
    {
        // Destruction is passed straight to destroyEx with the same force flag.
        destroyEx(force);
    }

    @Override
	public boolean hasPermission(String permission, String accessorName)
        throws DfException
    {
        // A null permission fails at once instead of being looked up.
        if(permission == null)
            throw new NullPointerException("permission");
        // Seven characters is the length of "_allow_", so "_allow_change_owner" becomes
        // "change_owner" and both forms give the same answer.
        if(permission.startsWith("_allow_"))
            permission = permission.substring(7);
        return getPermitData(accessorName).has(permission);
    }

    private CombinedPermitData getPermitData(String accessorName)
        throws DfException
    {
        // Only the session user's permits are cached; any other accessor costs a server round trip
        // on every call.
        return isSessionUser(accessorName) ? getPermitDataForSessionUser() : getPermitDataForOtherUser(accessorName);
    }

    private boolean isSessionUser(String accessorName)
        throws DfException
    {
        // A null or empty name counts as the login user, which is how the handlers ask for the
        // current user's permits.
        return accessorName == null || accessorName.length() == 0 || accessorName.equals(getObjectSession().getLoginUserName());
    }

    private synchronized CombinedPermitData getPermitDataForSessionUser()
        throws DfException
    {
        // Reload when nothing is cached or the session's permit cache marker has changed
        if(m_cachedPermitData == null || m_permitCacheMarker != getObjectSession().getPermitCacheMarker())
        {
            m_cachedPermitData = getPermitDataFromServer(getObjectSession().getLoginUserName());
            m_permitCacheMarker = getObjectSession().getPermitCacheMarker();
        }
        return m_cachedPermitData;
    }

    private CombinedPermitData getPermitDataForOtherUser(String as)
        throws DfException
    {
        return getPermitDataFromServer(as);
    }

    private CombinedPermitData getPermitDataFromServer(String as)
        throws DfException
    {
        // Two server calls, one for the basic permit and one for the extended permits, both for
        // this ACL's object id and the given accessor.
        return new CombinedPermitData(getDocbaseApi().aclObjGetPermit(getObjectId(), as), getDocbaseApi().aclObjGetXPermit(getObjectId(), as));
    }

    public int getPermit(String as)
        throws DfException
    {
        // Effective permit as the server computes it for the accessor, not the value stored in
        // this ACL's own entries.
        int permit = getPermitData(as).getPermit();
        return permit;
    }

    public int getXPermit(String as)
        throws DfException
    {
        int xpermit = getPermitData(as).getExtendedPermit();
        return xpermit;
    }

    public String getXPermitNames(String as)
        throws DfException
    {
        // The extended permit names are joined with commas, the same format that
        // getAccessorXPermitNames uses.
        String names = DfUtil.toDelimitedString(getPermitData(as).getExtendedPermitNames(), ",");
        return names;
    }

    public String getXPermitList()
        throws DfException
    {
        // The result depends only on the constant passed in, not on this ACL's entries or any
        // accessor.
        String names = DfUtil.toDelimitedString((new ExtendedPermitData(2031616)).getNames(), ",");
        return names;
    }

    /**
     * Copies this ACL into a new dm_acl object and saves it. The object name and description are
     * always copied, owner_name only when it was modified here, and every repeating attribute is
     * copied value by value. The new object's id is returned.
     */
    public IDfId saveAsNew()
        throws DfException
    {
        IDfACL acl = (IDfACL)getObjectSession().newObject("dm_acl");
        // The session returns a proxy, so the implementation is unwrapped to reach the internal
        // setters that the public interface lacks.
        DfACL aclImpl = (DfACL)((IProxyHandler)acl).____getImp____();
        aclImpl.setObjectName(getObjectName());
        aclImpl.setDescription(getDescription());
        if(isModified("owner_name"))
            aclImpl.setString("owner_name", getString("owner_name"));
        int attrCount = getAttrCount();
        for(int iAttrIdx = 0; iAttrIdx < attrCount; iAttrIdx++)
        {
            IDfAttr attr = getAttr(iAttrIdx);
            if(attr.isRepeating())
            {
                // Raw counts and raw string values are used so that every value of every repeating
                // attribute is carried over as stored, whatever its type.
                int cnt = getValueCountRaw(attr.getName());
                for(int j = 0; j < cnt; j++)
                    aclImpl.setRepeatingStringInternal(attr.getName(), j, getRepeatingStringRaw(attr.getName(), j));

            }
        }

        aclImpl.save();
        IDfId result = aclImpl.getObjectId();
        return result;
    }

    public String getObjectName()
        throws DfException
    {
        String result = getString("object_name");
        return result;
    }

    public void setObjectName(String objectName)
        throws DfException
    {
        setString("object_name", objectName);
    }

    public String getDescription()
        throws DfException
    {
        String result = getString("description");
        return result;
    }

    public void setDescription(String desc)
        throws DfException
    {
        setString("description", desc);
    }

    public String getDomain()
        throws DfException
    {
        String result = getString("owner_name");
        return result;
    }

    public void setDomain(String domain)
        throws DfException
    {
        // A null or empty domain falls back to "dm_dbo".
        if(domain == null || domain.length() == 0)
            domain = "dm_dbo";
        setString("owner_name", domain);
    }

    // The entries of the ACL: parallel repeating attributes indexed together.

    public int getAccessorCount() throws DfException
    {
        // The count of accessor names defines the number of entries; the other entry attributes
        // are read with the same indexes.
        return getValueCount("r_accessor_name");
    }

    public String getAccessorName(int index) throws DfException
    {
        return getRepeatingString("r_accessor_name", index);
    }

    public int getAccessorPermit(int index) throws DfException
    {
        return getRepeatingInt("r_accessor_permit", index);
    }

    public int getAccessorXPermit(int index) throws DfException
    {
        return getRepeatingInt("r_accessor_xpermit", index);
    }

    /**
     * The permit type of an entry; 0 (access permit) where the repository keeps no permit types.
     */
    public int getAccessorPermitType(int index) throws DfException
    {
        return m_hasPermitTypeAttribute ? getRepeatingInt("r_permit_type", index) : 0;
    }

    public String getAccessorApplicationPermit(int index) throws DfException
    {
        // Entries read as having no application permit ("") while the flag is false, even if the
        // attribute exists.
        return m_hasApplicationPermitAttribute ? getRepeatingString("r_application_permit", index) : "";
    }

    public String getAccessorXPermitNames(int index) throws DfException
    {
        // Names are decoded from the normalized value, so entries of every type list their
        // extended permits the same way.
        return DfUtil.toDelimitedString(new ExtendedPermitData(getNormalizedAccessorXPermit(index)).getNames(), ",");
    }

    public boolean isGroup(int index) throws DfException
    {
        // The flag is written as "1" or "0" through the string setter in addEntry and read back
        // here as a boolean.
        return getRepeatingBoolean("r_is_group", index);
    }

    public boolean isInternal() throws DfException
    {
        return getBoolean("r_is_internal");
    }

    /**
     * Restricted entries (permit types other than access permits) are only kept where the repository
     * has r_permit_type; the extended entry type of an access type is its type plus one.
     */
    private int mapAccessTypeToExtendedType(int permitType)
    {
        return permitType + 1;
    }

    /**
     * Gives the ACL the permit type and application permit attributes the entries need once the
     * repository has them: each entry so far gets type 0 and no application permit.
     */
    private void upgradeACLIfNecessary() throws DfException
    {
        // For example, with 3 entries and one r_permit_type value, indexes 1 and 2 are set to type
        // 0. The flag then switches to true, so getAccessorPermitType reads the attribute from
        // then on.
        if (!m_hasPermitTypeAttribute && hasAttr("r_permit_type"))
        {
            int count = getAccessorCount();
            for (int i = getValueCountRaw("r_permit_type"); i < count; i++)
                setRepeatingIntInternal("r_permit_type", i, 0);
            m_hasPermitTypeAttribute = true;
        }
        if (!m_hasApplicationPermitAttribute && hasAttr("r_application_permit"))
        {
            int count = getAccessorCount();
            // Padding starts at the current raw count, so existing application permit values are
            // left as they are.
            for (int i = getValueCountRaw("r_application_permit"); i < count; i++)
                setRepeatingStringInternal("r_application_permit", i, "");
            m_hasApplicationPermitAttribute = true;
        }
    }

    /**
     * Appends an entry; its basic permit and extended permits come from the permit data given.
     */
    private synchronized void addEntry(String accessorName, int permitType, PermitData permitData, ExtendedPermitData xpermitData, String appPermit, boolean isGroup)
        throws DfException
    {
        upgradeACLIfNecessary();
        // The new entry goes at the end, at index equal to the current count.
        int index = getAccessorCount();
        setRepeatingStringInternal("r_accessor_name", index, accessorName);
        setRepeatingIntInternal("r_accessor_permit", index, permitData != null ? permitData.getValue() : 0);
        setRepeatingIntInternal("r_accessor_xpermit", index, xpermitData != null ? xpermitData.getValue() : 0);
        // Typed values are written only when the flags say those attributes are in use; otherwise
        // the type and application permit given here are not stored.
        if (m_hasPermitTypeAttribute)
            setRepeatingIntInternal("r_permit_type", index, permitType);
        if (m_hasApplicationPermitAttribute)
            setRepeatingStringInternal("r_application_permit", index, appPermit != null ? appPermit : "");
        setRepeatingStringInternal("r_is_group", index, isGroup ? "1" : "0");
        m_cachedPermitData = null;
        // Recorded as an insert; if an audit record already exists for an earlier deletion,
        // updateAuditTrail turns it into an update.
        updateAuditTrail(index, "I");
    }

    /**
     * The index of the entry of the accessor with the permit type (and, for application permits, the
     * permit), or -1.
     */
    private int findEntry(String accessorName, int permitType, String appPermit)
        throws DfException
    {
        // Scans from index 0 and returns the first match. A null appPermit matches any application
        // permit.
        int count = getAccessorCount();
        for (int i = 0; i < count; i++)
        {
            if (getAccessorName(i).equals(accessorName) && getAccessorPermitType(i) == permitType
                && (appPermit == null || appPermit.equals(getAccessorApplicationPermit(i))))
                return i;
        }
        return -1;
    }

    private int findEntry(IDfPermit permit)
        throws DfException
    {
        int permitType = permit.getPermitType();
        // Extended entries (types 1 and 4) share the entry of their access type (0 and 3).
        int entryType = permitType == 1 || permitType == 4 ? permitType - 1 : permitType;
        // The permit value is used as a search key only for application permit types; for every
        // other type any application permit matches.
        String appPermit = entryType == 2 || entryType == 5 ? permit.getPermitValueString() : null;
        return findEntry(permit.getAccessorName(), entryType, appPermit);
    }

    private void verifyAccessorNamePresent(String accessorName)
    {
        // Both null and the empty string are rejected with IllegalArgumentException.
        if (StringUtil.isEmptyOrNull(accessorName))
            throw new IllegalArgumentException("accessor name is null or empty");
    }

    /**
     * Gives the accessor the basic permit and the extended permits, adding an entry for it when it
     * has none.
     */
    public void grant(String accessorName, int permit, String extendedPermitNames)
        throws DfException
    {
        verifyAccessorNamePresent(accessorName);
        // Empty or null names give empty extended permit data, so only the basic permit changes.
        ExtendedPermitData xpermitData = StringUtil.isEmptyOrNull(extendedPermitNames) ? new ExtendedPermitData() : new ExtendedPermitData(extendedPermitNames);
        // Only the accessor's type 0 entry is looked up. A new entry is marked as a group when the
        // session finds a group with that name. For an existing entry the basic permit is replaced
        // and the extended permits are added to the current ones.
        int index = findEntry(accessorName, 0, null);
        if (index < 0)
            addEntry(accessorName, 0, new PermitData(permit), xpermitData, null, getObjectSession().getGroup(accessorName) != null);
        else
            updateEntry(index, new PermitData(permit), xpermitData, null, true);
    }
}
