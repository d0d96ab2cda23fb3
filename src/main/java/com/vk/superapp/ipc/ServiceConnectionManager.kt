/*
 * Binds to a service in another package by component and hands callers its service object.
 * awaitBinding runs up to three bindConnection attempts, and each attempt waits on the entry's
 * latch within a shared time budget. One ServiceConnectionInfo per component lives in a concurrent
 * map, and the connection callbacks update it under its own monitor and count down its latch.
 * Subclasses supply the intent action and convert the binder in onBound.
 */
package com.vk.superapp.ipc

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.IBinder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.math.max

/**
 * Base class for different ServiceConnectionManagers
 * Used to bind and manage services inside different packages
 **/
internal abstract class ServiceConnectionManager<T> {

    open lateinit var appContext: Context
    private val lock = ReentrantLock()
    /**
     * Holds one entry per component, reused across rebinds so that callbacks and waiters share its
     * latch and state.
     */
    private val connections =
        ConcurrentHashMap<ComponentName, ServiceConnectionInfo<T>>()

    private val stringComparator = Comparator<String> { o1, o2 ->
        o1.compareTo(o2)
    }
    private val componentComparator = Comparator<ComponentName> { o1, o2 ->
        stringComparator.compare(o1?.packageName, o2?.packageName)
    }

    abstract val intentName: String

    /**
     * Gives the time left of the budget, floored at zero: a timeout of 5000 started 3000 ms ago
     * gives 2000, and one started 6000 ms ago gives 0.
     */
    protected fun remainingTimeout(startTime: Long, timeout: Long) =
        max(timeout - (System.currentTimeMillis() - startTime), 0L);

    protected fun getLock() = lock

    protected fun getConnections() = connections

    /**
     * Returns the service, or null if every attempt fails to bind or the wait runs out of time.
     */
    protected fun awaitBinding(
        component: ComponentName,
        startTime: Long,
        timeout: Long
    ): T? {
        var service: T? = null

        var times = 3
        while (service == null && times-- > 0) {
            val connection = bindConnection(component)
            if (connection != null) {
                service = connection.service
                if (service != null) {
                    return service
                }
                val remainingTimeout = remainingTimeout(startTime, timeout)
                val awaited = try {
                    connection.latch.await(remainingTimeout, TimeUnit.MILLISECONDS)
                } catch (ignored: InterruptedException) {
                    false
                }
                if (!awaited) {
                    // awaiting failed or was interrupted, we are out of time
                    return null
                } else {
                    // Falls back to the map entry; if both are still null, the loop tries again
                    // while attempts remain.
                    service = connection.service ?: connections[component]?.service
                }
            }
        }

        return service
    }

    /**
     * Implementations store the service from the binder into the info. This runs while holding the
     * entry's monitor, before the latch is released.
     */
    abstract fun onBound(
        connectionInfo: ServiceConnectionInfo<T>?,
        service: IBinder?
    );

    @Throws(PackageManager.NameNotFoundException::class)
    protected fun getAppSignature(): Signature? {
        val signatures = appContext.packageManager.getPackageInfo(appContext.packageName, PackageManager.GET_SIGNATURES)
            .signatures
        return signatures.firstOrNull()
    }

    /**
     * Returns the cached entry when its service is already set, otherwise the entry after a
     * successful bind call. Returns null when bindService fails or throws.
     */
    protected fun bindConnection(
        component: ComponentName,
    ): ServiceConnectionInfo<T>? {
        var info: ServiceConnectionInfo<T>? = connections[component]
        if (info?.service != null) {
            return info
        }
        val latch = CountDownLatch(1)
        if (info == null) {
            info = ServiceConnectionInfo(
                latch,
                object : ServiceConnection {
                    override fun onServiceConnected(
                        name: ComponentName?,
                        service: IBinder?,
                    ) {
                        // Acts on the entry currently in the map for this component, and does
                        // nothing if it is gone.
                        getConnections()[component]?.let { connectionInfo ->
                            synchronized(connectionInfo.self) {
                                onBound(info, service)
                                connectionInfo.bindState = ServiceConnectionInfo.BIND_OK
                                // Because this counts down after onBound, waiters see the service
                                // once await returns.
                                connectionInfo.latch.countDown()
                            }
                        }
                    }

                    override fun onServiceDisconnected(name: ComponentName?) {
                        getConnections()[component]?.let { connectionInfo ->
                            synchronized(connectionInfo.self) {
                                connectionInfo.service = null
                                // Marking the entry failed makes the next bindConnection swap in a
                                // fresh latch.
                                connectionInfo.bindState = ServiceConnectionInfo.BIND_FAILED
                            }
                        }
                    }
                },
            )
            connections[component] = info
        } else {
            synchronized(info.self) {
                when (info.bindState) {
                    ServiceConnectionInfo.BIND_OK,
                    ServiceConnectionInfo.BIND_NONE -> {
                    }
                    ServiceConnectionInfo.BIND_FAILED -> {
                        // Releases anyone still waiting on the old latch, then installs a fresh,
                        // unreleased one for this attempt.
                        info.latch.countDown()
                        info.latch = latch
                    }
                }
            }
        }
        synchronized(info.self) {
            info.bindState = ServiceConnectionInfo.BIND_NONE
        }
        val intent = Intent(intentName).setComponent(component)
        val bound = try {
            appContext.bindService(intent, info.connection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            false
        }
        if (!bound) {
            try {
                // Unbinds the connection even when bindService returned false, and ignores any
                // error from doing so.
                appContext.unbindService(info.connection)
            } catch (e: Exception) {
            }
            return null
        }
        return info
    }
}
