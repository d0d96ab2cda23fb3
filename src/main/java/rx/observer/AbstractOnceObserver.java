package rx.observer;

import io.reactivex.rxjava3.internal.util.EndConsumerHelper;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observer;

/**
 * An abstract observer that allows asynchronous cancellation.
 * <p>
 * <p>All pre-implemented final methods are thread-safe.</p>
 *
 * @param <T> the received value type
 */
public abstract class AbstractOnceObserver<T> implements Observer<T>, Disposable {

    /**
     * Holds the single upstream Disposable. After dispose it holds DisposableHelper.DISPOSED,
     * which is the value isDisposed checks for.
     */
    final AtomicReference<Disposable> upstream = new AtomicReference<>();

    @Override
    public final void onSubscribe(Disposable d) {
        // onStart runs only when EndConsumerHelper.c accepts this Disposable, so it runs at most once per
        // observer.
        if (EndConsumerHelper.setOnce(this.upstream, d, getClass())) {
            onStart();
        }
    }

    /**
     * Called once the single upstream {@link Disposable} is set via {@link #onSubscribe(Disposable)}.
     */
    protected void onStart() {
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }
}
