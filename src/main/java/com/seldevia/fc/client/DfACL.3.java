package com.seldevia.fc.client;
import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.security.ExtendedPermitData;
import com.seldevia.fc.client.impl.security.PermitData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@ReplicaClassInfo(allowForwarding = false)
@IntrinsicObject
public class DfACL extends DfPersistentObject implements IDfACL {
  private static Map<String, IDfAttributeHandler> s_handlerMap;
  /**
   * Set only in init. It is true when r_permit_type is present with one value per accessor.
   */
  private boolean m_hasPermitTypeAttribute;
  private boolean m_hasApplicationPermitAttribute;
  /**
   * Reset to 0 on every init.
   */
  private int m_permitCacheMarker;
  private static final JoinPoint.StaticPart ajc$tjp_0;
  private static final JoinPoint.StaticPart ajc$tjp_70;

  /**
   * This read-only handler exposes getXPermitNames(null) unchanged as the attribute value, and it
   * may be null if that call returns null.
   */
  private static class XPermitNamesHandler extends DfReadOnlyAttributeHandler
  {
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;

    static {
      // Static join-point descriptors are built once per class. Any failure is rethrown unchecked,
      // so the class fails to initialize instead of leaving the descriptors null.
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

    private XPermitNamesHandler()
    {
      JoinPoint point = null;
      try {
        // Each tracing hook runs only while the tracing condition holds. The join point is created
        // lazily at most once and shared by the before, after-returning and after-throwing hooks.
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
        // The same throwable is rethrown after the after-throwing hook, so tracing never swallows
        // or replaces the caller's exception.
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
        // The handler casts the object to DfACL, so passing any other IDfTypedObject throws
        // ClassCastException. attributeName and valueIndex do not affect the result, so every
        // index yields the same string.
        String xpermitNames = ((DfACL)object).getXPermitNames(null);
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(ajc$tjp_0, this, this,
                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
          }
          // The traced result is the same reference that is returned, so the hook sees exactly
          // what the caller gets.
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
      throw (T) thrown;
    }
  }

  /**
   * This read-only handler exposes getXPermit(null) as a string attribute value. Only get is
   * overridden.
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
        // The int permit is returned as its decimal text, e.g. 6 becomes "6" and -1 becomes "-1".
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
   * This read-only handler exposes getPermit(null) as a string attribute value.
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
        // As with the other handlers, this is read-only and ignores valueIndex. The accessor
        // permit is rendered as decimal text, so 3 becomes "3".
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
   * Apart from the tracing hooks the constructor does no work. Entry setup happens in init.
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
      // The superclass init runs before the attribute checks and entry additions below, since
      // those read the object's attributes and new-state.
      super.init();
      // Every init resets the permit cache marker to 0, including re-initialization of an existing
      // instance.
      this.m_permitCacheMarker = 0;

      // The permit-type flag is set only when r_permit_type exists and holds one value per
      // accessor name, so the two lists can be read in parallel by index. For example, 3 accessor
      // names with 3 permit types gives true, but 3 names with 2 types gives false.
      this.m_hasPermitTypeAttribute = ((hasAttr("r_permit_type")) && (getValueCountRaw("r_permit_type") == getValueCountRaw("r_accessor_name")));

      // Application permits are treated as present exactly when permit types are, so both flags
      // always agree right after init.
      this.m_hasApplicationPermitAttribute = this.m_hasPermitTypeAttribute;
      // A new ACL starts with two entries, dm_world first and then dm_owner, both built from
      // PermitData(1) and an empty ExtendedPermitData. ACLs loaded from the repository get no
      // entries added here.
      if (isNew())
      {
        addEntry("dm_world", 0, new PermitData(1), new ExtendedPermitData(), null, true);

        addEntry("dm_owner", 0, new PermitData(1), new ExtendedPermitData(), null, true);
      }
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(ajc$tjp_0, this, this);
        }
        // init returns nothing, so the after-returning hook receives null as the result.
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
    // A handler in s_handlerMap takes precedence for its attribute name. A null lookup falls
    // through to the superclass handler.
    IDfAttributeHandler handler = s_handlerMap.get(attributeName);
    if (handler != null) {
      return handler;
    }
    return super.getAttributeHandler(attributeName);
  }
}
