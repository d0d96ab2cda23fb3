/*
 * Wraps a given failure message provider in an anonymous ErrorMessageRepositoryProvider.
 */
package app.results.di

import app.common.messages.FailureMessageProvider

class ErrorMessageProviderModule(private val errorMessageRepository: FailureMessageProvider) {
    fun createErrorMessageProvider(): ErrorMessageRepositoryProvider {
        return object : ErrorMessageRepositoryProvider {
            /**
             * The qualified this reads the module's constructor value, not the anonymous object's
             * own property of the same name.
             */
            override val errorMessageRepository: FailureMessageProvider = this@ErrorMessageProviderModule.errorMessageRepository
        }
    }
}
