package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.IDfBatchManager;
import com.seldevia.fc.client.IDfLocalTransaction;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionScopeManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Every public method below follows one pattern: optional "before" trace, borrow a session with
 * referenceScopableSession, delegate, release it in finally, then an "after returning" or "after
 * throwing" trace. The handle keeps no session reference between calls, so each call may reach a
 * different underlying session.
 */
abstract class SessionHandle implements IDfSession, ISession {
  /**
   * Each static part identifies exactly one method (191 through 201, in the order the methods
   * appear). Reusing another method's part would file that method's trace events under the wrong
   * signature.
   */
  private static final JoinPoint.StaticPart ajc$tjp_191;
  private static final JoinPoint.StaticPart ajc$tjp_192;
  private static final JoinPoint.StaticPart ajc$tjp_193;
  private static final JoinPoint.StaticPart ajc$tjp_194;
  private static final JoinPoint.StaticPart ajc$tjp_195;
  private static final JoinPoint.StaticPart ajc$tjp_196;
  private static final JoinPoint.StaticPart ajc$tjp_197;
  private static final JoinPoint.StaticPart ajc$tjp_198;
  private static final JoinPoint.StaticPart ajc$tjp_199;
  private static final JoinPoint.StaticPart ajc$tjp_200;
  private static final JoinPoint.StaticPart ajc$tjp_201;

