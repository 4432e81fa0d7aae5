/*
 * Runs ServerTimerTask jobs repeatedly on a daemon java.util.Timer and re-times them when
 * AcsPreferences reports a change. schedule starts a task with its interval as both first delay
 * and period, then records it in m_list. A MyObserver registered with AcsPreferences reaches
 * reschedule through access$000 on every notification. reschedule replaces each task whose
 * interval changed with a freshly scheduled copy, keeps the others, and swaps in the new list;
 * schedule and reschedule share m_list under this object's monitor. Apart from rethrow, each
 * method body runs between TracingAspect before, after-returning and after-throwing hooks that
 * fire only while BaseTracingAspect.ajc$if_0() is true.
 */
package com.seldevia.fc.client.acs.impl.common.availability;

import com.seldevia.fc.client.acs.impl.common.util.AcsPreferences;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The one-argument schedule adds to Timer's own schedule methods rather than overriding them, so
 * tasks scheduled through Timer's inherited methods are not tracked in m_list and are never
 * rescheduled.
 */
class ServerTimer extends Timer {
    /**
     * Tasks currently running on this timer; reschedule replaces it in a single assignment, and
     * both readers and writers hold this object's monitor.
     */
    private List<ServerTimerTask> m_list;
    /**
     * The observer created and registered with AcsPreferences for this timer.
     */
    private MyObserver m_observer;
    /**
     * Join point descriptors filled in by the static block: 0 for schedule, 1 for reschedule, 2
     * for doSchedule, 3 for access$000 and 4 for the constructor.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;

    /**
     * Inner, non-static class, so each instance is bound to the ServerTimer that created it and
     * reschedules that timer only.
     */
    private class MyObserver implements Observer {
        /**
         * Descriptor 0 belongs to update and descriptor 1 to this constructor.
         */
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;

