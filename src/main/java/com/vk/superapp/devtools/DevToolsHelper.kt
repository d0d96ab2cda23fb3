package com.vk.superapp.devtools

import androidx.annotation.VisibleForTesting
import com.vk.api.sdk.VKOkHttpProvider
import com.vk.api.sdk.VKApiCallback

/**
 * Only the test-visible scope is widened; production code should treat this as package-private.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
object DevToolsHelper {

    /**
     * The HTTP client provider of the auth API config, set by [init].
     */
    @Volatile
    var okHttpProvider: VKOkHttpProvider? = null
        private set

    /**
     * The host app's version, set by [init].
     */
    @Volatile
    var appVersion: String? = null
        private set

    /**
     * Keeps the HTTP client provider and the app version the dev tools work with; SuperappKitConfig's
     * builder calls it once both configs are built.
     */
    fun init(okHttpProvider: VKOkHttpProvider, appVersion: String) {
        this.okHttpProvider = okHttpProvider
        this.appVersion = appVersion
    }

    /**
     * Does nothing; both callback lists default to empty.
     */
    fun VKApiCallback<*>.invokeWithDefaults(
        onSuccess: List<((Any?) -> Unit)> = emptyList(),
        onError: List<((Throwable) -> Unit)> = emptyList()
    ) = Unit
}
