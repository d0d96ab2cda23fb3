/*
 * RxJava Scheduler that runs all work on the calling thread. scheduleDirect runs a task at once,
 * or after sleeping through its delay. Each worker keeps a priority queue ordered by due time and
 * then by submission sequence; the enqueue call that finds the worker idle becomes the drain loop
 * and runs queued tasks until none remain, while tasks enqueued meanwhile, from inside a task or
 * from another thread, are only queued for that loop. Delayed worker tasks are wrapped so they
 * sleep on the draining thread until due.
 */
package scheduling;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class BlockingScheduler extends Scheduler {

    /**
     * Shared single instance; the package-private constructor keeps other packages from creating
     * more.
     */
    private static final BlockingScheduler INSTANCE = new BlockingScheduler();

    BlockingScheduler() {
    }

    public static BlockingScheduler getInstance() {
        return INSTANCE;
    }

    @Override
    public Worker createWorker() {
        return new BlockingWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable) {
        // Runs synchronously after the RxJavaPlugins schedule hook; the returned disposable has
        // nothing to cancel because the work has already finished.
        RxJavaPlugins.onSchedule(runnable).run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable runnable, long timeout, TimeUnit unit) {
        // Blocks the caller for the whole timeout. If interrupted, the interrupt flag is restored,
        // the error goes to RxJavaPlugins.onError and the task never runs.
        try {
            unit.sleep(timeout);
            RxJavaPlugins.onSchedule(runnable).run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(e);
        }
        return EmptyDisposable.INSTANCE;
    }

    /**
     * Queue entry: time is the due time in milliseconds, and sequence breaks ties so equal times
     * run in submission order, e.g. two tasks both due at 1000 with sequences 3 and 4 run 3 first.
     */
    static final class TimedRunnable implements Comparable<TimedRunnable> {

        final Runnable runnable;
        final long time;
        final int sequence;

        /**
         * Set by DisposeTask; the drain loop skips any polled entry with this flag set.
         */
        volatile boolean disposed;

        TimedRunnable(Runnable runnable, Long time, int sequence) {
            this.runnable = runnable;
            this.time = time;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(TimedRunnable that) {
            int result = Long.compare(this.time, that.time);
            if (result == 0) {
                return Integer.compare(this.sequence, that.sequence);
            }
            return result;
        }
    }

    static final class BlockingWorker extends Worker {

        final PriorityBlockingQueue<TimedRunnable> PriorityBlockingQueue = new PriorityBlockingQueue<TimedRunnable>();
        /**
         * Counts enqueue calls not yet accounted for by the drain loop; the caller that moves it
         * from 0 to 1 owns the loop.
         */
        private final AtomicInteger wip = new AtomicInteger();
        /**
         * Per-worker sequence source; the first queued entry gets 1.
         */
        final AtomicInteger counter = new AtomicInteger();

        volatile boolean disposed;

        @Override
        public Disposable schedule(Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // Due time is now plus the delay, e.g. now 5000 ms and a 2 s delay give 7000; the
            // SleepingRunnable waits for it once drained.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);

            return enqueue(new SleepingRunnable(run, this, execTime), execTime);
        }

        @Override
        public void dispose() {
            // Only sets the flag: the drain loop clears the queue when it next checks, and later
            // enqueue calls return without queuing.
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        Disposable enqueue(Runnable run, long execTime) {

            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            TimedRunnable timedRunnable = new TimedRunnable(run, execTime, counter.incrementAndGet());
            PriorityBlockingQueue.add(timedRunnable);

            // only the first caller drains the queue; nested calls just add to it
            if (wip.getAndIncrement() == 0) {
                // missed is the number of wip increments this loop has absorbed. Example: wip is 1
                // on entry, a nested enqueue raises it to 2; when the queue empties, addAndGet(-1)
                // leaves 1, so the loop polls again, and the next empty poll brings it to 0 and
                // exits.
                int missed = 1;
                for (; ; ) {

                    if (disposed) {
                        // Pending tasks are dropped without running once the worker is disposed.
                        PriorityBlockingQueue.clear();
                        return EmptyDisposable.INSTANCE;
                    }
                    TimedRunnable polled = PriorityBlockingQueue.poll();
                    if (polled == null) {
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else if (!polled.disposed) {
                        // The task runs on this thread, so anything it schedules is only queued
                        // and picked up by this same loop.
                        polled.runnable.run();
                    }
                }
            }

            // Reached only by callers that did not drain; their entry may still be waiting, so the
            // returned disposable can cancel it.
            return Disposable.fromRunnable(new DisposeTask(timedRunnable));
        }

        final class DisposeTask implements Runnable {

            final TimedRunnable timedRunnable;

            DisposeTask(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                // The flag also stops a run when the entry was polled before the removal below
                // took effect.
                timedRunnable.disposed = true;
                PriorityBlockingQueue.remove(timedRunnable);
            }
        }
    }

    /**
     * Sleeps on the draining thread until the due time, then runs the task unless the worker was
     * disposed before or during the wait; while it sleeps, the drain loop and every later queued
     * task wait too.
     */
    static final class SleepingRunnable implements Runnable {

        private final Runnable runnable;
        private final BlockingWorker worker;
        private final long time;

        SleepingRunnable(Runnable runnable, BlockingWorker worker, long time) {
            this.runnable = runnable;
            this.worker = worker;
            this.time = time;
        }

        @Override
        public void run() {
            if (!worker.disposed) {
                // E.g. due at 7000 with now at 6500 sleeps 500 ms; if the due time has already
                // passed, no sleep happens.
                long delay = time - (worker.now(TimeUnit.MILLISECONDS));
                if (delay > 0) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored, the error is reported to RxJavaPlugins
                        // and the wrapped task is skipped.
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(e);
                        return;
                    }
                }
                if (!worker.disposed) {
                    runnable.run();
                }
            }
        }
    }
}
