package com.seldevia.fc.common;
import com.seldevia.fc.client.security.internal.AuthenticationMgr;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DfUtil
{
  private static Matcher m_matcherHn;
  private static Matcher m_matcherFqdn;
  private static final Pattern m_hnRegex;
  private static final Pattern m_fqdnRegex;
  private static Boolean s_isDualSTack;
  private static final char[] DAI;
  private static final JoinPoint.StaticPart ajc$tjp_0;
  private static final JoinPoint.StaticPart ajc$tjp_1;
  private static final JoinPoint.StaticPart ajc$tjp_68;
  private static final JoinPoint.StaticPart ajc$tjp_69;
  private static final JoinPoint.StaticPart ajc$tjp_70;
  private static final JoinPoint.StaticPart ajc$tjp_71;
  private static final JoinPoint.StaticPart ajc$tjp_72;

  public static String getMyHostName() throws DfException
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_68, null, null);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      try
      {
        String hostName = (String)AccessController.doPrivileged(new PrivilegedExceptionAction()
        {
          private static final JoinPoint.StaticPart runJp;
          private static final JoinPoint.StaticPart initJp;

          // Traces the construction of this action.
          {
            JoinPoint joinPoint = null;
            try
            {
              if (BaseTracingAspect.ajc$if_0())
              {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null)
                  joinPoint = Factory.makeJP(initJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
              }
              if (BaseTracingAspect.ajc$if_0())
              {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null)
                  joinPoint = Factory.makeJP(initJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
              }
            }
            catch (Throwable thrown)
            {
              if (BaseTracingAspect.ajc$if_0())
              {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null)
                  joinPoint = Factory.makeJP(initJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
              }
              throw thrown;
            }
          }

          public String run()
            throws DfException
          {
            JoinPoint joinPoint = null;
            try
            {
              if (BaseTracingAspect.ajc$if_0())
              {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null)
                  joinPoint = Factory.makeJP(runJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
              }
              String name = name = getMyHostNameImpl();
              if (BaseTracingAspect.ajc$if_0())
              {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null)
                  joinPoint = Factory.makeJP(runJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(name, joinPoint);
              }
              return name;
            }
            catch (Throwable thrown)
            {
              if (BaseTracingAspect.ajc$if_0())
              {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null)
                  joinPoint = Factory.makeJP(runJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
              }
              throw thrown;
            }
          }

          static
          {
            try
            {
              Factory factory = new Factory("DfUtil.java", Class.forName(""));
              runJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1633);
              initJp = factory.makeSJP("initialization", factory.makeConstructorSig("0", "", "", "", "com.seldevia.fc.common.DfException:"), 1631);
            }
            catch (Throwable thrown)
            {
              throw rethrow(thrown);
            }
          }
        });
        String returnValue = hostName;
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(ajc$tjp_68, null, null);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
        }
        return hostName;
      }
      catch (PrivilegedActionException e)
      {
        throw ((DfException)e.getCause());
      }
    }
    catch (Throwable thrown)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_68, null, null);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
      }
      throw thrown;
    }
  }

  public static boolean canUseIPV6()
  {
    JoinPoint joinPoint = null;
    try
    {
      boolean result;
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_69, null, null);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      boolean dualStack;

      // The result is cached; addresses starting with "2002" (6to4) do not count.
      synchronized (DfUtil.class)
      {
        if (s_isDualSTack != null)
        {
          dualStack = s_isDualSTack.booleanValue();
          result = dualStack;
          if (BaseTracingAspect.ajc$if_0())
          {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
              joinPoint = Factory.makeJP(ajc$tjp_69, null, null);
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(dualStack), joinPoint);
          }
          return result;
        }
        dualStack = false;
        try
        {
          InetAddress[] addresses = InetAddress.getAllByName(getMyHostName());
          for (InetAddress address : addresses)
            if ((address instanceof Inet6Address))
            {
              String hostAddress = address.getHostAddress();
              if (!hostAddress.startsWith("2002"))
                dualStack = true;
            }
        }
        catch (Exception ignored)
        {
        }
        s_isDualSTack = Boolean.valueOf(dualStack);
        result = dualStack;
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(ajc$tjp_69, null, null);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(dualStack), joinPoint);
        }
        return result;
      }
    }
    catch (Throwable thrown)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_69, null, null);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
      }
      throw thrown;
    }
  }

  private static String getMyHostNameImpl()
    throws DfException
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_70, null, null);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      SortedMap privFqdnIa = new TreeMap();
      SortedMap privHnIa = new TreeMap();

      SortedMap pubFqdnIa = new TreeMap();

      SortedMap pubHnIa = new TreeMap();

      String hostName = null;
      try
      {
        InetAddress localHost = InetAddress.getLocalHost();
        InetAddress[] addresses = InetAddress.getAllByName(localHost.getCanonicalHostName());
        for (InetAddress address : addresses)
          if (address.isSiteLocalAddress())
          {
            hostName = address.getCanonicalHostName();
            m_matcherHn = m_hnRegex.matcher(hostName);
            m_matcherFqdn = m_fqdnRegex.matcher(hostName);
            if (m_matcherFqdn.matches())
              privFqdnIa.put(hostName, address);
            else if (m_matcherHn.matches())
              privHnIa.put(hostName, address);
          }
          else
          {
            hostName = address.getCanonicalHostName();
            m_matcherHn = m_hnRegex.matcher(hostName);
            m_matcherFqdn = m_fqdnRegex.matcher(hostName);
            if (m_matcherFqdn.matches())
              pubFqdnIa.put(hostName, address);
            else if (m_matcherHn.matches())
              pubHnIa.put(hostName, address);
          }
      }
      catch (UnknownHostException e)
      {
        throw new DfException("DFC_SECURITY_HOSTNAME", null, e);
      }
      // Preference: public FQDN, public host name, private FQDN, private host name.
      String chosen;
      String result;
      if (0 < pubFqdnIa.size())
      {
        chosen = (String)pubFqdnIa.keySet().iterator().next();
        result = chosen;
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(ajc$tjp_70, null, null);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(chosen, joinPoint);
        }
        return result;
      }
      if (0 < pubHnIa.size())
      {
        chosen = (String)pubHnIa.keySet().iterator().next();
        result = chosen;
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(ajc$tjp_70, null, null);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(chosen, joinPoint);
        }
        return result;
      }
      if (0 < privFqdnIa.size())
      {
        chosen = (String)privFqdnIa.keySet().iterator().next();
        result = chosen;
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(ajc$tjp_70, null, null);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(chosen, joinPoint);
        }
        return result;
      }
      if (0 < privHnIa.size())
      {
        chosen = (String)privHnIa.keySet().iterator().next();
        result = chosen;
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(ajc$tjp_70, null, null);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(chosen, joinPoint);
        }
        return result;
      }
      throw new DfException("DFC_SECURITY_HOSTNAME", null, null);
    }
    catch (Throwable thrown)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_70, null, null);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
      }
      throw thrown;
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    throw (T)thrown;
  }

  private static abstract class Gremlin extends AuthenticationMgr
  {
    public static String hnRegex;
    public static String fqdnRegex;
    private static final JoinPoint.StaticPart constructorJp;

    private Gremlin()
    {
      super();
      JoinPoint joinPoint = null;
      try
      {
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(constructorJp, this, this);
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
        }
      }
      catch (Throwable thrown)
      {
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(constructorJp, this, this);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
        }
        throw thrown;
      }
      try
      {
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(constructorJp, this, this);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
        }
        return;
      }
      catch (Throwable thrown)
      {
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(constructorJp, this, this);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
        }
        throw thrown;
      }
    }

    static
    {
      try
      {
        Factory factory = new Factory("DfUtil.java", Class.forName("com.seldevia.fc.common.DfUtil$Gremlin"));
        constructorJp = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.common.DfUtil$Gremlin", "", "", ""), 1791);
      }
      catch (Throwable thrown)
      {
        throw rethrow(thrown);
      }
      hnRegex = "";

      fqdnRegex = "";
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
      throws T
    {
      throw (T)thrown;
    }
  }
}
