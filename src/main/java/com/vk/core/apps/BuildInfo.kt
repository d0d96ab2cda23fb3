package com.vk.core.apps

import android.os.Build

/**
 * Facts about the running build that change how the SDK behaves.
 */
object BuildInfo {

    /**
     * Whether the status bar icons can be made dark (Android 6 and later).
     */
    @JvmStatic
    fun isStatusBarStylingSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * Whether the app runs as a debuggable build.
     */
    @JvmStatic
    fun isDebugBuild(): Boolean = VkBuildConfig.isDebuggable

    /**
     * Whether this is a build for automated tests.
     */
    @JvmStatic
    fun isTestBuild(): Boolean = VkBuildConfig.isAutotest

    /**
     * Whether animations run whatever the system settings say; no build forces them.
     */
    @JvmStatic
    fun forcesAnimations(): Boolean = false

    /**
     * Whether animations are off whatever the system settings say: so in test builds.
     */
    @JvmStatic
    fun disablesAnimations(): Boolean = isTestBuild()
}
