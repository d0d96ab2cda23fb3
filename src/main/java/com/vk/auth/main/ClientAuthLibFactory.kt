package com.vk.auth.main

/**
 * Builds a credentials manager from the stored config on each call; the result may be null.
 */
internal class ClientAuthLibFactory(private val config: VkClientAuthLibConfig) :
    () -> VkClientAuthCredentialsManager? {

    override fun invoke(): VkClientAuthCredentialsManager? {
        return VkClientAuthLib.createCredentialsManager(config)
    }
}
