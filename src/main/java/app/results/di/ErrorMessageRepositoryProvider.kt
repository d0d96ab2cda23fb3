/*
 * Exposes a failure message provider as a read-only property.
 */
package app.results.di

import app.common.messages.FailureMessageProvider

interface ErrorMessageRepositoryProvider {
    val errorMessageRepository: FailureMessageProvider
}