  @Override
  public void setNumberOfErrorsToGenerate(int num) {
    // The argument is copied before delegation so that every trace event for this call reports the
    // value exactly as the caller passed it.
    int tracedNum = num;
    // The join point is built lazily and only while tracing is on, so untraced calls allocate
    // nothing. Tracing can switch on between phases, which is why each phase repeats the null
    // check and builds it if still missing.
    JoinPoint joinPoint = null;
    // This catch also covers failures from the before advice, from dereferenceSession and from the
    // after-returning advice. An exception thrown by after-returning advice is therefore reported
    // again as a throw.
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_191, (Object) this, (Object) this, (Object) Conversions.intObject(tracedNum));
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      // The reference must be released on every path; the finally block does that even when the
      // delegate throws.
      ISession session = this.referenceScopableSession();
      try {
        session.setNumberOfErrorsToGenerate(num);
      } finally {
        this.dereferenceSession(session);
      }
      // A void method reports a null return value to the after-returning advice.
      Object returnValue = null;
      // The trace runs only after the session reference has been released, so tracing work never
      // extends how long the reference is held.
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_191, (Object) this, (Object) this, (Object) Conversions.intObject(tracedNum));
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_191, (Object) this, (Object) this, (Object) Conversions.intObject(tracedNum));
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      // The same throwable is rethrown unchanged. The catch only observes the failure and never
      // converts or swallows it.
      throw throwable;
    }
  }

  @Override
  public int getPermitCacheMarker() {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_192, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      int marker;
      try {
        marker = session.getPermitCacheMarker();
      } finally {
        this.dereferenceSession(session);
      }
      // The primitive result is boxed only inside the tracing branch, so untraced calls do no
      // boxing.
      int result = marker;
      int tracedMarker = marker;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object returnValue = Conversions.intObject(tracedMarker);
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_192, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
      return result;
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_192, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  @Override
  public void incrementPermitCacheMarker() {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_193, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      try
      {
        session.incrementPermitCacheMarker();
      } finally {
        this.dereferenceSession(session);
      }
      Object returnValue = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_193, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_193, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  @Override
  public IDfLocalTransaction beginTransEx() throws DfException {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_194, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      // The session reference is dropped before the transaction is returned. commitTransEx and
      // abortTransEx each borrow a session of their own, so the handle holds nothing while the
      // transaction is open.
      ISession session = this.referenceScopableSession();
      IDfLocalTransaction transaction;
      try {
        transaction = session.beginTransEx();
      } finally {
        this.dereferenceSession(session);
      }
      IDfLocalTransaction tran = transaction;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object returnValue = tran;
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_194, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
      return tran;
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_194, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  @Override
  public void commitTransEx(IDfLocalTransaction tran) throws DfException {
    // The transaction is handed to the delegate as given; this handle does no null or ownership
    // check of its own.
    IDfLocalTransaction tracedTran = tran;
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_195, this, this, tracedTran);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      try
      {
        // Commit runs inside the borrowed reference. If it throws, the reference is still
        // released, and the exception reaches the caller after the throw trace.
        session.commitTransEx(tran);
      } finally {
        this.dereferenceSession(session);
      }
      Object returnValue = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_195, this, this, tracedTran);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_195, this, this, tracedTran);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  @Override
  public void abortTransEx(IDfLocalTransaction tran) throws DfException {
    IDfLocalTransaction tracedTran = tran;
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_196, this, this, tracedTran);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      try
      {
        // Abort follows the same borrow, delegate and release order as commit, so a failed abort
        // never leaks a session reference.
        session.abortTransEx(tran);
      } finally {
        this.dereferenceSession(session);
      }
      Object returnValue = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_196, this, this, tracedTran);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_196, this, this, tracedTran);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  @Override
  public IDfBatchManager getBatchManager() {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_197, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      // The manager is fetched under a borrowed reference that is released before return, so the
      // caller receives it without this handle holding the session.
      ISession session = this.referenceScopableSession();
      IDfBatchManager batchManager;
      try {
        batchManager = session.getBatchManager();
      } finally {
        this.dereferenceSession(session);
      }
      IDfBatchManager manager = batchManager;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object returnValue = manager;
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_197, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
      return manager;
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_197, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  @Override
  public IDfSessionScopeManager getSessionScopeManager() {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_198, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      // The scope manager is obtained the same way as the batch manager: borrowed, fetched and
      // released before return.
      ISession session = this.referenceScopableSession();
      IDfSessionScopeManager sessionScopeManager;
      try {
        sessionScopeManager = session.getSessionScopeManager();
      } finally {
        this.dereferenceSession(session);
      }
      IDfSessionScopeManager manager = sessionScopeManager;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object returnValue = manager;
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_198, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
      return manager;
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_198, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Declared final, so subclasses cannot bypass the tracing and reference handling around the
   * license check.
   */
  public final boolean hasLicense(int kind) throws DfException {
    // The license kind is kept for the trace so the before, returning and throwing events all
    // report the same argument.
    int tracedKind = kind;

    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_199, (Object) this, (Object) this, (Object) Conversions.intObject(tracedKind));
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      boolean licensed;
      try {
        // The kind value is passed through unvalidated; its meaning and range are decided by the
        // delegate.
        licensed = session.hasLicense(kind);
      } finally {
        this.dereferenceSession(session);
      }
      boolean has = licensed;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        // The boolean answer is boxed only for the trace; the caller receives the primitive.
        Object returnValue = Conversions.booleanObject(has);
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_199, (Object) this, (Object) this, (Object) Conversions.intObject(tracedKind));
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
      return has;
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_199, (Object) this, (Object) this, (Object) Conversions.intObject(tracedKind));
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Final like hasLicense. The boolean comes straight from the delegate and is returned as is.
   */
  public final boolean enableSessionHighVolumeLicense() throws DfException {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_200, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      boolean result;
      try {
        result = session.enableSessionHighVolumeLicense();
      } finally {
        this.dereferenceSession(session);
      }
      boolean enabled = result;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object returnValue = Conversions.booleanObject(enabled);
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_200, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
      return enabled;
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_200, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Mirrors enableSessionHighVolumeLicense: same borrow and release order, and the delegate's
   * boolean is returned unchanged.
   */
  public final boolean disableSessionHighVolumeLicense() throws DfException {
    JoinPoint joinPoint = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_201, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }

      ISession session = this.referenceScopableSession();
      boolean result;
      try
      {
        result = session.disableSessionHighVolumeLicense();
      } finally {
        this.dereferenceSession(session);
      }
      boolean disabled = result;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        Object returnValue = Conversions.booleanObject(disabled);
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_201, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
      }
      return disabled;
    } catch (Throwable throwable) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null) {
          joinPoint = Factory.makeJP(ajc$tjp_201, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
      }
      throw throwable;
    }
  }

  // Rethrows any throwable without the caller having to declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
