package com.seldevia.fc.impl.util.reflection.proxy;

/**
 * Forwards every handler call to the proxy given to ____setProxy____. Each forwarding method
 * throws NullPointerException until one has been set.
 */
public class BaseDoubleProxy
  implements IProxyHandler, IDoubleProxyHandler
{
  private IProxyHandler m_proxy;

  public void ____setProxy____(IProxyHandler proxy)
  {
    m_proxy = proxy;
  }

  public IProxyHandler ____getProxy____()
  {
    return m_proxy;
  }

  public void ____initHandler____(Object real_imp, Object data)
  {
    m_proxy.____initHandler____(real_imp, data);
  }

  public void ____setData____(Object data)
  {
    m_proxy.____setData____(data);
  }

  public Object ____getData____()
  {
    return m_proxy.____getData____();
  }

  public void ____setImp____(Object imp)
  {
    m_proxy.____setImp____(imp);
  }

  public Object ____getImp____()
  {
    return m_proxy.____getImp____();
  }

  public Object ____referenceImp____()
  {
    return m_proxy.____referenceImp____();
  }

  public void ____unreferenceImp____()
  {
    m_proxy.____unreferenceImp____();
  }

  public void ____setNotify____(boolean notify)
  {
    m_proxy.____setNotify____(notify);
  }
}
