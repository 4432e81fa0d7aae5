/*
 * Keeps pending Action objects in the inherited m_elements list, sorted from highest to lowest
 * priority, with equal priorities kept in arrival order. put inserts by priority and wakes waiting
 * threads, reSchedule moves an existing action to the slot its current priority calls for, and
 * removeQuery pulls out every action tied to one ServerQuery. get and shutdown hand off to Queue.
 * All public methods are synchronized on the instance, so they share one lock with each other.
 * Each method reports entry, normal return and any thrown Throwable to TracingAspect, but only
 * while BaseTracingAspect.ajc$if_0() returns true.
 */
package com.seldevia.fc.client.search.impl.execution.broker;

import com.seldevia.fc.client.search.impl.execution.data.ServerQuery;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ActionQueue extends Queue
{

	/**
	 * Captured once when the class loads, so the insertion-index check in put runs only when
	 * assertions are enabled for this class.
	 */
	private static final boolean assertionsOff = !ActionQueue.class.desiredAssertionStatus();

	// Join point descriptors passed to the tracing aspect
	private static final JoinPoint.StaticPart getJp;
	/**
	 * Each descriptor names one traced method or the constructor, and is reused for every call so
	 * only the per-call JoinPoint is built at run time.
	 */
	private static final JoinPoint.StaticPart putJp;
	private static final JoinPoint.StaticPart removeQueryJp;
	private static final JoinPoint.StaticPart reScheduleJp;
	private static final JoinPoint.StaticPart shutdownJp;
	private static final JoinPoint.StaticPart constructorJp;

	static {
        // Builds the static descriptors before any instance exists, since every method and the
        // constructor pass them to Factory.makeJP.
        Factory factory = new Factory("ActionQueue.java", ActionQueue.class);
        getJp = factory.makeSJP("method-execution", factory.makeMethodSig(
        		 "21", "get", "com.seldevia.fc.client.search.impl.execution.broker.ActionQueue", "", "", 
        		"", "java.lang.Object"), 51);
        putJp = factory.makeSJP("method-execution", factory.makeMethodSig(
        		"21", "put", "com.seldevia.fc.client.search.impl.execution.broker.ActionQueue", 
        		"java.lang.Object:", "elem:", "", "void"), 64);
        removeQueryJp = factory.makeSJP("method-execution", factory.makeMethodSig(
        		"21", "removeQuery", "com.seldevia.fc.client.search.impl.execution.broker.ActionQueue", 
        		"com.seldevia.fc.client.search.impl.execution.data.ServerQuery:", "query:", "", "java.util.List"), 112);
        reScheduleJp = factory.makeSJP("method-execution", factory.makeMethodSig(
        		"21", "reSchedule", "com.seldevia.fc.client.search.impl.execution.broker.ActionQueue", 
        		"com.seldevia.fc.client.search.impl.execution.broker.Action:", "action:", "", "void"), 148);
        shutdownJp = factory.makeSJP("method-execution", factory.makeMethodSig(
        		"21", "shutdown", "com.seldevia.fc.client.search.impl.execution.broker.ActionQueue", "", "", 
        		"", "void"), 178);
        constructorJp = factory.makeSJP("initialization", factory
				.makeConstructorSig("1", "com.seldevia.fc.client.search.impl.execution.broker.ActionQueue", 
						"", "", ""), 38);
    }
	
	/**
	 * Does no work of its own beyond tracing, so all queue state comes from Queue.
	 */
	public ActionQueue() {
		JoinPoint jp = null;
		TracingAspect tracingAspect;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				tracingAspect = TracingAspect.aspectOf();
				// The JoinPoint is built at most once per call and shared by the before,
				// after-returning and after-throwing reports, and it is built only if tracing is
				// on.
				if (jp == null)
					jp = Factory.makeJP(constructorJp, this, this);
				tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
	       }
			
			if (BaseTracingAspect.ajc$if_0()) {
				tracingAspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(constructorJp, this, this);
				tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(jp);
			}			
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				tracingAspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(constructorJp, this, this);
				tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, jp);
			}
			// Compiles without a throws clause because the try body can only throw unchecked
			// exceptions and errors, and Java's precise rethrow allows that.
			throw throwable;
		}
	}
	
	/**
	 * Delegates to Queue.get while holding this object's lock, and reports the returned element as
	 * the traced result.
	 */
	public synchronized Object get() {
		JoinPoint jp = null;
		Object object = null;
		TracingAspect tracingAspect;
		try{
			if (BaseTracingAspect.ajc$if_0()) {
				tracingAspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(getJp, this, this);
				tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
			}
			object = super.get();

			if (BaseTracingAspect.ajc$if_0()){
				tracingAspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(getJp, this, this);
				tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, jp);
			}
			return object;
		} catch (Throwable throwable){
			if (BaseTracingAspect.ajc$if_0()) {
				tracingAspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(getJp, this, this);
				tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, jp);
			}
			throw throwable;
		}
	}
	
	/**
	 * Elements that are not Actions, and any element that arrives after m_closing is set, are
	 * dropped silently with no error.
	 */
	public synchronized void put(Object elem) {
		JoinPoint jp = null;
		TracingAspect tracingAspect;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				tracingAspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(putJp, this, this, elem);
				tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
			}
			if (!m_closing && elem instanceof Action) {
				int priority = ((Action) elem).getPriority();
				ListIterator listIterator = this.m_elements.listIterator(0);
				int insertionIndex = 0;
				// Counts the leading run of actions whose priority is at least the new one, so the
				// new action goes after all of them. With priorities [5,5,3], a new 5 gets index 2
				// and the list becomes [5,5,5,3]. A new 4 also gets index 2.
				while (listIterator.hasNext()) {
					Action action = (Action) listIterator.next();
					if (action.getPriority() >= priority) {
						insertionIndex++;
					} else {
						break;
					}
				}
				// The scan can only count up to the list size, so this check guards the invariant
				// that the index stays in 0..size.
				if (!assertionsOff && (insertionIndex < 0 || insertionIndex > this.m_elements.size())) {
					throw new AssertionError("Invalid insertion index:" + insertionIndex);
				}
				this.m_elements.add(insertionIndex, elem);
				if (DfLogger.isDebugEnabled(this)) {
					DfLogger.debug(this, "Queue: " + this.m_elements.size() + " pending action(s)!", null, null);
				}
				// Wakes every thread waiting on this monitor, for example a consumer blocked in
				// get, now that an action is available.
				notifyAll();
			}
			if (BaseTracingAspect.ajc$if_0()) {
				tracingAspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(putJp, this, this, elem);
				tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
			}
		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				tracingAspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(putJp, this, this, elem);
				tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, jp);
			}
			throw throwable;
		}
	}

	
	/**
	 * Returns a new list of the removed actions in queue order, which is empty when none match.
	 * Matching is by reference identity on the ServerQuery, not equals.
	 */
	public synchronized List removeQuery(ServerQuery query) {
			JoinPoint jp = null;
			List list = null;
			TracingAspect tracingAspect;
			try {
				if (BaseTracingAspect.ajc$if_0()) {
					tracingAspect = TracingAspect.aspectOf();
					if (jp == null)
						jp = Factory.makeJP(removeQueryJp, this, this, query);
					tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
				}
				list = new ArrayList();
				// The index advances only when nothing is removed, so adjacent matches are not
				// skipped.
				for (int i = 0; i < this.m_elements.size();) {
					Action action = (Action) this.m_elements.get(i);
					if (action.getServerQuery() == query) {
						if (DfLogger.isDebugEnabled(this)) {
							DfLogger.debug(this, "Remove action matching query: " + query, null, null);
						}
						// the next element shifts into slot i, so the index stays
						this.m_elements.remove(i);
						list.add(action);
					} else {
						++i;
					}
				}
				if (BaseTracingAspect.ajc$if_0()) {
					tracingAspect = TracingAspect.aspectOf();
					if (jp == null)
						jp = Factory.makeJP(removeQueryJp, this, this, query);
					tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
							list, jp);
				}
			} catch (Throwable throwable) {
				if (BaseTracingAspect.ajc$if_0()) {
					tracingAspect = TracingAspect.aspectOf();
					if (jp == null)
						jp = Factory.makeJP(removeQueryJp, this, this, query);
					tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
							throwable, jp);
				}
				throw throwable;
			}
			return list;
	}
			
	/**
	 * Meant for an action whose priority may have changed while queued. An action that is not in
	 * the queue is left out and nothing changes. Unlike put, this method does not call notifyAll.
	 */
	public synchronized void reSchedule(Action action) {
		JoinPoint jp = null;
		TracingAspect tracingAspect;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				tracingAspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(reScheduleJp, this, this, action);
				tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
			}			
			// The action is removed first so its stale position does not affect the scan. The
			// removal matches by equals and takes out only the first occurrence.
			if (this.m_elements.remove(action)) {
				int priority = action.getPriority();
				ListIterator listIterator = this.m_elements.listIterator(0);
				int nextIndex = 0;
				// Finds the first element with a strictly lower priority, the same place put would
				// choose. For example, with [7,5] left and a new priority of 6, 7 passes, 5 stops
				// the scan, and the action goes in at index 1, giving [7,6,5].
				while (listIterator.hasNext()) {
					Action element = (Action) listIterator.next();
					if (element.getPriority() < priority) {
						break;
					}
					++nextIndex;
				}
				this.m_elements.add(nextIndex, action);
			}
			
			if (BaseTracingAspect.ajc$if_0()){
				tracingAspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(reScheduleJp, this, this, action);
				tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);			 
			}					
	   } catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				tracingAspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(reScheduleJp, this, this, action);
				 tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, jp);
			}
			throw throwable;			
		}
	}
	
	/**
	 * Only adds tracing around Queue.shutdown, and runs under this object's lock so it cannot
	 * interleave with put or reSchedule.
	 */
	public synchronized void shutdown() {
		JoinPoint jp = null;
		TracingAspect tracingAspect;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				tracingAspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(shutdownJp, this, this);
				tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
			}
			super.shutdown();

			if (BaseTracingAspect.ajc$if_0()) {
				tracingAspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(shutdownJp, this, this);
				tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
			}

		} catch (Throwable throwable) {
			if (BaseTracingAspect.ajc$if_0()) {
				tracingAspect = TracingAspect.aspectOf();
				if (jp == null)
					jp = Factory.makeJP(shutdownJp, this, this);
				tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
						throwable, jp);
			}
			throw throwable;
		}
	}
}
