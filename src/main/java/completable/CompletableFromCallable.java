/*
 * Calls a Callable once for each subscriber and discards its return value, completing if it
 * returns and failing if it throws.
 */
package completable;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Call a Callable for each CompletableObserver that subscribes and ignore its
 * result but forward a thrown exception.
 */
public final class CompletableFromCallable extends Completable {

    final Callable<?> callable;

    public CompletableFromCallable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Disposable d = Disposable.empty();
        // The disposed state is not checked before the call, so the callable runs even if the
        // observer disposed d in onSubscribe; only the signals below are suppressed.
        observer.onSubscribe(d);

        try {
            callable.call();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // An error raised after disposal has no observer to receive it, so it goes to the
            // global handler.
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
