package ru.evtatia.sdk.auth.socialAccounts.vkId.domain

import com.vk.auth.main.ClientUiInfo
import com.vk.auth.main.VkClientAuthLibConfig
import com.vk.superapp.core.SuperappConfig

/**
 * What the VK SDK is set up with: the client secret and verification settings of the auth
 * library, the app's icon and name shown on its screens, and the app's name, VK app id and
 * version.
 */
data class VkIdSdkParameters(
    val authModelData: VkClientAuthLibConfig.AuthModelData,
    val clientUiInfo: ClientUiInfo,
    val superappConfig: SuperappConfig.Version
)
