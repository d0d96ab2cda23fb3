/*
 * Turns a phone-call confirmation state into the screen state the UI draws. mapState is the entry
 * point: failures of the initial load go through mapFailure, which replaces the screen with a
 * Failed state. Confirm, Content and Error all become ContentLoaded built from the same session
 * fields, and Error also gets an inline message. Strings come from the given Context and
 * ResourceMapper, so the Context must be able to resolve the ResourceIds values.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation

import android.content.Context
import ru.evtatia.sdk.two_fa.ResourceIds
import ru.evtatia.sdk.two_fa.exception.Failure
import ru.evtatia.sdk.two_fa.exception.RulesViolationFailure
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/**
 * Picks the full-screen failure texts, and which callback the single button runs, by the failure
 * type.
 */
private fun mapFailure(
    failure: Failure,
    resourceMapper: ResourceMapper,
    context: Context,
    onBack: () -> Unit,
    onReload: () -> Unit
): PhoneCallScreenState {
    return when (failure) {
        is RulesViolationFailure.VelocityCheckFailure -> {
            // A velocity-check failure uses three fixed strings and wires the button to onBack, so
            // the user leaves instead of retrying.
            PhoneCallScreenState.Failed(
                title = context.getString(ResourceIds.velocityCheckTitle),
                description = context.getString(ResourceIds.velocityCheckDescription),
                actionText = context.getString(ResourceIds.velocityCheckAction),
                onActionClicked = onBack
            )
        }
        else -> {
            // Any other failure has no title, takes its description from resourceMapper and wires
            // the button to onReload.
            PhoneCallScreenState.Failed(
                title = null,
                description = resourceMapper.getFailureMessage(failure),
                actionText = context.getString(ResourceIds.technicalErrorAction),
                onActionClicked = onReload
            )
        }
    }
}

internal fun PhoneCallState.mapState(
    resourceMapper: ResourceMapper,
    context: Context,
    onBack: () -> Unit,
    onReload: () -> Unit
): PhoneCallScreenState {
    // Because this when is an expression with no else branch, adding a PhoneCallState subtype
    // stops compilation until it is handled here.
    return when (this) {
        is PhoneCallState.Init -> {
            // No session exists yet in Init, so only a loader is shown.
            PhoneCallScreenState.Loading
        }
        is PhoneCallState.InitialError -> {
            mapFailure(failure, resourceMapper, context, onBack, onReload)
        }
        is PhoneCallState.Confirm -> {
            // Confirm and Content build identical ContentLoaded values, so a field change must be
            // made in both branches.
            PhoneCallScreenState.ContentLoaded(
                confirmCode = confirmCode,
                codeLength = session.codeLength,
                attemptsLeft = session.attemptsLeft,
                isProgressIndicatorEnabled = isEnabledProgressIndicator,
                nextAvailableFrom = session.nextAvailableFrom,
                nextSessionType = nextSessionType
            )
        }
        is PhoneCallState.Content -> {
            PhoneCallScreenState.ContentLoaded(
                confirmCode = confirmCode,
                codeLength = session.codeLength,
                attemptsLeft = session.attemptsLeft,
                isProgressIndicatorEnabled = isEnabledProgressIndicator,
                nextAvailableFrom = session.nextAvailableFrom,
                nextSessionType = nextSessionType
            )
        }
        is PhoneCallState.Error -> {
            // Unlike InitialError, a failure here keeps the code entry on screen and adds an error
            // text built from the failure and session.attemptsLeft.
            PhoneCallScreenState.ContentLoaded(
                confirmCode = confirmCode,
                codeLength = session.codeLength,
                attemptsLeft = session.attemptsLeft,
                isProgressIndicatorEnabled = isEnabledProgressIndicator,
                nextAvailableFrom = session.nextAvailableFrom,
                nextSessionType = nextSessionType,
                error = resourceMapper.getFailureMessage(failure, session.attemptsLeft)
            )
        }
    }
}
