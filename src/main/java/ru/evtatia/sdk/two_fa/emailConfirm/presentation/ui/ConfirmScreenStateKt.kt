/*
 * Turns the email-confirmation domain state into the screen state, taking text from the Android
 * Context and the ResourceMapper. An InitialError becomes a Failed screen whose single button
 * calls either onRetry or onFinish. Init becomes the plain Content state. Content, Error and
 * Confirm all become ContentLoaded with the code, email and expiry taken from the session, and
 * they differ only in the confirm flag and the error text.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import android.content.Context
import ru.evtatia.sdk.two_fa.ResourceIds
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirmState
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/**
 * Only a VelocityCheckFailure gets a title, and all of its texts are fixed resources. Any other
 * failure has no title, takes its message from the ResourceMapper and offers a retry.
 */
private fun toFailureState(
    state: EmailConfirmState.InitialError,
    resourceMapper: ResourceMapper,
    context: Context,
    onRetry: () -> Unit,
    onFinish: () -> Unit
): EmailConfirmScreenState {
    // A velocity check failure cannot be retried, so the screen offers to finish instead
    if (state.failure is RulesViolationFailure.VelocityCheckFailure) {
        return EmailConfirmScreenState.Failed(
            title = context.getString(ResourceIds.errorVelocityCheckTitle),
            description = context.getString(ResourceIds.errorVelocityCheckDescription),
            titleAction = context.getString(ResourceIds.errorVelocityCheckAction),
            action = onFinish
        )
    }
    return EmailConfirmScreenState.Failed(
        title = null,
        description = resourceMapper.getFailureMessage(state.failure),
        titleAction = context.getString(ResourceIds.technicalErrorAction),
        action = onRetry
    )
}

/**
 * onRetry and onFinish are only used for InitialError. Error always disables confirmation and
 * passes session.type to the mapper. Confirm always enables it, while Content keeps the state's
 * own flag.
 */
fun EmailConfirmState.toViewState(
    resourceMapper: ResourceMapper,
    context: Context,
    onRetry: () -> Unit,
    onFinish: () -> Unit
): EmailConfirmScreenState = when (this) {
    is EmailConfirmState.Init -> EmailConfirmScreenState.Content
    is EmailConfirmState.InitialError -> toFailureState(this, resourceMapper, context, onRetry, onFinish)
    is EmailConfirmState.Content -> EmailConfirmScreenState.ContentLoaded(
        confirmCode = confirmCode,
        email = session.email,
        expiresAt = session.validUntil,
        enabledConfirmAction = enabledConfirmAction,
        isEnabledProgressIndicator = isEnabledProgressIndicator,
        errorDescription = null
    )

    is EmailConfirmState.Error -> EmailConfirmScreenState.ContentLoaded(
        confirmCode = confirmCode,
        email = session.email,
        expiresAt = session.validUntil,
        enabledConfirmAction = false,
        isEnabledProgressIndicator = isEnabledProgressIndicator,
        errorDescription = resourceMapper.getFailureMessage(failure, session.type)
    )

    is EmailConfirmState.Confirm -> EmailConfirmScreenState.ContentLoaded(
        confirmCode = confirmCode,
        email = session.email,
        expiresAt = session.validUntil,
        enabledConfirmAction = true,
        isEnabledProgressIndicator = isEnabledProgressIndicator,
        errorDescription = null
    )
}
