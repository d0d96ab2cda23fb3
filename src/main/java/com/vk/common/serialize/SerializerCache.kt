package com.vk.common.serialize

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import com.vk.core.serialize.Serializer
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import rxandroid.MainSchedulers
import rx.Observable
import rx.RxHelper
import rx.Scheduler
import rxfunctions.Consumer

/**
 * In-memory cache of lists stored by unique key, held through soft references.
 */
@SuppressLint("StaticFieldLeak")
internal object SerializerCache {

    // Stored lists by key
    private var cache: ConcurrentHashMap<String, SoftReference<Any>> = ConcurrentHashMap()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reads share the lock and writes take it exclusively, so disk reads and writes for any key
     * never overlap.
     */
    private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()

    private lateinit var operationSchedulerProvider: (() -> Scheduler)

    // Sink scheduler for read/write operations
    private val scheduler: Scheduler by lazy { operationSchedulerProvider() }

    /**
     * Caller must supply T matching what was stored under key; the unchecked cast only fails later
     * when elements are read.
     */
    private fun <T> readCachedList(key: String): List<T> {
        @Suppress("UNCHECKED_CAST")
        val value = cache[key]?.get() as List<T>?
        if (value != null) {
            if (value.isNotEmpty()) {
                // Re-storing a fresh SoftReference to the same list makes the entry strongly
                // reachable again, so a non-empty list is less likely to be collected soon; empty
                // lists are returned without this refresh.
                cache[key] = SoftReference(value) // Update life time of Soft Reference if list is not empty
            }
            return value
        } else {
            lock.read {
                // The storage helper is never initialized, so reading from it always fails
                throw UninitializedPropertyAccessException("lateinit property helper has not been initialized")
            }
        }
    }

    private fun writeCachedList(key: String, list: ArrayList<*>) {
        return lock.write {
            // The storage helper is never initialized, so writing to it always fails
            throw UninitializedPropertyAccessException("lateinit property helper has not been initialized")
        }
    }

    private fun subscribeLogged(rxHelper: RxHelper<Unit>) {
        val onSuccess = Consumer<Any?> { ignoreValue(it) }
        // The error logger is never initialized
        throw UninitializedPropertyAccessException("lateinit property errorLogger has not been initialized")
        rxHelper.subscribe(onSuccess, AnalyticsSender(null))
    }

    @Suppress("UNCHECKED_CAST")
    @JvmOverloads
    fun <T : Serializer.StreamParcelable> load(
        key: String, downstreamScheduler: Scheduler = MainSchedulers.mainThread()
    ): Observable<List<T>> {
        // Check cache before
        return cache[key]?.get()?.let { Observable.just(it as List<T>) } ?:

        // Or else return delayed read
        Observable
            .fromCallable {
                readCachedList<T>(key)
            }.subscribeOn(scheduler)
            .observeOn(downstreamScheduler)
    }

    fun <T : Serializer.StreamParcelable> put(key: String, value: List<T>) {
        // Copies the caller's list so later changes to value do not alter the cached entry or the
        // list handed to the background write.
        val listToStore = ArrayList(value)
        // The in-memory entry is set before the write is scheduled, so a load right after put sees
        // the new list without waiting on scheduler.
        cache[key] = SoftReference(listToStore)
        subscribeLogged(
            RxHelper.fromCallable { writeCachedList(key, listToStore) }.subscribeOn(scheduler)
        )
    }

    /**
     * Ignores the emitted value
     */
    private fun ignoreValue(t: Any?) {
        // no op
    }

    interface Marker
}
