/*
 * Turns a stream of offers effects into a stream of view states. A reload effect becomes an error
 * state with a technical-failure message and retry text, scroll-to-top becomes loading, and
 * dismiss becomes content. The mapped LiveData recomputes for each effect the source emits while
 * it is observed.
 */
package zalbevel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.common.action.ViewState
import api.error.Failure
import api.error.TechnicalFailure2
import io.you.money.R
import app.common.messages.FailureMessageProvider
import app.offers.OffersEffect

class LoyaltyErrorPresenter(
        liveData: LiveData<OffersEffect>,
        private val resources: Resources,
        private val errorMessageRepository: FailureMessageProvider) {

    /**
     * The message text comes from the failure provider, while the icon and the retry action text
     * are fixed resources.
     */
    private fun mapFailure(failure: Failure) = ViewState.Error(
            description = errorMessageRepository.getFailureMessage(failure).toString(),
            icon = R.drawable.ic_close_m,
            actionText = resources.getString(R.string.action_try_again)
    )

    val data: LiveData<ViewState<Unit>> = liveData.map { offersEffect ->
        when (offersEffect) {
            is OffersEffect.ReloadOffersEffect -> mapFailure(TechnicalFailure2.ErrorTechnicalFailure())
            is OffersEffect.ScrollToTopEffect -> ViewState.Loading
            is OffersEffect.DismissOffersEffect -> ViewState.Content(Unit)
        }
    }
}
