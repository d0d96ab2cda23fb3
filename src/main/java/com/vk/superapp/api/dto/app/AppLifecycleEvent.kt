/*
 * Lifecycle events, each paired with its lowercase string key.
 */
package com.vk.superapp.api.dto.app

enum class AppLifecycleEvent(val key: String) {
    ON_START("on_start"), ON_CLOSE("on_close")
}
