package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfBatchManager;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.typeddata.DynamicallyTypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.util.Properties;
import java.util.Stack;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Session implements both IDfSession and ISession; the nested BatchManager runs its batch
 * operations against this session's transaction stack and docbase connection.
 */
final class Session implements IDfSession, ISession {
	/**
	 * Tracing join-point static parts for Session, one per traced member, each built once when the
	 * class loads.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;
	private static final JoinPoint.StaticPart ajc$tjp_4;
	private static final JoinPoint.StaticPart ajc$tjp_5;
	private static final JoinPoint.StaticPart ajc$tjp_6;
	private static final JoinPoint.StaticPart ajc$tjp_7;
	private static final JoinPoint.StaticPart ajc$tjp_8;
	private static final JoinPoint.StaticPart ajc$tjp_9;
	private static final JoinPoint.StaticPart ajc$tjp_10;
	private static final JoinPoint.StaticPart ajc$tjp_11;
	private static final JoinPoint.StaticPart ajc$tjp_12;
	private static final JoinPoint.StaticPart ajc$tjp_13;

	
	/**
	 * Batch operations for the enclosing session. A batch is kept as a transaction with xid -2 on
	 * the session's transaction stack, so it nests with local transactions.
	 */
	private class BatchManager implements IDfBatchManager {
		/**
		 * querySafe holds the flushBatchOnQuery flag given to the last openBatch call. batchSize
		 * holds the size after clamping.
		 */
		boolean oneAudit, oneEvent, querySafe;
		int batchSize;
		private static final JoinPoint.StaticPart ajc$tjp_0;
		private static final JoinPoint.StaticPart ajc$tjp_1;
		private static final JoinPoint.StaticPart ajc$tjp_2;
		private static final JoinPoint.StaticPart ajc$tjp_3;
		private static final JoinPoint.StaticPart ajc$tjp_4;
		private static final JoinPoint.StaticPart ajc$tjp_5;
		private static final JoinPoint.StaticPart ajc$tjp_6;
		private static final JoinPoint.StaticPart ajc$tjp_7;
		private static final JoinPoint.StaticPart ajc$tjp_8;
		private static final JoinPoint.StaticPart ajc$tjp_9;
		private static final JoinPoint.StaticPart ajc$tjp_10;
		private static final JoinPoint.StaticPart ajc$tjp_11;
		private static final JoinPoint.StaticPart ajc$tjp_12;
		private static final JoinPoint.StaticPart ajc$tjp_13;

