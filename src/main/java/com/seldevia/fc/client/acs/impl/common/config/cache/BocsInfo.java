/*
 * Holds cached settings for a server of type BOCS, adding to the shared AcsServerInfo fields a
 * list of docbase names, an inclusion flag and a network location index. New entries come from
 * getInstance, which returns null instead of an entry when the server name, protocol or URL is
 * missing, or from the copy constructor, which clones an entry under a new network location index.
 * The accessors report the fixed BOCS type, pass the asynchronous write question to the superclass
 * and work out visibility from the push URL and delivery type. Each method and constructor wraps
 * its work in tracing calls that run only while BaseTracingAspect.ajc$if_0() returns true.
 */
package com.seldevia.fc.client.acs.impl.common.config.cache;

import com.seldevia.fc.client.acs.impl.dms.message.AcsDmsMessageDestinationDeliveryTypes;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessageDestinationDeliveryType;
import com.seldevia.fc.client.content.internal.AcsServerType;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Adds per-server BOCS data to the common server info; the superclass keeps the name, protocol,
 * URL, capability, version, delivery type and push URL passed up by the constructors.
 */
public class BocsInfo extends AcsServerInfo
{
  /**
   * Zero for entries built by getInstance; only the copy constructor sets any other value.
   */
  private final int m_networkLocationIndex;
  /**
   * Never null after construction, because a null argument is replaced by an empty list. The copy
   * constructor shares this same list object with its source rather than copying it.
   */
  private final List<String> m_docbaseNames;
  private final boolean m_inclusionFlag;
  /**
   * Static descriptions of each traced method and constructor, built once when the class loads and
   * handed to every JoinPoint created for that member.
   */
  private static final JoinPoint.StaticPart GET_INSTANCE_JP, GET_ACS_SERVER_TYPE_JP, IS_ASYNCH_WRITE_ENABLED_JP, IS_VISIBLE_JP, GET_DOCBASE_NAMES_JP, IS_INCLUSION_FLAG_JP, GET_NETWORK_LOCATION_INDEX_JP, CONSTRUCTOR_JP, COPY_CONSTRUCTOR_JP;

  static
  {
    try
    {
      // The Factory ties every static part to this class and source name so that trace records can
      // say where a call came from.
      Factory factory = new Factory("BocsInfo.java", Class.forName("com.seldevia.fc.client.acs.impl.common.config.cache.BocsInfo"));
      // Method-execution part for getInstance. Its parameter type and name strings must stay in
      // step with the real signature, or trace output will label arguments wrongly.
      GET_INSTANCE_JP = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getInstance", "com.seldevia.fc.client.acs.impl.common.config.cache.BocsInfo", "java.lang.String:java.lang.String:java.lang.String:int:java.util.List:boolean:int:java.lang.String:java.lang.String:com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessageDestinationDeliveryType:java.lang.String:", "serverName:protocol:url:protocolIndex:docbaseNames:inclusionFlag:rwCapability:serverMajorVersion:serverMinorVersion:deliveryType:wsPushUrl:", "", "com.seldevia.fc.client.acs.impl.common.config.cache.BocsInfo"), 32);
      GET_ACS_SERVER_TYPE_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAcsServerType", "com.seldevia.fc.client.acs.impl.common.config.cache.BocsInfo", "", "", "", "com.seldevia.fc.client.content.internal.AcsServerType"), 71);
      IS_ASYNCH_WRITE_ENABLED_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isAsynchWriteEnabled", "com.seldevia.fc.client.acs.impl.common.config.cache.BocsInfo", "", "", "", "boolean"), 76);
      IS_VISIBLE_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isVisible", "com.seldevia.fc.client.acs.impl.common.config.cache.BocsInfo", "", "", "", "boolean"), 81);
      GET_DOCBASE_NAMES_JP = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getDocbaseNames", "com.seldevia.fc.client.acs.impl.common.config.cache.BocsInfo", "", "", "", "java.util.List"), 89);
      IS_INCLUSION_FLAG_JP = factory.makeSJP("method-execution", factory.makeMethodSig("0", "isInclusionFlag", "com.seldevia.fc.client.acs.impl.common.config.cache.BocsInfo", "", "", "", "boolean"), 94);
      GET_NETWORK_LOCATION_INDEX_JP = factory.makeSJP("method-execution", factory.makeMethodSig("0", "getNetworkLocationIndex", "com.seldevia.fc.client.acs.impl.common.config.cache.BocsInfo", "", "", "", "int"), 99);
      // Constructor parts use the "initialization" kind rather than "method-execution", so traces
      // show them as object creation.
      CONSTRUCTOR_JP = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.acs.impl.common.config.cache.BocsInfo", "java.lang.String:java.lang.String:java.lang.String:int:java.util.List:boolean:int:java.lang.String:java.lang.String:com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessageDestinationDeliveryType:java.lang.String:", "serverName:protocol:url:protocolIndex:docbaseNames:inclusionFlag:rwCapability:serverMajorVersion:serverMinorVersion:deliveryType:wsPushUrl:", ""), 56);
      COPY_CONSTRUCTOR_JP = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.acs.impl.common.config.cache.BocsInfo", "com.seldevia.fc.client.acs.impl.common.config.cache.BocsInfo:int:", "other:networkLocationIndex:", ""), 64);
    }
    catch (Throwable thrown)
    {
      // rethrow never returns, but writing it as a throw lets this compile as a complete exit. A
      // failure here propagates out of the static initializer, and Java reports any non-Error
      // exception from an initializer as ExceptionInInitializerError.
      throw rethrow(thrown);
    }
  }

