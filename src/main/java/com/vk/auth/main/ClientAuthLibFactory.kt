/*
 * Creates a CredentialsManager from the held config through VkClientAuthLib on every invocation.
 */
package com.vk.auth.main

import com.vk.auth.credentials.CredentialsManager

internal class ClientAuthLibFactory(private val config: VkClientAuthLibConfig) :
    () -> CredentialsManager? {

    override fun invoke(): CredentialsManager? {
        return VkClientAuthLib.createCredentialsManager(config)
    }
}
