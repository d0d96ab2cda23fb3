/*
 * Declares turning an SDK Failure into displayable text.
 */
package app.auth

import ru.evtatia.sdk.auth.api.model.Failure

interface FailureMessageProvider {
    fun describeFailure(failure: Failure): CharSequence
}
