/*
 * Finds a tracking id in three steps and caches it in shared preferences: a configured default
 * wins, then a non-empty stored value, then a value fetched from a separate service app over a
 * bound connection. The fetch hands the id from onServiceConnected to the waiting thread through a
 * one-slot queue, and the connection is unbound once the wait ends, whatever its result. Because
 * that wait blocks, load must run off the main thread, where Android delivers ServiceConnection
 * callbacks.
 */
package ru.quasano.money.analytics

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.IBinder
import android.os.RemoteException
import app.logging.AppLogger
import account.prefs.PreferenceStore
import app.tracking.aidl.TrackingIdProvider
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

internal class TrackIdLoader(
    sharedPreferences: SharedPreferences,
    private val defaultTrackId: String?
) : ServiceConnection {

    private val storage =
        TrackingIdStorage(sharedPreferences)
    /**
     * Capacity 1: onServiceConnected offers into it and pollTrackId takes from it. A second offer
     * made before the first value is taken is refused and logged.
     */
    private val trackIdQueue = ArrayBlockingQueue<String>(1)

    /**
     * A non-null default is written to storage on every load, overwriting whatever was stored
     * before.
     */
    private fun loadDefault() = defaultTrackId?.also {
        storage.trackingId = it
    }

    private fun loadFromService(applicationContext: Context): String? {
        AppLogger.debug(TAG, "load trackingId from service")
        val intent =
            Intent().setClassName(
                "ru.quasano.money.service",
                "ru.quasano.money.service.TrackingIdProviderService"
            )
        // bindService throws SecurityException when the app may not bind to that service. That
        // path and a refused bind both give null without polling.
        return try {
            if (applicationContext.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                AppLogger.debug(TAG, "connected to service")
                // An empty string, which onServiceConnected offers in place of a missing id, is
                // dropped here, so only a non-empty id is stored and returned.
                pollTrackId(applicationContext).takeUnless { it.isNullOrEmpty() }
                    ?.also { storage.trackingId = it }
                    .also { it ->
                        AppLogger.debug(
                            TAG,
                            it?.let { "trackingId loaded" }
                                ?: "trackingId not loaded"
                        )
                    }
            } else {
                AppLogger.debug(TAG, "failed to connect to service")
                null
            }
        } catch (e: SecurityException) {
            AppLogger.error(TAG, "Wrong service build", e)
            null
        }
    }

    // Blocks for up to a minute until onServiceConnected offers a value
    private fun pollTrackId(applicationContext: Context): String? {
        val trackId = try {
            AppLogger.debug(TAG, "start polling trackingId")
            trackIdQueue.poll(1, TimeUnit.MINUTES)
        } catch (e: InterruptedException) {
            AppLogger.error(TAG, "interrupted while waiting for trackId", e)
            null
        } finally {
            applicationContext.unbindService(this)
        }
        return trackId
    }

    fun load(context: Context): String? {
        val trackingId = loadDefault()
            ?: storage.trackingId.takeUnless { it.isNullOrEmpty() }
                .also { AppLogger.debug(TAG, it?.let { "trackingId found in storage" } ?: "no trackingId in storage") }
                    ?: loadFromService(context)

        return trackingId.also { AppLogger.debug(TAG, "TrackingId: $it") }
    }

    /**
     * Even when reading the id fails, an empty string is offered, so the waiting poll returns at
     * once instead of timing out.
     */
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val trackingId = try {
            TrackingIdProvider.Stub.asInterface(service).trackingId
        } catch (e: RemoteException) {
            AppLogger.error(TAG, "something happened while obtaining trackId", e)
            null
        }
        val wasTrackIdOffered = trackIdQueue.offer(trackingId ?: "")
        AppLogger.debug(
            TAG,
            if (wasTrackIdOffered)
                "trackingId offered to queue"
            else
                "failed to offered trackingId to queue"
        )
    }

    /**
     * Nothing is offered here, so if the connection drops before onServiceConnected runs, the poll
     * waits out its full minute.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
    }

    private class TrackingIdStorage(sharedPreferences: SharedPreferences) : PreferenceStore(
        sharedPreferences
    ) {
        private val trackingIdField = stringPreference("trackingId", null)

        var trackingId: String?
            get() = trackingIdField.value
            set(value) {
                trackingIdField.value = value
            }
    }

    companion object {
        private const val TAG = "TrackIdLoader"
    }
}
