package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.IDfScope;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

final class Session implements IDfSession, ISession {

    private static final JoinPoint.StaticPart ajc$tjp_238;
    private static final JoinPoint.StaticPart ajc$tjp_239;
    private static final JoinPoint.StaticPart ajc$tjp_240;
    private static final JoinPoint.StaticPart ajc$tjp_241;
    private static final JoinPoint.StaticPart ajc$tjp_242;
    private static final JoinPoint.StaticPart ajc$tjp_243;
    private static final JoinPoint.StaticPart ajc$tjp_244;
    private static final JoinPoint.StaticPart ajc$tjp_245;
    private static final JoinPoint.StaticPart ajc$tjp_246;
    private static final JoinPoint.StaticPart ajc$tjp_247;
    private static final JoinPoint.StaticPart ajc$tjp_248;
    private static final JoinPoint.StaticPart ajc$tjp_249;
    private static final JoinPoint.StaticPart ajc$tjp_250;


    private final int m_externalId;
    private final IDocbaseConnection m_connection;
    private static int s_defaultBatchHintSize;
    private static boolean s_preserveInfoMessages;

    /**
     * Returns false for a null scope. It reads the current scope, so it must run before the scope
     * is pushed; afterwards the scope would count as current.
     */
    private boolean transactionOrBatchScopeOpensServerScope(IDfScope scope) {

    	// Built only when tracing is on, then shared by the before, after-returning and
    	// after-throwing calls, so all three report the same call.
    	JoinPoint joinPoint = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect
						.aspectOf();
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(ajc$tjp_238, this, this, scope);
				}
				aspect
						.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}

			// only a nested scope, or the first scope opened, starts a scope on the server
			boolean result = scope != null && getSessionScopeManager().isServerScopingEnabled()
					&& (scope.isNested() || getSessionScopeManager().getCurrentScope() == null);


			// The guard is checked again here, so tracing switched on during the call still gets a
			// join point, created late.
			if (BaseTracingAspect.ajc$if_0()) {
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(ajc$tjp_238, this, this, scope);
				}
				TracingAspect.aspectOf()
						.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
								Conversions.booleanObject(result),
								joinPoint);
			}

			return result;
		} catch (Throwable t) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(ajc$tjp_238, this, this, scope);
				}
				TracingAspect.aspectOf()
						.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t,
								joinPoint);
			}
			throw t;
		}

    }

    private void pushTransactionOrBatchScope(IDfScope scope)
            throws DfException {
        JoinPoint joinPoint = null;
 		try {
 			if (BaseTracingAspect.ajc$if_0()) {
 				TracingAspect aspect = TracingAspect
 						.aspectOf();
 				if (joinPoint == null) {
 					joinPoint = Factory.makeJP(ajc$tjp_239, this, this, scope);
 				}
 				aspect
 						.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
 			}

        	// A null scope is a no-op. The cast requires the scope manager to be a
        	// SessionScopeManager; otherwise the ClassCastException is traced and rethrown.
        	if (scope != null)
        		((SessionScopeManager) getSessionScopeManager()).pushScope(scope);

			if (BaseTracingAspect.ajc$if_0()) {
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(ajc$tjp_239, this, this, scope);
				}
				TracingAspect
						.aspectOf()
						.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
								null, joinPoint);
			}

			return;
		} catch (Throwable t) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (joinPoint == null) {
					joinPoint = Factory.makeJP(ajc$tjp_239, this, this, scope);
				}
				TracingAspect.aspectOf()
						.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t,
								joinPoint);
			}
			throw t;
		}
    }

    private void popTransactionOrBatchScope(IDfScope scope)
            throws DfException {
        JoinPoint joinPoint = null;
  	   try {
  		   if (BaseTracingAspect.ajc$if_0()) {
  			   TracingAspect aspect = TracingAspect
  					   .aspectOf();
  			   if (joinPoint == null) {
  				   joinPoint = Factory.makeJP(ajc$tjp_240, this, this, scope);
  			   }
  			   aspect
  			   .ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
  		   }

  		   // Null is skipped, as in the push, so a null scope never unbalances the scope stack.
  		   if (scope != null)
  			   ((SessionScopeManager) getSessionScopeManager()).popScope(scope);

  		   if (BaseTracingAspect.ajc$if_0()) {
  			   if (joinPoint == null) {
  				   joinPoint = Factory.makeJP(ajc$tjp_240, this, this, scope);
  			   }
  			   TracingAspect
  			   .aspectOf()
  			   .ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
  					   null, joinPoint);
  		   }

  		   return;
  	   } catch (Throwable t) {
  		   if (BaseTracingAspect.ajc$if_0()) {
  			   if (joinPoint == null) {
  				   joinPoint = Factory.makeJP(ajc$tjp_240, this, this, scope);
  			   }
  			   TracingAspect.aspectOf()
  			   .ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t,
  					   joinPoint);
  		   }
  		   throw t;
  	   }
    }
}
