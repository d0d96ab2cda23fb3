/*
 * Each invocation builds a new factory and asks it for a repository, using the service as context;
 * the result may be null.
 */
package com.vk.auth.accountmanager

/**
 * Предоставляем репозиторий, созданный через [AccountManagerFactory]
 */
internal class AccountManagerProvider(
    private val service: VkAccountAuthenticatorService
) : () -> AccountManagerRepository? {
    override fun invoke(): AccountManagerRepository? {
        return AccountManagerFactory().createRepository(ContextProvider(service))
    }
}
