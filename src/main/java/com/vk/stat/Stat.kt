package com.vk.stat

import android.content.Context
import com.vk.dto.common.id.UserId
import com.vk.stat.model.StatEvent
import com.vk.stat.time.TimeProvider
import com.vk.stat.utils.EventData
import com.vk.stat.utils.EventGenerator
import com.vk.stat.utils.EventScheme
import com.vk.stat.utils.EventState
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The statistics runtime of the SDK. Once [init] has run, every event sent is turned into data by
 * the generator of the settings, kept in the local record ([getRecordedEvents]) and handed to the
 * host's [Sender], if one is set. Events sent before [init] are dropped.
 */
object Stat {

    private val initLatch = CountDownLatch(1)

    private val timeProvider = TimeProvider { System.currentTimeMillis() }

    private val state = EventState()

    private val recordedEvents = ArrayList<EventData>()

    @Volatile
    private var settings: Settings? = null

    fun init(context: Context, settings: Settings) {
        this.settings = settings
        initLatch.countDown()
    }

    fun isInitialized(): Boolean = settings != null

    /**
     * Waits up to [timeout] for [init]; returns whether Stat is initialized.
     */
    fun awaitInitialization(timeout: Long, unit: TimeUnit): Boolean {
        return initLatch.await(timeout, unit)
    }

    /**
     * The clock every event time is taken from.
     */
    fun getTimeProvider(): TimeProvider = timeProvider

    /**
     * Generates the data of [event], records it and hands it to the sender.
     */
    fun sendEvent(event: StatEvent) {
        val settings = settings ?: return
        val data = synchronized(state) {
            settings.eventGenerator.generate(timeProvider.currentTimeMillis(), event, state)
        }
        if (data.data.isEmpty()) return

        synchronized(recordedEvents) { recordedEvents.add(data) }
        settings.sender?.send(data, settings.userIdProvider(), settings.deviceIdProvider())
    }

    /**
     * The data of every event recorded since [init], oldest first.
     */
    fun getRecordedEvents(): List<EventData> = synchronized(recordedEvents) { recordedEvents.toList() }

    /**
     * Receives each event's data for delivery to the host's analytics, with the user and the
     * device it belongs to.
     */
    fun interface Sender {
        fun send(data: EventData, userId: UserId, deviceId: String)
    }

    /**
     * @param eventGenerator turns events into the data of [schemes]
     * @param schemes the schemes events are reported in
     * @param userIdProvider the current user, read for each event
     * @param sender receives the data of each event; null keeps it only in the local record
     * @param deviceIdProvider the device id, read for each event
     */
    class Settings(
        val eventGenerator: EventGenerator,
        val schemes: List<EventScheme>,
        val userIdProvider: () -> UserId,
        val sender: Sender?,
        val deviceIdProvider: () -> String,
    ) {
        var isDebugMode: Boolean = false
            private set

        fun enableDebugMode() {
            isDebugMode = true
        }
    }
}
