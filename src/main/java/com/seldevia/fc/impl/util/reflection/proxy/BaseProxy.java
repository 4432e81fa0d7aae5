package com.seldevia.fc.impl.util.reflection.proxy;

public class BaseProxy
  implements IProxyHandler
{
  private Object m_imp;
  private Object m_data;
  private boolean m_notify;
  private int m_activeCalls;

  public BaseProxy()
  {
  }

  public BaseProxy(Object imp, Object data)
  {
    m_data = data;
    m_imp = imp;
    m_notify = false;
    m_activeCalls = 0;
  }

  /**
   * Unlike the two-argument constructor, this does not reset the notify flag or the active-call
   * count.
   */
  public synchronized void ____initHandler____(Object imp, Object data)
  {
    m_imp = imp;
    m_data = data;
  }

  public synchronized void ____setData____(Object data)
  {
    m_data = data;
  }

  public synchronized Object ____getData____()
  {
    return m_data;
  }

  public synchronized void ____setImp____(Object imp)
  {
    m_imp = imp;
  }

  public synchronized Object ____getImp____()
  {
    return m_imp;
  }

  /**
   * Each call here must be matched by one ____unreferenceImp____ call. Otherwise the count never
   * returns to zero and the target is never notified.
   */
  public synchronized Object ____referenceImp____()
  {
    m_activeCalls += 1;
    return m_imp;
  }

  public synchronized void ____unreferenceImp____()
  {
    // Tell the target once the last active call has finished, if asked to
    if ((--m_activeCalls == 0) && (m_notify) && ((m_imp instanceof IProxyTarget)))
      ((IProxyTarget)m_imp).onNoActiveCalls();
  }

  public synchronized void ____setNotify____(boolean notify)
  {
    m_notify = notify;
  }
}
