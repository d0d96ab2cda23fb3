/*
 * Exposes a fixed set of feature keys as a FeatureSource and lets each key check or observe its
 * own state through one manager shared by all entries.
 */
package com.vk.toggle.anonymous

import com.vk.toggle.ToggleRegistry
import com.vk.toggle.garbage.FeatureSource
import com.vk.toggle.internal.ToggleManager
import io.reactivex.rxjava3.core.Observable

class SakFeatures internal constructor(manager: ToggleManager) : FeatureSource {

    override val keys: List<String>

    init {
        // Stored in the companion so the Type entries can reach it; each new instance replaces it,
        // and querying a Type before any instance exists throws, since managerSak is lateinit.
        managerSak = manager
        // One key per entry, in enum declaration order.
        keys = Type.values().map { it.key }
    }

    enum class Type(override val key: String) : ToggleRegistry.ToggleKey {
        FEATURE_TEST_TOGGLE("test_sak_toggle"),
        FEATURE_OAUTH_TOGGLE("vkc_oauth_enable"),
        FEATURE_STRONG_PASSWORD("vkc_strong_password_android"),
        FEATURE_CONTINUE_OTP_DISABLED("vkc_otp_continue_disabled"),
        FEATURE_SIGN_ANONYMOUS_TOKEN("sak_sign_anonymous_token"),
        FEATURE_TEST_ANONYMOUS_TOGGLE("vkc_test_anonymous_toggle"),
        FEATURE_TINKOFF_APP_TO_APP_TOGGLE("vkc_tinkoff_app_to_app_android"),
        FEATURE_VKC_USE_MULTI_SESSIONS_DEBUG("vkc_use_multi_sessions_debug"),
        FEATURE_VKC_USE_MULTI_SESSIONS_PROD("vkc_use_multi_sessions_prod");

        fun hasFeatureEnabled(): Boolean {
            return managerSak.isEnabled(this)
        }

        fun observeFeatureEnabled(): Observable<Boolean> = managerSak.observeEnabled(this)
    }

    companion object {
        // Manager that the [Type] entries query for their state.
        lateinit var managerSak: ToggleManager
    }
}
