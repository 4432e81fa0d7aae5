package com.seldevia.fc.impl.util.reflection.proxy;

/**
 * Forwards every handler call to the proxy given to ____setProxy____. Each forwarding method
 * throws NullPointerException until one has been set.
 * Every IProxyHandler call is forwarded to the proxy set through ____setProxy____. Calling any of
 * them before that throws NullPointerException.
 */
public class BaseDoubleProxy
  implements IProxyHandler, IDoubleProxyHandler
{
  private IProxyHandler m_proxy;

  public BaseDoubleProxy()
  {
  }

  /**
   * The inner proxy can be swapped at any time, and later calls go to the new one. This class
   * has no synchronization of its own.
   */
  public void ____setProxy____(IProxyHandler proxy) // IDoubleProxyHandler
  {
    m_proxy = proxy;
  }

  public IProxyHandler ____getProxy____() // IDoubleProxyHandler
  {
    return m_proxy;
  }

  public void ____initHandler____(Object real_imp, Object data) // IProxyHandler
  {
    m_proxy.____initHandler____(real_imp, data);
  }

  public void ____setData____(Object data) // IProxyHandler
  {
    m_proxy.____setData____(data);
  }

  public Object ____getData____() // IProxyHandler
  {
    return m_proxy.____getData____();
  }

  public void ____setImp____(Object imp) // IProxyHandler
  {
    m_proxy.____setImp____(imp);
  }

  public Object ____getImp____() // IProxyHandler
  {
    return m_proxy.____getImp____();
  }

  public Object ____referenceImp____() // IProxyHandler
  {
    return m_proxy.____referenceImp____();
  }

  public void ____unreferenceImp____() // IProxyHandler
  {
    m_proxy.____unreferenceImp____();
  }

  public void ____setNotify____(boolean notify)
  {
    m_proxy.____setNotify____(notify);
  }
}
