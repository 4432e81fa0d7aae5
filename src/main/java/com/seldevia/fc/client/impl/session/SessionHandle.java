package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.IDfSession;

/**
 * Abstract, so subclasses supply the IDfSession and ISession methods.
 */
abstract class SessionHandle implements IDfSession, ISession {

  /**
   * Package-private, so classes in this package can set it.
   */
  WeakSessionHandle m_alternateSession;

}