  /**
   * Entry point for building a fully specified entry from outside the class, since the matching
   * constructor is private. Example: a call with url null returns null without constructing
   * anything, whereas all three strings set gives a new entry with network location index 0.
   */
  public static BocsInfo getInstance(String serverName, String protocol, String url, int protocolIndex, List<String> docbaseNames, boolean inclusionFlag, int rwCapability, String serverMajorVersion, String serverMinorVersion, IAcsDmsMessageDestinationDeliveryType deliveryType, String wsPushUrl)
  {
    // Created at most once per call, on first need, so the before, after-returning and
    // after-throwing hooks all see the same JoinPoint. When tracing is off no JoinPoint is ever
    // built.
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(GET_INSTANCE_JP, null, null, new Object[] { serverName, protocol, url, Conversions.intObject(protocolIndex), docbaseNames, Conversions.booleanObject(inclusionFlag), Conversions.intObject(rwCapability), serverMajorVersion, serverMinorVersion, deliveryType, wsPushUrl });
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      // Only these three strings are checked; a null docbaseNames or deliveryType is accepted and
      // handled further down.
      BocsInfo info = (serverName == null) || (protocol == null) || (url == null) ? null : new BocsInfo(serverName, protocol, url, protocolIndex, docbaseNames, inclusionFlag, rwCapability, serverMajorVersion, serverMinorVersion, deliveryType, wsPushUrl);
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(GET_INSTANCE_JP, null, null, new Object[] { serverName, protocol, url, Conversions.intObject(protocolIndex), docbaseNames, Conversions.booleanObject(inclusionFlag), Conversions.intObject(rwCapability), serverMajorVersion, serverMinorVersion, deliveryType, wsPushUrl });
        // The after-returning hook receives the result, which can be null when the null check
        // above fails.
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(info, joinPoint);
      }
      return info;
    }
    catch (Throwable thrown)
    {
      // On failure the after-throwing hook records the throwable, and the same throwable is then
      // rethrown unchanged, so tracing never hides or replaces an error.
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(GET_INSTANCE_JP, null, null, new Object[] { serverName, protocol, url, Conversions.intObject(protocolIndex), docbaseNames, Conversions.booleanObject(inclusionFlag), Conversions.intObject(rwCapability), serverMajorVersion, serverMinorVersion, deliveryType, wsPushUrl });
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
      }
      throw thrown;
    }
  }

  /**
   * Private so that the null check in getInstance cannot be bypassed.
   */
  private BocsInfo(String serverName, String protocol, String url, int protocolIndex, List<String> docbaseNames, boolean inclusionFlag, int rwCapability, String serverMajorVersion, String serverMinorVersion, IAcsDmsMessageDestinationDeliveryType deliveryType, String wsPushUrl)
  {
    // Superclass fields are set before any tracing starts, so the before hook already sees a
    // partly built object.
    super(serverName, protocol, url, protocolIndex, rwCapability, serverMajorVersion, serverMinorVersion, deliveryType, wsPushUrl);
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(CONSTRUCTOR_JP, this, this, new Object[] { serverName, protocol, url, Conversions.intObject(protocolIndex), docbaseNames, Conversions.booleanObject(inclusionFlag), Conversions.intObject(rwCapability), serverMajorVersion, serverMinorVersion, deliveryType, wsPushUrl });
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      // A freshly built entry always starts at network location index 0; copies made with the
      // other constructor carry their own index.
      this.m_networkLocationIndex = 0;
      this.m_inclusionFlag = inclusionFlag;
      // The list given by the caller is kept as the same object, so later changes the caller makes
      // to it show up here.
      this.m_docbaseNames = ((docbaseNames == null) ? new ArrayList<String>() : docbaseNames);
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(CONSTRUCTOR_JP, this, this, new Object[] { serverName, protocol, url, Conversions.intObject(protocolIndex), docbaseNames, Conversions.booleanObject(inclusionFlag), Conversions.intObject(rwCapability), serverMajorVersion, serverMinorVersion, deliveryType, wsPushUrl });
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
      }
    }
    catch (Throwable thrown)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(CONSTRUCTOR_JP, this, this, new Object[] { serverName, protocol, url, Conversions.intObject(protocolIndex), docbaseNames, Conversions.booleanObject(inclusionFlag), Conversions.intObject(rwCapability), serverMajorVersion, serverMinorVersion, deliveryType, wsPushUrl });
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
      }
      throw thrown;
    }
  }

  /**
   * Makes a copy of another entry for a particular network location; superclass state comes from
   * super(other) and the BOCS fields from other.
   */
  public BocsInfo(BocsInfo other, int networkLocationIndex)
  {
    super(other);
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(COPY_CONSTRUCTOR_JP, this, this, other, Conversions.intObject(networkLocationIndex));
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      this.m_networkLocationIndex = networkLocationIndex;
      // The reference is copied, not the contents, so the source and the copy share one docbase
      // list.
      this.m_docbaseNames = other.m_docbaseNames;
      this.m_inclusionFlag = other.m_inclusionFlag;
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(COPY_CONSTRUCTOR_JP, this, this, other, Conversions.intObject(networkLocationIndex));
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
      }
    }
    catch (Throwable thrown)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(COPY_CONSTRUCTOR_JP, this, this, other, Conversions.intObject(networkLocationIndex));
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
      }
      throw thrown;
    }
  }

  /**
   * Always returns AcsServerType.BOCS whatever the entry holds; only the tracing hooks around it
   * vary.
   */
  public AcsServerType getAcsServerType()
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(GET_ACS_SERVER_TYPE_JP, this, this);
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      AcsServerType serverType = AcsServerType.BOCS;
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(GET_ACS_SERVER_TYPE_JP, this, this);
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(serverType, joinPoint);
      }
      return serverType;
    }
    catch (Throwable thrown)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(GET_ACS_SERVER_TYPE_JP, this, this);
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
      }
      throw thrown;
    }
  }

  public boolean isAsynchWriteEnabled()
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(IS_ASYNCH_WRITE_ENABLED_JP, this, this);
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      // This class holds no asynchronous write state of its own; the answer comes from the
      // superclass method meant for BOCS entries.
      boolean enabled = super.isAsynchWriteEnabledBocs();
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        // The boolean is boxed only inside the tracing branch, so nothing is allocated when
        // tracing is off.
        Object result = Conversions.booleanObject(enabled);
        if (joinPoint == null)
          joinPoint = Factory.makeJP(IS_ASYNCH_WRITE_ENABLED_JP, this, this);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
      }
      return enabled;
    }
    catch (Throwable thrown)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(IS_ASYNCH_WRITE_ENABLED_JP, this, this);
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
      }
      throw thrown;
    }
  }

  /**
   * Reports whether the entry should be shown. Example: a push URL of "   " trims to length 0 and
   * is ignored, so with a delivery type other than PULL the result is true; a non-blank push URL
   * alone makes it false.
   */
  public boolean isVisible()
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(IS_VISIBLE_JP, this, this);
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      // Read once and reused, so the null check and the trim test act on the same value.
      String pushUrl = getWsPushUrl();
      // hidden when a push URL is configured or the delivery type is PULL
      boolean invisible = ((pushUrl != null) && (pushUrl.trim().length() > 0)) || (AcsDmsMessageDestinationDeliveryTypes.PULL == getDeliveryType());
      // The delivery type is compared by reference to the PULL constant, so only that exact object
      // counts as PULL.
      boolean visible = !invisible;
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object result = Conversions.booleanObject(visible);
        if (joinPoint == null)
          joinPoint = Factory.makeJP(IS_VISIBLE_JP, this, this);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
      }
      return visible;
    }
    catch (Throwable thrown)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(IS_VISIBLE_JP, this, this);
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
      }
      throw thrown;
    }
  }

  /**
   * Package-private, so only code in this package can read it. It never returns null, and the list
   * returned is the stored object itself, not a copy.
   */
  List<String> getDocbaseNames()
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(GET_DOCBASE_NAMES_JP, this, this);
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      List<String> docbaseNames = this.m_docbaseNames;
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(GET_DOCBASE_NAMES_JP, this, this);
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(docbaseNames, joinPoint);
      }
      return docbaseNames;
    }
    catch (Throwable thrown)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(GET_DOCBASE_NAMES_JP, this, this);
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
      }
      throw thrown;
    }
  }

  /**
   * Returns the flag passed to getInstance, or the source entry's flag for a copy.
   */
  boolean isInclusionFlag()
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(IS_INCLUSION_FLAG_JP, this, this);
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      boolean inclusionFlag = this.m_inclusionFlag;
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object result = Conversions.booleanObject(inclusionFlag);
        if (joinPoint == null)
          joinPoint = Factory.makeJP(IS_INCLUSION_FLAG_JP, this, this);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
      }
      return inclusionFlag;
    }
    catch (Throwable thrown)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(IS_INCLUSION_FLAG_JP, this, this);
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
      }
      throw thrown;
    }
  }

  /**
   * Returns 0 for entries from getInstance and the given index for copies.
   */
  int getNetworkLocationIndex()
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(GET_NETWORK_LOCATION_INDEX_JP, this, this);
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      int networkLocationIndex = this.m_networkLocationIndex;
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object result = Conversions.intObject(networkLocationIndex);
        if (joinPoint == null)
          joinPoint = Factory.makeJP(GET_NETWORK_LOCATION_INDEX_JP, this, this);
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
      }
      return networkLocationIndex;
    }
    catch (Throwable thrown)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        if (joinPoint == null)
          joinPoint = Factory.makeJP(GET_NETWORK_LOCATION_INDEX_JP, this, this);
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
      }
      throw thrown;
    }
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // Java erases T, so this cast checks nothing at run time and the original throwable leaves
    // unchanged, checked or not; the RuntimeException return type exists only so callers can write
    // "throw rethrow(...)".
    throw (T) thrown;
  }
}
