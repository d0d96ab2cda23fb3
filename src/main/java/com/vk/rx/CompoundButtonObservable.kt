/*
 * Turns a CompoundButton's checked state into an Observable through ValueObservable. currentValue
 * reads isChecked, and attachListener installs a disposable listener that forwards each checked
 * change to the observer. Disposing the listener clears the button's listener.
 */
package com.vk.rx

import android.widget.CompoundButton
import app.rx2.MainThreadDisposable
import io.reactivex.rxjava3.core.Observer

class CompoundButtonObservable(
    private val compoundButton: CompoundButton
) : ValueObservable<Boolean>() {
    override fun currentValue(): Boolean {
        return compoundButton.isChecked
    }

    override fun attachListener(observer: Observer<in Boolean>) {
        val listener = CheckedChangeListener(compoundButton, observer)
        observer.onSubscribe(listener)
        // setOnCheckedChangeListener replaces any listener already on the button, so only the
        // latest subscriber keeps receiving changes.
        compoundButton.setOnCheckedChangeListener(listener)
    }

    private class CheckedChangeListener(
        private val compoundButton: CompoundButton,
        private val observer: Observer<in Boolean>
    ) : MainThreadDisposable(), CompoundButton.OnCheckedChangeListener {
        override fun onDispose() {
            compoundButton.setOnCheckedChangeListener(null)
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // This stops emissions that arrive after disposal but before onDispose has removed the
            // listener.
            if (!isDisposed) {
                observer.onNext(isChecked)
            }
        }
    }
}
