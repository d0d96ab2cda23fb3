package rx.observable;

import stream.StreamEvent;

import app.util.functions.Consumer2;

import rx.Observable;
import rx.internal.operators.m_2;

/**
 * Расширяет функциональность Observable методом
 * <p>
 * void subscribeEvents(Consumer2&lt;? super StreamEvent&gt; onEvents);
 * Подробнее см. {@link StreamEvent}
 */
public abstract class BackpressureObservable<T> extends Observable<T> {

    /**
     * The f argument is passed straight to the superclass.
     */
    protected BackpressureObservable(a_2<T> f) {
        super(f);
    }

    /**
     * Wraps this instance, so callers get a plain Observable without the subscribeEvents extension.
     */
    public Observable<T> asObservable() {
        return Observable.m0(new m_2<>(this));
    }

    public abstract void subscribeEvents(Consumer2<? super StreamEvent> onEvents);


}
