/*
 * Wraps MutableLiveData so that a CatalogPaymentStateMarker value acts as a signal, not data.
 * setValue saves each non-marker value in latestValue and flags every registered wrapper before
 * dispatch, letting a wrapper tell a marker it watched arrive from one replayed when it
 * subscribes. Every observer is stored wrapped, and removeObserver searches that set to unwrap the
 * caller's own observer.
 */
package livedata

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData that keeps the latest non-marker value and re-delivers it to lifecycle
 * observers when a [CatalogPaymentStateMarker] arrives that they did not see being set.
 */
class TrackedLiveData<T> : MutableLiveData<T> {

    /**
     * Holds the wrapper handed to LiveData for each registration; one delegate registered twice
     * gets two wrappers and receives each value twice.
     */
    private val observers: ArraySet<Observer<in T>> = ArraySet()
    private var latestValue: T? = null

    constructor() : super()

    constructor(initValue: T) : super(initValue) {
        if (initValue !is CatalogPaymentStateMarker) {
            latestValue = initValue
        }
    }

    // Observes forever, skipping marker values.
    @MainThread
    fun observeFiltered(observer: Observer<in T>) {
        val nonSentinelObserver = NonSentinelObserver(observer)
        observers.add(nonSentinelObserver)
        super.observeForever(nonSentinelObserver)
    }

    override fun getValue(): T? {
        // Example: after setValue(A) then setValue(marker) this returns A; if only a marker was
        // ever set it returns null.
        return latestValue ?: super.getValue()?.takeUnless { it is CatalogPaymentStateMarker }
    }

    @MainThread
    override fun setValue(value: T?) {
        if (value !is CatalogPaymentStateMarker) {
            latestValue = value
        }
        // Flags must be set before super.setValue dispatches, so observers already registered
        // treat this marker as seen and get the marker itself rather than a replay.
        observers.forEach {
            (it as ObserverWrapper<T>).markIfSentinel(value)
        }
        super.setValue(value)
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val observerWrapper = LatestValueObserver(observer)
        observers.add(observerWrapper)
        super.observe(owner, observerWrapper)
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        val wrapper = LatestValueObserver(observer)
        observers.add(wrapper)
        super.observeForever(wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Matches when a wrapper itself is passed, as LiveData's own lifecycle removal does;
        // otherwise only the first wrapper whose delegate equals the argument is removed.
        if (observers.remove(observer)) {
            super.removeObserver(observer)
        } else {
            // The caller passed its own observer, so find the wrapper around it.
            val iterator = observers.iterator()
            while (iterator.hasNext()) {
                val wrapper = iterator.next() as ObserverWrapper<T>
                if (wrapper.delegate == observer) {
                    iterator.remove()
                    super.removeObserver(wrapper)
                    break
                }
            }
        }
    }

    private abstract class ObserverWrapper<T>(val delegate: Observer<in T>) : Observer<T> {
        protected var sentinelSeen = false

        fun markIfSentinel(value: T?) {
            if (value is CatalogPaymentStateMarker) {
                sentinelSeen = true
            }
        }
    }

    private inner class LatestValueObserver(observer: Observer<in T>) : ObserverWrapper<T>(observer) {
        override fun onChanged(value: T) {
            // An unflagged marker means this wrapper joined after it was set, so the last real
            // value is replayed instead, and nothing is delivered if that is null.
            if (value is CatalogPaymentStateMarker && !sentinelSeen) {
                latestValue?.let { delegate.onChanged(it) }
            } else {
                sentinelSeen = false
                delegate.onChanged(value)
            }
        }
    }

    private class NonSentinelObserver<T>(observer: Observer<in T>) : ObserverWrapper<T>(observer) {
        override fun onChanged(value: T) {
            // Markers are dropped and latestValue is never replayed, so an observer added while a
            // marker is current gets nothing until the next real value.
            if (value !is CatalogPaymentStateMarker) {
                delegate.onChanged(value)
            }
        }
    }
}
