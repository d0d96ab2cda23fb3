package rx.observable;

import stream.StreamEvent;

import app.util.functions.Consumer2;

import rx.b_2;
import rx.internal.operators.m_2;

/**
 * Расширяет функциональность b_2 методом
 * <p>
 * void subscribeEvents(Consumer2&lt;? super StreamEvent&gt; onEvents);
 * Подробнее см. {@link StreamEvent}
 */
public abstract class BackpressureObservable<T> extends b_2<T> {

    /**
     * The f argument is passed straight to the superclass.
     */
    protected BackpressureObservable(a_2<T> f) {
        super(f);
    }

    /**
     * Wraps this instance, so callers get a plain b_2 without the subscribeEvents extension.
     */
    public b_2<T> asObservable() {
        return b_2.m0(new m_2<>(this));
    }

    public abstract void subscribeEvents(Consumer2<? super StreamEvent> onEvents);


}
