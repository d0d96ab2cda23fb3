package com.vk.core.utils.newtork

object NetworkUtils {

    /**
     * Whether the device has a connected network, as [NetworkStateTracker] follows it (counts as
     * connected before the tracker is started, so callers go on with their request).
     */
    @JvmStatic
    fun isConnected(): Boolean = NetworkStateTracker.isConnected()
}
