/*
 * Adapts an ObservableSource into a Single. Each subscription subscribes the source once through a
 * fresh SingleOrDefaultObserver, which holds the first item, fails on a second item, and on
 * completion emits the held item or else the default. The observer itself is handed downstream as
 * the Disposable, so disposing the Single disposes the upstream.
 */
package app.rx.single;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

/**
 * Signals the single value emitted by the upstream as success, or the default value
 * if the upstream completed empty; fails if the upstream emits more than one value.
 *
 * @param <T> the value type
 */
public final class SingleOrDefault<T> extends Single<T> {

    final ObservableSource<? extends T> source;

    final T defaultValue;

    public SingleOrDefault(ObservableSource<? extends T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SingleOrDefaultObserver<>(observer, defaultValue));
    }

    static final class SingleOrDefaultObserver<T> implements Observer<T>, Disposable {

        final SingleObserver<? super T> downstream;

        final T defaultValue;

        Disposable upstream;

        /**
         * Non-null once an item has arrived, which works as the seen-one flag because RxJava
         * forbids null items.
         */
        T value;

        /**
         * Set at the first terminal outcome; later signals are ignored or routed to RxJavaPlugins.
         */
        boolean done;

        SingleOrDefaultObserver(SingleObserver<? super T> downstream, T defaultValue) {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }
            // Example: items 1 then 2 end here at item 2 with an error, and the upstream is
            // disposed so it stops producing.
            if (this.value != null) {
                done = true;
                upstream.dispose();
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }

            this.value = value;
        }

        @Override
        public void onSubscribe(Disposable upstream) {
            // Accepts only the first subscription; DisposableHelper disposes and reports any
            // second one.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // The downstream has already terminated, so the error goes to the global handler
                // instead.
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
                return;
            }
            done = true;

            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            T v = value;
            value = null;

            if (v == null) {
                v = defaultValue;
            }

            if (v != null) {
                downstream.onSuccess(v);
            } else {
                // For example, an empty source with a null default fails here instead of
                // succeeding.
                downstream.onError(new NoSuchElementException());
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
