/*
 * Auth context: the Empty singleton, or an AppContext carrying an app id.
 */
package com.vk.superapp.bridges

sealed class VkConnectAuthContext {
    
    object Empty : VkConnectAuthContext()
    
    open class AppContext(private val appId: Long) : VkConnectAuthContext()
}