        static {
            try {
                // Class.forName can throw a checked ClassNotFoundException, which the catch below
                // passes on through rethrow.
                Factory factory = new Factory("ServerTimer.java", Class.forName("com.seldevia.fc.client.acs.impl.common.availability.ServerTimer$MyObserver"));
                ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "update", "com.seldevia.fc.client.acs.impl.common.availability.ServerTimer$MyObserver", "java.util.Observable:java.lang.Object:", "o:arg:", "", "void"), 77);
                ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.acs.impl.common.availability.ServerTimer$MyObserver", "com.seldevia.fc.client.acs.impl.common.availability.ServerTimer:", "arg0:", ""), 73);
            } catch (Throwable th) {
                // rethrow itself throws; the throw keyword here lets the compiler see that the
                // block ends abruptly, so the final static fields count as definitely assigned.
                throw ServerTimer.rethrow(th);
            }
        }

        public MyObserver() {
            super();
            JoinPoint.StaticPart staticPart = MyObserver.ajc$tjp_1;
            ServerTimer serverTimerLocalRef = ServerTimer.this;
            JoinPoint tjp = null;
            try {
                // The join point is built lazily, at most once per call, and reused by the later
                // hooks, so nothing is allocated when tracing is off.
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (tjp == null) {
                        tjp = Factory.makeJP(staticPart, this, this, serverTimerLocalRef);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
                }
                // From here on, each AcsPreferences notification reaches update; nothing in this
                // class removes the registration.
                AcsPreferences.addObserver(this);
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect3 = TracingAspect.aspectOf();
                    if (tjp == null) {
                        tjp = Factory.makeJP(staticPart, this, this, serverTimerLocalRef);
                    }
                    aspect3.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(tjp);
                }
            } catch (Throwable th) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect2 = TracingAspect.aspectOf();
                    if (tjp == null) {
                        tjp = Factory.makeJP(staticPart, this, this, serverTimerLocalRef);
                    }
                    aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, tjp);
                }
                // The throwable is handed to the after-throwing hook and then rethrown as is, so
                // callers still see the original failure.
                throw th;
            }
        }

        /**
         * Both arguments are ignored: any notification starts a full pass over the tracked tasks,
         * and only those reporting a changed interval are touched.
         */
        public void update(Observable observable, Object obj) {
            JoinPoint.StaticPart staticPart = MyObserver.ajc$tjp_0;
            JoinPoint tjp = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (tjp == null) {
                        tjp = Factory.makeJP(staticPart, this, this, observable, obj);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
                }
                // access$000 is static and calls the private, synchronized reschedule of the
                // enclosing timer, so this waits while schedule holds the monitor.
                ServerTimer.access$000(ServerTimer.this);
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect3 = TracingAspect.aspectOf();
                    if (tjp == null) {
                        tjp = Factory.makeJP(staticPart, this, this, observable, obj);
                    }
                    aspect3.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
                }
            } catch (Throwable th) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect2 = TracingAspect.aspectOf();
                    if (tjp == null) {
                        tjp = Factory.makeJP(staticPart, this, this, observable, obj);
                    }
                    aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, tjp);
                }
                throw th;
            }
        }
    }

    // Static join point descriptors used by the tracing aspect
    static {
        try {
            // Same lookup and failure path as the MyObserver static block.
            Factory factory = new Factory("ServerTimer.java", Class.forName("com.seldevia.fc.client.acs.impl.common.availability.ServerTimer"));
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "schedule", "com.seldevia.fc.client.acs.impl.common.availability.ServerTimer", "com.seldevia.fc.client.acs.impl.common.availability.ServerTimerTask:", "timerTask:", "", "void"), 30);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("22", "reschedule", "com.seldevia.fc.client.acs.impl.common.availability.ServerTimer", "", "", "", "void"), 37);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "doSchedule", "com.seldevia.fc.client.acs.impl.common.availability.ServerTimer", "com.seldevia.fc.client.acs.impl.common.availability.ServerTimerTask:long:long:", "task:firstTime:period:", "", "void"), 64);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$000", "com.seldevia.fc.client.acs.impl.common.availability.ServerTimer", "com.seldevia.fc.client.acs.impl.common.availability.ServerTimer:", "x0:", "", "void"), 16);
            ajc$tjp_4 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.acs.impl.common.availability.ServerTimer", "", "", ""), 24);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public ServerTimer() {
        // true makes the timer thread a daemon, so pending tasks do not keep the JVM running.
        super(true);
        JoinPoint.StaticPart staticPart = ajc$tjp_4;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(staticPart, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            // m_list is assigned before the observer is created and registered, so a notification
            // arriving right after registration finds a list to iterate.
            this.m_list = new ArrayList<>();
            this.m_observer = new MyObserver();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect3 = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(staticPart, this, this);
                }
                aspect3.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(tjp);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect2 = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(staticPart, this, this);
                }
                aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, tjp);
            }
            throw th;
        }
    }

    /**
     * Synchronized with reschedule so a new task cannot be added to m_list while that list is
     * being rebuilt and replaced.
     */
    public synchronized void schedule(ServerTimerTask timerTask) {
        JoinPoint.StaticPart staticPart = ajc$tjp_0;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(staticPart, this, this, timerTask);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            // The interval is read once and used as both first delay and period: with 60000 the
            // task first runs 60 s after this call, then 60 s after each previous run.
            long interval = timerTask.getInterval();
            doSchedule(timerTask, interval, interval);
            // Added only after doSchedule returns, so a task the Timer rejects (negative delay,
            // non-positive period, already scheduled or cancelled) is not tracked.
            this.m_list.add(timerTask);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect3 = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(staticPart, this, this, timerTask);
                }
                aspect3.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect2 = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(staticPart, this, this, timerTask);
                }
                aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, tjp);
            }
            throw th;
        }
    }

    /**
     * Runs from the observer's notification, on whatever thread AcsPreferences notifies on, not on
     * the timer thread.
     */
    private synchronized void reschedule() {
        JoinPoint.StaticPart staticPart = ajc$tjp_1;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(staticPart, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            // A new list is built instead of editing m_list during iteration, and it is only
            // installed after the loop.
            List<ServerTimerTask> listNew = new ArrayList<>();
            for (ServerTimerTask timerTaskOld : this.m_list) {
                // Stays empty if the failure comes from isIntervalChanged, so the warning then
                // shows no task name.
                String name = "";
                try {
                    // Tasks whose interval did not change are carried into listNew as they are.
                    if (timerTaskOld.isIntervalChanged()) {
                        name = timerTaskOld.getName();
                        // A cancelled TimerTask cannot be scheduled again, which is why a copy is
                        // built below; cancel returns true only when it stopped further runs of a
                        // task that was still scheduled.
                        boolean canceled = timerTaskOld.cancel();
                        long interval = timerTaskOld.getInterval();
                        long delay = interval;
                        // Example: getInterval() 3000 and cancel true gives a first run after
                        // getDelayFromNow() ms; cancel false (already cancelled) gives a first run
                        // after a full 3000 ms; either way the period is 3000.
                        if (canceled) {
                            delay = timerTaskOld.getDelayFromNow();
                        }
                        // The copy takes the place of the cancelled task in listNew, so later
                        // passes work on the copy.
                        ServerTimerTask timerTasknew = new ServerTimerTask(timerTaskOld);
                        listNew.add(timerTasknew);
                        doSchedule(timerTasknew, delay, interval);
                    } else {
                        listNew.add(timerTaskOld);
                    }
                } catch (Throwable t) {
                    // A failure is caught per task: it is logged with its cause and the loop goes
                    // on with the remaining tasks; a task that fails before reaching listNew.add
                    // is not carried over.
                    DfLogger.warn(this, "Cannot reschedule task {0}", new String[]{name}, t);
                }
            }
            // Tasks left out of listNew are no longer seen by later reschedule passes.
            this.m_list = listNew;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect3 = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(staticPart, this, this);
                }
                aspect3.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect2 = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(staticPart, this, this);
                }
                aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, tjp);
            }
            throw th;
        }
    }

    /**
     * Shared by schedule and reschedule so every start goes through one Timer call and one debug
     * line.
     */
    private void doSchedule(ServerTimerTask task, long firstTime, long period) {
        JoinPoint.StaticPart staticPart = ajc$tjp_2;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(staticPart, this, this, new Object[]{task, Conversions.longObject(firstTime), Conversions.longObject(period)});
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            // Timer's three-argument schedule is fixed-delay, measuring each period from the
            // actual start of the previous run; it is a different method from this class's
            // one-argument schedule, so there is no recursion.
            super.schedule(task, firstTime, period);
            // Logged only after Timer accepted the task; a rejected task goes to the catch
            // instead.
            DfLogger.debug(this, "scheduled task {0}. firstTime={1} period={2}", new String[]{task.getName(), String.valueOf(firstTime), String.valueOf(period)}, (Throwable) null);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect3 = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(staticPart, this, this, new Object[]{task, Conversions.longObject(firstTime), Conversions.longObject(period)});
                }
                aspect3.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect2 = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(staticPart, this, this, new Object[]{task, Conversions.longObject(firstTime), Conversions.longObject(period)});
                }
                aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, tjp);
            }
            throw th;
        }
    }

    /**
     * Static entry point that MyObserver.update uses to reach the private reschedule; since it is
     * static, its join point carries null for this and target and the timer as its only argument.
     */
    static void access$000(ServerTimer timer) {
        JoinPoint.StaticPart staticPart = ajc$tjp_3;
        JoinPoint tjp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(staticPart, null, null, timer);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(tjp);
            }
            timer.reschedule();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect3 = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(staticPart, null, null, timer);
                }
                aspect3.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, tjp);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect2 = TracingAspect.aspectOf();
                if (tjp == null) {
                    tjp = Factory.makeJP(staticPart, null, null, timer);
                }
                aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, tjp);
            }
            throw th;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where rethrow is called; the cast is unchecked and
        // erased, so the original throwable, checked or not, propagates unchanged, and the
        // declared return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
