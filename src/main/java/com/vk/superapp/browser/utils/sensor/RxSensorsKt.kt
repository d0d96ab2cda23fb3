/*
 * Turns Android sensors into RxJava Flowables and answers whether a sensor exists. Each observer
 * goes through createSensorObservable. Subscribing registers a SensorEventListener, and disposing
 * unregisters it. Mapped readings then pass through throttleLatest, which uses delay as a window
 * in microseconds. The same delay is also given to registerListener as the sampling period.
 * Rotation combines the accelerometer and magnetic-field streams and converts them with
 * SensorManager into orientation angles. Every Flowable starts no sensor work until it is
 * subscribed.
 */
package com.vk.superapp.browser.utils.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit

fun Context.isAccelerometerAvailable() = hasSensor(Sensor.TYPE_ACCELEROMETER)

fun Context.isGyroscopeAvailable() = hasSensor(Sensor.TYPE_GYROSCOPE)

/**
 * Both sensors are required because observeRotation derives orientation from these two streams.
 */
fun Context.isRotationAvailable() =
    hasSensor(Sensor.TYPE_ACCELEROMETER) && hasSensor(Sensor.TYPE_MAGNETIC_FIELD)

fun Context.observeAccelerometer(delay: Int) =
    createSensorObservable(Sensor.TYPE_ACCELEROMETER, delay) {
        // Readings with fewer than three values map to null, and registerSensorEmitter drops them
        // without emitting.
        if (it.values != null && it.values.size >= 3) {
            Vector3D(it.values[0], it.values[1], it.values[2])
        } else {
            null
        }
    }

fun Context.observeGyroscope(delay: Int) =
    createSensorObservable(Sensor.TYPE_GYROSCOPE, delay) {
        if (it.values != null && it.values.size >= 3) {
            Vector3D(it.values[0], it.values[1], it.values[2])
        } else {
            null
        }
    }

fun Context.observeMagneticField(delay: Int) =
    createSensorObservable(Sensor.TYPE_MAGNETIC_FIELD, delay) {
        if (it.values != null && it.values.size >= 3) {
            Vector3D(it.values[0], it.values[1], it.values[2])
        } else {
            null
        }
    }

fun Context.observeRotation(delay: Int): Flowable<Vector3D> {
    // Allocated once per observeRotation call and overwritten on every combination. The values are
    // copied into a new Vector3D, so emitted vectors do not change afterwards.
    val rotationMatrix = FloatArray(9)
    val orientationAngles = FloatArray(3)
    // combineLatest emits nothing until both sources have produced a value. After that it
    // recomputes on each new value from either source.
    return Flowable.combineLatest(
        observeAccelerometer(delay),
        observeMagneticField(delay),
        BiFunction { acceleration, magneticField ->
            calculateOrientation(rotationMatrix, orientationAngles, acceleration, magneticField)
        }
    ).throttleLatest(delay.toLong(), TimeUnit.MICROSECONDS)
}

private fun calculateOrientation(
    rotationMatrix: FloatArray,
    orientationAngles: FloatArray,
    acceleration: Vector3D,
    magneticField: Vector3D
): Vector3D {
    SensorManager.getRotationMatrix(rotationMatrix, null, acceleration.toArray(), magneticField.toArray())
    // getOrientation fills azimuth, pitch and roll, in radians, into indices 0, 1 and 2.
    SensorManager.getOrientation(rotationMatrix, orientationAngles)
    return Vector3D(orientationAngles[0], orientationAngles[1], orientationAngles[2])
}

private fun <D : Any> Context.createSensorObservable(
    sensorType: Int,
    delay: Int,
    mapper: (SensorEvent) -> D?
): Flowable<D> {
    // Without a SensorManager the result is an empty Flowable that completes at once.
    val sensorManager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        ?: return Flowable.empty()
    // MISSING applies no buffering or dropping at the source. The throttleLatest below then passes
    // at most one latest item per delay window.
    return Flowable.create({ emitter ->
        registerSensorEmitter(sensorManager, sensorType, delay, mapper, emitter)
    }, BackpressureStrategy.MISSING)
        .throttleLatest(delay.toLong(), TimeUnit.MICROSECONDS)
}

private fun <D : Any> registerSensorEmitter(
    sensorManager: SensorManager,
    sensorType: Int,
    delay: Int,
    mapper: (SensorEvent) -> D?,
    emitter: FlowableEmitter<D>
) {
    val sensorEventListener = object : SensorEventListener {

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

        override fun onSensorChanged(event: SensorEvent?) {
            // Events from any other sensor type are ignored, even if they reach this listener.
            if (event != null && event.sensor != null && event.sensor.type == sensorType) {
                mapper(event)?.let {
                    emitter.onNext(it)
                }
            }
        }
    }
    // A subscriber that cancelled before this point gets no listener registered.
    if (!emitter.isCancelled) {
        sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(sensorType), delay)
    }
    // Cancel or dispose unregisters the listener, so the sensor stops delivering for this
    // subscription.
    emitter.setDisposable(Disposable.fromAction {
        unregisterSensorListener(sensorManager, sensorEventListener)
    })
}

private fun unregisterSensorListener(sensorManager: SensorManager, sensorEventListener: SensorEventListener) {
    sensorManager.unregisterListener(sensorEventListener)
}

/**
 * Returns false both when the sensor service is unavailable and when the device has no default
 * sensor of that type.
 */
private fun Context.hasSensor(sensorType: Int): Boolean =
    (getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.getDefaultSensor(sensorType) != null
