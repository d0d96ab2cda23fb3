package ru.evtatia.sdk.auth.socialAccounts.vkId.impl

import android.content.Context
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkId

/**
 * Builds the VK SDK set-up for the VK ID login.
 */
internal interface VkIdInteractor {

    /** [VkId.Action.Init] with the SDK parameters, or [VkId.Action.Cancel] when they can't be built. */
    suspend fun initVkSdk(context: Context): VkId.Action
}