		static {
			// Each static part records a member's name, parameter types and names, exceptions and
			// return type. The tracing advice reads these when it reports a call.
			Factory factory = new Factory("Session.java", BatchManager.class);
			ajc$tjp_0 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "openBatch",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "",
					"com.seldevia.fc.common.DfException:", "void"), 3878);
			ajc$tjp_1 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "openBatch",
					"com.seldevia.fc.client.impl.session.Session$BatchManager",
					"int:boolean:boolean:boolean:java.util.Properties:",
					"size:flushBatchOnQuery:oneAuditPerBatch:oneEventPerBatch:options:",
					"com.seldevia.fc.common.DfException:", "void"), 3884);
			ajc$tjp_10 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "isBatchActive",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "", "", "boolean"), 4041);
			ajc$tjp_11 = factory.makeSJP("method-execution",
					factory.makeMethodSig("0", "clear", "com.seldevia.fc.client.impl.session.Session$BatchManager",
					"", "", "", "void"), 4046);
			ajc$tjp_12 = factory.makeSJP("initialization",
					factory.makeConstructorSig("2", "com.seldevia.fc.client.impl.session.Session$BatchManager",
					"com.seldevia.fc.client.impl.session.Session:", "arg0:", ""), 3873);
			ajc$tjp_13 = factory.makeSJP("initialization",
					factory.makeConstructorSig("1000", "com.seldevia.fc.client.impl.session.Session$BatchManager",
					"com.seldevia.fc.client.impl.session.Session:com.seldevia.fc.client.impl.session.Session$1:",
					"x0:x1:", ""), 3873);
			ajc$tjp_2 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "flushBatch",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "",
					"com.seldevia.fc.common.DfException:", "void"), 3916);
			ajc$tjp_3 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "commitBatch",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "",
					"com.seldevia.fc.common.DfException:", "void"), 3922);
			ajc$tjp_4 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "abortBatch",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "",
					"com.seldevia.fc.common.DfException:", "void"), 3949);
			ajc$tjp_5 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "closeBatch",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "",
					"com.seldevia.fc.common.DfException:", "void"), 3989);
			ajc$tjp_6 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "isOneAuditPerBatch",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "", "", "boolean"), 4023);
			ajc$tjp_7 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "isOneEventPerBatch",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "", "", "boolean"), 4027);
			ajc$tjp_8 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "getMaxBatchSize",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "", "", "int"), 4031);
			ajc$tjp_9 = factory.makeSJP("method-execution",
					factory.makeMethodSig("1", "isFlushBatchOnQuery",
					"com.seldevia.fc.client.impl.session.Session$BatchManager", "", "", "", "boolean"), 4036);
		}

		/**
		 * Only tracing runs here; the body has no other work. Every traced method follows the same
		 * pattern. Before-advice runs first, then after-returning or after-throwing. Each piece of
		 * advice runs only when ajc$if_0() is true, and a throwable is always rethrown unchanged.
		 */
		private BatchManager() {
			JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_12,
					this, this, Session.this);
			try {
				if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf()
						.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
								thisJoinPoint);
				if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(
						thisJoinPoint);
			} catch (Throwable throwable) {
				if (BaseTracingAspect.ajc$if_0())
				TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
				throw throwable;
			}
		}
		

        /**
         * Opens a batch with defaults: the preferred maximum size, flush on query, no single
         * audit, no single event and no options.
         */
        public void openBatch() throws DfException {
            JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            try {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						thisJoinPoint);
                int size = DfPreferences.getInstance().getBatchManagerMaxBatchSize();
                openBatch(size, true, false, false, null);
                if (BaseTracingAspect.ajc$if_0())
                TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null, thisJoinPoint);
            } catch (Throwable throwable) {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
                throw throwable;
            }
        }

        public void openBatch(int size, boolean flushBatchOnQuery, boolean oneAuditPerBatch, boolean oneEventPerBatch, Properties options) throws DfException {
        	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_1, this, this,
                    new Object[] {
            			Conversions.intObject(size),
            			Conversions.booleanObject(flushBatchOnQuery),
            			Conversions.booleanObject(oneAuditPerBatch),
            			Conversions.booleanObject(oneEventPerBatch),
            			options});
            try {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						thisJoinPoint);
                // license kind 1 is the high-volume server license; -2 is the batch transaction id
                if (!hasLicense(1)) {
                    throw new DfException("DFC_SESSION_NO_HIGH_VOLUME_SERVER_LICENSE");
                } else if (Session.access$1100(Session.this, -2)) {
                    throw new DfException("DFC_SESSION_BATCH_ACTIVE");
                }
                
                // This is set before the size is checked, so a call that then fails on a negative
                // size still leaves querySafe changed.
                querySafe = flushBatchOnQuery;
                ITypedData args = new DynamicallyTypedData();
                // A negative size is an error. Zero or anything above 1000 becomes 1000. For
                // example, 0 becomes 1000, 5000 becomes 1000 and 250 stays 250.
                if (size < 0) {
                    throw new DfException("Negative batch size");
                } else if (size > 1000 || size == 0) {
                    size = 1000;
                }
                args.setInt("BATCH_SIZE", size);
                args.setBoolean("ONE_AUDIT", oneAuditPerBatch);
                args.setBoolean("ONE_EVENT", oneEventPerBatch);
                Scope scope = Session.access$1200(Session.this, -2);
                boolean isScopedtrx = Session.access$1300(Session.this, scope);
                IDocbaseConnection idel = getDocbaseConnection();
                // The server batch is opened before the session state changes. If this call
                // throws, batchSize and the transaction stack keep their earlier values.
                idel.openBatch(args, isScopedtrx);
                batchSize = size;
                // The batch transaction takes xid -2 and the scope obtained above. commitBatch,
                // closeBatch and abortBatch find the batch by this xid.
                Session.access$1400(Session.this).push(new DfLocalTransaction(-2, scope));
                Session.access$1500(Session.this, scope);
                if (BaseTracingAspect.ajc$if_0())
                TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null, thisJoinPoint);
            } catch (Throwable throwable) {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
                throw throwable;
            }
        }

        public void flushBatch() throws DfException {
        	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            try {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						thisJoinPoint);
                // Called with xid -2 before the connection flush, in the same order as commitBatch
                // and closeBatch.
                Session.access$1600(Session.this, -2);
                Session.access$600(Session.this).flushBatch();
                if (BaseTracingAspect.ajc$if_0())
                TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null, thisJoinPoint);
            } catch (Throwable throwable) {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
                throw throwable;
            }
        }

        public void commitBatch() throws DfException {
        	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_3, this, this);
            try {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						thisJoinPoint);
            	Session.access$1600(Session.this, -2);
                // The top of the stack is taken as the batch transaction. nested is true when
                // another transaction lies beneath it.
                ILocalTransaction transaction = (ILocalTransaction)Session.access$1400(Session.this).pop();
                boolean nested = !Session.access$1400(Session.this).empty();

                try {
                    getDocbaseConnection().commitBatch();
                    // On success the batch's objects are merged into the enclosing transaction
                    // before the batch is cleared. If clear ran first, the enclosing transaction
                    // would receive nothing.
                    if (nested)
                        ((ILocalTransaction)Session.access$1400(Session.this).peek()).merge(transaction);
                    transaction.clear();
                } catch(DfException ex) {
                    // On a DfException the objects read or modified in the batch are rolled back
                    // before the exception is rethrown.
                    transaction.rollbackReadOrModifiedObjects();
                    throw ex;
                }
                
                finally {
                    // The transaction is pushed back whether the commit succeeds or fails.
                    // Committing therefore never ends the batch; it stays on the stack until
                    // closeBatch or abortBatch.
                    Session.access$1400(Session.this).push(transaction);
                }
                if (BaseTracingAspect.ajc$if_0())
                TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null, thisJoinPoint);
            } catch (Throwable throwable) {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
                throw throwable;
            }
        }

        public void abortBatch() throws DfException {
        	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_4, this, this);
            try {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						thisJoinPoint);
                Session.access$1700(Session.this, -2);
                // Holds the unwound transactions in pop order, top of the stack first, so they can
                // be rolled back together once the server abort has run.
                Stack popped = new Stack();
                boolean rollback = true;
                ILocalTransaction transaction;
                // unwind the transaction stack down to and including the batch transaction
                do {
                	// Every transaction above the batch is popped too, and its scope is passed on.
                	// If the stack holds no xid -2 entry, Stack.pop throws EmptyStackException.
                	transaction = (ILocalTransaction)Session.access$1400(Session.this).pop();
                    popped.push(transaction);
                    Session.access$1800(Session.this, transaction.getScope());
                } while (transaction.getXid() != -2);
                try {
                    clear();
                    Session.access$600(Session.this).abortBatch();
                } catch (RuntimeException ex) {
                	// A RuntimeException from clear or the server abort skips every rollback. A
                	// DfException keeps rollback true, so the popped transactions are still rolled
                	// back.
                	rollback = false;
                	throw ex;
                }
                finally {
                	 if (rollback) {
                         // Rolls back each popped transaction in pop order, from the innermost to
                         // the batch itself.
                         for (int i = 0; i < popped.size(); ++i) {
                         	ILocalTransaction popTransaction = (ILocalTransaction)popped.get(i);
                             popTransaction.rollbackReadOrModifiedObjects();
                         }
                     }
                }
                if (BaseTracingAspect.ajc$if_0())
                TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null, thisJoinPoint);
            } catch (Throwable throwable) {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
                throw throwable;
            }
        }
      
        public void closeBatch() throws DfException {
        	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_5, this, this);
            try {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						thisJoinPoint);
                Session.access$1600(Session.this, -2);
                // As in commitBatch, the top of the stack is treated as the batch. Unlike commit,
                // it is not pushed back on success, so closing ends the batch.
                ILocalTransaction transaction = (ILocalTransaction)Session.access$1400(Session.this).pop();
                boolean nested = !Session.access$1400(Session.this).empty();
                try {
                    Session.access$600(Session.this).closeBatch();
                    clear();
                    if (nested)
                        ((ILocalTransaction)Session.access$1400(Session.this).peek()).merge(transaction);
                } catch(DfException ex) {
                    // On a DfException the batch is cleared and its objects are rolled back. The
                    // transaction stays off the stack.
                    clear();
                    transaction.rollbackReadOrModifiedObjects();
                    throw ex;
                } catch(RuntimeException ex) {
                    // On a RuntimeException the transaction is restored, so the stack is left as
                    // it was before the call.
                    Session.access$1400(Session.this).push(transaction);
                    throw ex;
                }
                // The scope is released only on the success path. Both exception paths leave
                // before reaching this line.
                Session.access$1800(Session.this, transaction.getScope());
                if (BaseTracingAspect.ajc$if_0())
                TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						null, thisJoinPoint);
            } catch (Throwable throwable) {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
                throw throwable;
            }
        }

        public boolean isOneAuditPerBatch() {
        	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_6, this, this);
            try {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						thisJoinPoint);
                // The flag is boxed only so that after-returning advice can record it. Callers get
                // the plain boolean.
                boolean returnvalue =  oneAudit;
                if (BaseTracingAspect.ajc$if_0())
                TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						Conversions.booleanObject(returnvalue), thisJoinPoint);
                return returnvalue;
            } catch (Throwable throwable) {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
                throw throwable;
            }
        }

        public boolean isOneEventPerBatch() {
        	JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_7, this, this);
            try {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(
						thisJoinPoint);
                boolean returnvalue = oneEvent;
                if (BaseTracingAspect.ajc$if_0())
                TracingAspect.aspectOf()
				.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
						Conversions.booleanObject(returnvalue), thisJoinPoint);
                return returnvalue;
            } catch (Throwable throwable) {
            	if (BaseTracingAspect.ajc$if_0())
            	TracingAspect.aspectOf()
				.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, thisJoinPoint);
                throw throwable;
            }
        }

    }

}
