package ru.evtatia.sdk.auth.socialAccounts.vkId.repository

/**
 * Source of the VK app's client secret the VK SDK is set up with.
 */
internal interface VkIdRepository {

    /** The client secret, or null when there is none. */
    suspend fun getClientSecretKey(): String?
}
