/*
 * Wraps an Observer so that onNext, onError and onComplete, even when they arrive from several
 * threads, reach it one at a time and in order. The first caller that finds no emission in
 * progress sets emitting and calls downstream directly. Callers that arrive meanwhile queue their
 * signal as a NotificationLite entry, and the emitting thread replays that queue in drainLoop.
 * Once done is set by a terminal event or by dispose, later signals are dropped.
 */
package rx.observer;

import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import io.reactivex.rxjava3.core.Observer;

public final class SerializedObserver<T> implements Observer<T>, Disposable {

    final Observer<? super T> downstream;
    /**
     * When false, an error that arrives during an emission replaces the head of the queue, so it
     * is delivered before the values waiting there; when true, it is appended after them.
     */
    final boolean delayError;

    /**
     * Set once in onSubscribe; onNext, dispose and isDisposed dereference it, so they need
     * onSubscribe to have run first.
     */
    Disposable upstream;
    /**
     * Guarded by this; it stays true while one thread is delivering to downstream or draining the
     * queue.
     */
    boolean emitting;
    /**
     * Volatile so the checks made outside the lock can return early; each is repeated inside the
     * lock.
     */
    volatile boolean done;
    AppendOnlyLinkedArrayList<Object> queue;

    public SerializedObserver(Observer<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedObserver(Observer<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // DisposableHelper.validate rejects a second subscription, so downstream.onSubscribe runs
        // only once and receives this wrapper.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // A null value cancels upstream and is turned into an error.
        if (t == null) {
            upstream.dispose();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }

            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        // Called outside the lock so other threads only queue during delivery; drainLoop then
        // replays what they queued.
        downstream.onNext(t);
        drainLoop();
    }

    @Override
    public void onError(Throwable error) {
        if (done) {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
            return;
        }

        boolean emit = false;
        synchronized (this) {
            if (!done) {
                if (emitting) {
                    done = true;
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        queue = q;
                    }
                    Object nl = NotificationLite.error(error);
                    if (delayError) {
                        q.add(nl);
                    } else {
                        q.setFirst(nl);
                    }
                    return;
                }

                done = true;
                emitting = true;
                emit = true;
            }
        }
        // A terminal event was already recorded, so this error cannot reach downstream and goes to
        // io.reactivex.rxjava3.plugins.RxJavaPlugins.onError instead.
        if (!emit) {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
            return;
        }

        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }

            // The queued completion is delivered later by the emitting thread's drainLoop.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }

            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void dispose() {
        // done is set before disposing, so signals that arrive afterwards are dropped.
        done = true;
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    /**
     * Takes the whole queue under the lock and replays it outside the lock, repeating until it
     * finds the queue empty. It clears emitting under that same lock, so no queued signal is left
     * behind. When a terminal notification is replayed, the loop exits with emitting still true,
     * so no later emission can start.
     */
    void drainLoop() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // q.accept returns true once it has replayed a terminal notification, which ends the drain.
            if (q.accept(downstream)) {
                break;
            }
        }
    }
}
