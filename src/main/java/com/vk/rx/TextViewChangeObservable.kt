/*
 * Exposes a TextView's text edits as an Observable of TextChangeEvent through ValueObservable.
 * currentValue reports the present text with start, before and count all zero. attachListener adds
 * a TextWatcher that emits an event for each onTextChanged until it is disposed. After every edit
 * the watcher also strips metric-affecting spans from the text.
 */
package com.vk.rx

import android.text.Editable
import android.text.TextWatcher
import android.text.style.MetricAffectingSpan
import android.widget.TextView
import app.rx2.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

class TextViewChangeObservable(private val view: TextView) : ValueObservable<TextChangeEvent>() {
    override fun currentValue(): TextChangeEvent {
        val text = view.text
        return TextChangeEvent.create(view, text, 0, 0, 0)
    }

    override fun attachListener(observer: Observer<in TextChangeEvent>) {
        val listener = TextViewChangeListener(view, observer)
        observer.onSubscribe(listener)
        // addTextChangedListener adds a watcher rather than replacing one, so several subscribers
        // can watch one view. Each subscriber removes only its own watcher when disposed.
        view.addTextChangedListener(listener)
    }

    class TextViewChangeListener(
        private val view: TextView,
        private val observer: Observer<in TextChangeEvent>
    ) : MainThreadDisposable(), TextWatcher {
        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun afterTextChanged(editable: Editable) {
            // Strip spans that change text metrics from the edited text
            for (span in editable.getSpans(0, editable.length, MetricAffectingSpan::class.java)) {
                editable.removeSpan(span)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Once the subscriber is disposed, edits made before removeTextChangedListener runs
            // produce no events.
            if (!isDisposed) {
                observer.onNext(TextChangeEvent.create(view, s, start, before, count))
            }
        }
    }
}
