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

  /**
   * The no-argument constructor leaves the implementation and data null until
   * ____initHandler____ is called.
   */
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
  public synchronized void ____initHandler____(Object imp, Object data) // IProxyHandler
  {
    m_imp = imp;
    m_data = data;
  }

  public synchronized void ____setData____(Object data) // IProxyHandler
  {
    m_data = data;
  }

  public synchronized Object ____getData____() // IProxyHandler
  {
    return m_data;
  }

  public synchronized void ____setImp____(Object imp) // IProxyHandler
  {
    m_imp = imp;
  }

  public synchronized Object ____getImp____() // IProxyHandler
  {
    return m_imp;
  }

  /**
   * Each call here must be matched by one ____unreferenceImp____ call. Otherwise the count never
   * returns to zero and the target is never notified.
   * Each call must be paired with ____unreferenceImp____ so that m_activeCalls returns to zero.
   */
  public synchronized Object ____referenceImp____() // IProxyHandler
  {
    m_activeCalls += 1;
    return m_imp;
  }

  public synchronized void ____unreferenceImp____() // IProxyHandler
  {
    // Tell the target once the last active call has finished, if asked to
    // The notification fires only on the transition to zero, while notify is on, and only if
    // the implementation is an IProxyTarget. It runs while this object's lock is held. An
    // unmatched unreference drives the count negative.
    if ((--m_activeCalls == 0) && (m_notify) && ((m_imp instanceof IProxyTarget)))
      ((IProxyTarget)m_imp).onNoActiveCalls();
  }

  /**
   * Turning notify on does not fire anything by itself, even if there are currently no active
   * calls.
   */
  public synchronized void ____setNotify____(boolean notify)
  {
    m_notify = notify;
  }
}
