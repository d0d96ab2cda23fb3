package com.vk.superapp.browser.internal.bridges

/**
 * Events the client sends to a mini app on its own, without a call from the page. [fullName] is the
 * event name the page listens for.
 */
enum class JsApiEvent(val fullName: String) {
    ACCELEROMETER_CHANGED("VKWebAppAccelerometerChanged"),
    DEVICE_MOTION_CHANGED("VKWebAppDeviceMotionChanged"),
    GYROSCOPE_CHANGED("VKWebAppGyroscopeChanged")
}
