/*
 * Holds the single toggle registry, which is itself a ToggleManager, and the types used with it: a
 * toggle with a key, an enable flag and an optional string value, plus a versioned list of
 * toggles.
 */
package com.vk.toggle

import com.vk.toggle.internal.ToggleManager
import io.reactivex.rxjava3.core.Observable

object ToggleRegistry : ToggleManager() {
    /**
     * The registry as the manager it is, for code that holds a [ToggleManager].
     */
    val instance: ToggleManager
        get() = this

    interface FeatureObserver {
        fun observeFeatures(features: SupportedToggles): Observable<SupportedToggles>
    }

    data class SupportedToggles(
        val version: Int,
        val toggles: List<Toggle>,
    )

    interface ToggleKey {
        val key: String
    }

    /**
     * enable and value are var, so a Toggle can be changed in place after it is created.
     */
    open class Toggle(
        val key: String,
        var enable: Boolean = false,
        var value: String? = null,
    ) {
        override fun toString(): String = "Toggle(key='$key', enable=$enable, value=$value)"
    }
}
