package rx.observer;

import b6.d_2;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import l5.p_2;

/**
 * An abstract observer that allows asynchronous cancellation.
 * <p>
 * <p>All pre-implemented final methods are thread-safe.</p>
 *
 * @param <T> the received value type
 */
public abstract class AbstractOnceObserver<T> implements p_2<T>, Disposable {

    /**
     * Holds the single upstream Disposable. After dispose it holds DisposableHelper.DISPOSED,
     * which is the value isDisposed checks for.
     */
    final AtomicReference<Disposable> upstream = new AtomicReference<>();

    @Override
    public final void b(Disposable d) {
        // onStart runs only when d_2.c accepts this Disposable, so it runs at most once per
        // observer.
        if (d_2.c(this.upstream, d, getClass())) {
            onStart();
        }
    }

    /**
     * Called once the single upstream {@link Disposable} is set via {@link #b(Disposable)}.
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
