package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfSession;
import java.util.Stack;

/**
 * One object serves both session interfaces; final, so no subclass can override them.
 */
final class Session implements IDfSession, ISession
{
  // Local transactions currently open on this session, innermost on top
  private Stack<ILocalTransaction> txStack;
}
