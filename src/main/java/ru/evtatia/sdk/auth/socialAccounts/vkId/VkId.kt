package ru.evtatia.sdk.auth.socialAccounts.vkId

import ru.evtatia.sdk.auth.socialAccounts.vkId.domain.VkIdSdkParameters

/**
 * Login with a VK ID account: before the login screen opens, the VK SDK is set up from the
 * parameters the interactor builds, or the login is cancelled when they can't be built.
 */
object VkId {

    sealed class Action {

        /** The SDK is to be set up with [sdkParameters]. */
        data class Init(val sdkParameters: VkIdSdkParameters) : Action()

        /** The SDK can't be set up (no client secret, no app icon): the login is cancelled. */
        object Cancel : Action() {
            override fun toString(): String = javaClass.simpleName
        }
    }
}
