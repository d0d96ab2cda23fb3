/*
 * Bridges a device sensor to the web app. A start request checks the bridge's context, the
 * sensor's availability and an optional refresh_rate, then subscribes to the sensor's Flowable and
 * forwards each mapped reading as a bridge event. The companion builds three variants that differ
 * only in method and event names, availability check, data source and JSON keys. One Disposable is
 * held at a time: starting again replaces it, and either stop method disposes it.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.content.Context
import androidx.annotation.AnyThread
import com.vk.core.extensions.optIntOrNull
import com.vk.superapp.browser.internal.bridges.BridgeUtils
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.utils.sensor.Vector3D
import com.vk.superapp.browser.utils.sensor.isAccelerometerAvailable
import com.vk.superapp.browser.utils.sensor.isGyroscopeAvailable
import com.vk.superapp.browser.utils.sensor.isRotationAvailable
import com.vk.superapp.browser.utils.sensor.observeAccelerometer
import com.vk.superapp.browser.utils.sensor.observeGyroscope
import com.vk.superapp.browser.utils.sensor.observeRotation
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Starts and stops a device sensor on request and forwards its readings as bridge events.
 * @param bridge that will be used to send basic events.
 * @param startMethod name of the start method of this sensor.
 * @param stopMethod name of the stop method of this sensor.
 * @param event an event name the produced data will be delivered with.
 * @param supportCheck a predicate checking if a sensor is available for input [Context].
 * @param dataSource supplies the flow of produced data.
 * @param mapper maps sensor data to a json-friendly format.
 */
@AnyThread
class JsSensorDelegate<out D> private constructor(
    private val bridge: JsVkBrowserCoreBridge,
    private val startMethod: JsApiMethodType,
    private val stopMethod: JsApiMethodType,
    private val event: JsApiEvent,
    private val supportCheck: (Context) -> Boolean,
    private val dataSource: (Context, Int) -> Flowable<D & Any>,
    private val mapper: (@UnsafeVariance D & Any) -> JSONObject
) {

    companion object {
        /**
         * Accepts 20 through 1000 inclusive, so 20 and 1000 pass while 19 and 1001 make
         * startSensor answer INVALID_PARAMS.
         */
        private fun isValidRefreshRate(rate: Int): Boolean =
            rate >= 20 && rate <= 1000

        fun accelerometer(
            bridge: JsVkBrowserCoreBridge
        ): JsSensorDelegate<Vector3D> = JsSensorDelegate(
            bridge = bridge,
            startMethod = JsApiMethodType.ACCELEROMETER_START,
            stopMethod = JsApiMethodType.ACCELEROMETER_STOP,
            event = JsApiEvent.ACCELEROMETER_CHANGED,
            supportCheck = Context::isAccelerometerAvailable,
            dataSource = Context::observeAccelerometer,
            mapper = { vector ->
                JSONObject()
                    .put("x", vector.x)
                    .put("y", vector.y)
                    .put("z", vector.z)
            }
        )

        /**
         * Reads the rotation source and reports its x, y and z components under the keys alpha,
         * beta and gamma, unlike the x/y/z keys of the other two variants.
         */
        fun deviceMotion(
            bridge: JsVkBrowserCoreBridge
        ): JsSensorDelegate<Vector3D> = JsSensorDelegate(
            bridge = bridge,
            startMethod = JsApiMethodType.DEVICE_MOTION_START,
            stopMethod = JsApiMethodType.DEVICE_MOTION_STOP,
            event = JsApiEvent.DEVICE_MOTION_CHANGED,
            supportCheck = Context::isRotationAvailable,
            dataSource = Context::observeRotation,
            mapper = { vector ->
                JSONObject()
                    .put("alpha", vector.x)
                    .put("beta", vector.y)
                    .put("gamma", vector.z)
            }
        )

        fun gyroscope(
            bridge: JsVkBrowserCoreBridge
        ): JsSensorDelegate<Vector3D> = JsSensorDelegate(
            bridge = bridge,
            startMethod = JsApiMethodType.GYROSCOPE_START,
            stopMethod = JsApiMethodType.GYROSCOPE_STOP,
            event = JsApiEvent.GYROSCOPE_CHANGED,
            supportCheck = Context::isGyroscopeAvailable,
            dataSource = Context::observeGyroscope,
            mapper = { vector ->
                JSONObject()
                    .put("x", vector.x)
                    .put("y", vector.y)
                    .put("z", vector.z)
            }
        )
    }

    /**
     * The active sensor stream, or null when none runs; it is touched only inside the
     * ThreadUtils.runOnUiThread blocks below.
     */
    private var subscription: Disposable? = null

    private fun subscribe(
        context: Context,
        refreshRate: Int
    ) {
        // The rate is multiplied by 1000 before it reaches the data source, so the default 1000
        // becomes 1000000 and the minimum 20 becomes 20000. Backpressure keeps only the newest
        // reading, consecutive equal readings are dropped, and events are sent on the Android main
        // thread. The error handler is empty, so a failing stream sends nothing to the bridge.
        val newSubscription = dataSource(context, refreshRate * 1000)
            .onBackpressureLatest()
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { value: D & Any -> dispatchValue(value) }
            .subscribe({ }, { })
        // The new stream is built before the old one is disposed, so a repeated start replaces the
        // running subscription and only one remains.
        subscription?.dispose()
        subscription = newSubscription
    }

    private fun dispatchValue(value: D & Any) {
        bridge.sendEvent(event, mapper(value))
    }

    private fun disposeSubscription() {
        subscription?.dispose()
        subscription = null
    }

    /**
     * Disposes without answering the web app; stopSensorAndReport is the variant that replies to
     * the stop method.
     */
    fun stopSensor() = ThreadUtils.runOnUiThread {
        disposeSubscription()
    }

    fun startSensor(data: String?) = ThreadUtils.runOnUiThread {
        // The bridge is the receiver here, so context, sendEventFailed and sendEventSuccess belong
        // to it. A missing context, malformed JSON in data or any other throw is reported through
        // sendError for the start method.
        bridge.runCatching {
            val context = checkNotNull(context) { "The bridge has no context" }
            if (!supportCheck(context)) {
                // An unavailable sensor leaves any running subscription untouched.
                return@runCatching sendEventFailed(startMethod, VkAppsErrors.Client.UNSUPPORTED_PLATFORM)
            }
            // A null data string or an absent refresh_rate key yields null, which falls back to
            // 1000 below.
            val refreshRate = data?.let(::JSONObject)?.optIntOrNull("refresh_rate")
            if (refreshRate != null && !isValidRefreshRate(refreshRate)) {
                return@runCatching sendEventFailed(startMethod, VkAppsErrors.Client.INVALID_PARAMS)
            }
            subscribe(context, refreshRate ?: 1000)
            sendEventSuccess(startMethod, BridgeUtils.successResult())
        }.onFailure { th -> bridge.sendError(startMethod, th) }
    }

    fun stopSensorAndReport() = ThreadUtils.runOnUiThread {
        runCatching {
            disposeSubscription()
            // When nothing is running, the stop method still answers success.
            bridge.sendEventSuccess(stopMethod, BridgeUtils.successResult())
        }.onFailure { th -> bridge.sendError(stopMethod, th) }
    }
}
