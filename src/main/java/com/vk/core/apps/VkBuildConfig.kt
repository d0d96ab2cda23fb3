package com.vk.core.apps

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle

@SuppressLint("StaticFieldLeak")
object VkBuildConfig {

    /**
     * Volatile so a context set on one thread is seen by lazy getters running on another.
     */
    @Volatile
    private lateinit var context: Context
    private lateinit var metadata: Bundle

    // Package name of the app
    private val packageName by lazy { context.packageName }

    /**
     * Version name of the app package
     */
    private val versionName by lazy { context.packageManager?.getPackageInfo(
        context.packageName, 0)?.versionName ?: error("Please specify version name!") }

    private val isStandaloneMessenger by lazy { metadata.getBoolean(
        "com.vk.STANDALONE_MESSENGER",
        false
    ) }

    /**
     * Flag of a dynamic build
     */
    private val isDynamicBuild by lazy { metadata.getBoolean(
        "com.vk.IS_DYNAMIC_BUILD",
        false
    ) }

    /**
     * Bug tracker app identifier, -1 if not set
     */
    private val appIdentifier by lazy { metadata.getInt(
        "com.vk.bugtracker.android.appIdentifier",
        -1
    ) }

    val appStore by lazy {
        // A missing APP_STORE_NAME key also yields the default store, so appStore is never null.
        (if (this::metadata.isInitialized) metadata.getString("com.vk.APP_STORE_NAME") else null)
            ?.let { VkBuildAppStore.fromSerializeName(it) } ?:
            VkBuildAppStore.getDefault()
    }

    // Auto tests only
    private val autotest by lazy {
        (this::metadata.isInitialized && metadata.getBoolean("com.vk.is.autotest", false))
    }
    val isAutotest
    get() = autotest

    // The manifest's debuggable flag; false while no context is set
    val isDebuggable
    get() = this::context.isInitialized &&
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * Pinning defaults to on when the key is absent, unlike the other flags, which default to
     * false.
     */
    private val sslPinning by lazy { metadata.getBoolean("com.vk.network.is_ssl_pinning", true) }
}
