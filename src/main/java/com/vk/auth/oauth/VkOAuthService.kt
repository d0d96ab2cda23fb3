package com.vk.auth.oauth

import android.os.Bundle
import com.vk.auth.oauth.vk.VkExternalAuthStartArgument

/**
 * The external services a user can log in with.
 */
enum class VkOAuthService {
    VK,
    FAKE_VK,
    OK,
    MAILRU,
    GOOGLE,
    ESIA,
    SBER,
    YANDEX,
    TINKOFF;

    companion object {
        /**
         * Key of the start argument in the bundle made by [createBundle]; [VkOAuthManager] reads
         * it back from the same key.
         */
        private const val KEY_START_ARGUMENT = "vk_start_arg"

        /**
         * The arguments of an external VK auth that starts with [argument].
         */
        fun createBundle(argument: VkExternalAuthStartArgument): Bundle {
            return Bundle().apply { putParcelable(KEY_START_ARGUMENT, argument) }
        }

        /**
         * The service a silent-auth user comes from, by its service type (the service's name,
         * case ignored); null when the type is absent or names no service.
         */
        fun fromSilentAuthType(serviceType: String?): VkOAuthService? {
            if (serviceType == null) return null
            return entries.firstOrNull { it.name.equals(serviceType, ignoreCase = true) }
        }
    }
}
