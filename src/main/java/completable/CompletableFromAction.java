/*
 * Runs an Action once for each subscriber, on the subscribing thread, and reports the result as
 * completion or error.
 */
package completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * A synchronous action called for each CompletableObserver that subscribes.
 */
public final class CompletableFromAction extends Completable {

    final Action action;

    public CompletableFromAction(Action action) {
        this.action = action;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // Each subscriber gets a fresh disposable, which lets the observer cancel from inside
        // onSubscribe; in that case the action never runs.
        Disposable d = Disposable.empty();
        observer.onSubscribe(d);
        if (d.isDisposed()) {
            return;
        }

        try {
            action.run();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // Once disposed, the observer receives no signal, so the error goes to the global
            // handler rather than being lost.
            if (!d.isDisposed()) {
                observer.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
            return;
        }

        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
