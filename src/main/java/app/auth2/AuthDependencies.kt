/*
 * Holds process-wide auth collaborators that initialize sets and the getters read back. Callers
 * must run initialize before any getter, because each backing field is lateinit and an early read
 * throws UninitializedPropertyAccessException.
 */
package app.auth2

import app.auth.InstanceIdStorage
import app.injection.auth.AuthFlow
import network.converter.InternalApiClientFactory

object AuthDependencies {

    @JvmStatic
    fun initialize(
        authManager: AuthFlow,
        instanceIdStorage: InstanceIdStorage,
        actualApiClientFactory: InternalApiClientFactory,
    ) {
        // A repeat call replaces all three references.
        AuthDependencies.authManager = authManager
        AuthDependencies.instanceIdStorage = instanceIdStorage
        AuthDependencies.apiClientFactory = actualApiClientFactory
    }

    private lateinit var apiClientFactory: InternalApiClientFactory
    fun getApiClientFactory(): InternalApiClientFactory = apiClientFactory

    private lateinit var authManager: AuthFlow
    fun getAuthManager(): AuthFlow = authManager

    private lateinit var instanceIdStorage: InstanceIdStorage
    fun getInstanceIdStorage(): InstanceIdStorage = instanceIdStorage
}
