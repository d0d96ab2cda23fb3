package cashbackui

import android.content.res.Resources
import app.common.action.ViewState
import app.common.messages.FailureMessageProvider
import app.events.CoreStrings
import app.resources.first.IconResources
import cashback2.State

/**
 * Turns the error state of the partner cashbacks screens into what their empty-state view shows: the failure's
 * message as the description, with the retry action text and the error icon that every failure shares.
 */
object CashbackErrorMapper {

    fun map(
        errorState: State.Error,
        resources: Resources,
        errorMessageRepository: FailureMessageProvider
    ): ViewState.Error {
        return ViewState.Error(
            description = errorMessageRepository.getFailureMessage(errorState.failure).toString(),
            actionText = resources.getString(CoreStrings.error_action),
            icon = IconResources.error_icon
        )
    }
}
