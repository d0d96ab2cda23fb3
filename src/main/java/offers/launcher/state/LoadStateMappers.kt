/*
 * Translates load and action results into offers screen view actions. A successful load carries
 * its items and impression id, and a failure carries its error.
 */
package offers.launcher.state

import offers.api.model.OffersResponse
import offers.command.ActionResponse
import offers.launcher.contract.OffersViewAction
import api.result.Outcome

internal fun toLoadState(response: Outcome<OffersResponse>): OffersViewAction {
    return when (response) {
        is Outcome.Success -> OffersViewAction.SuccessOffersLoaded(response.value.items, response.value.impressionId)
        is Outcome.Failure -> OffersViewAction.Failed(response.error)
    }
}

/**
 * The outcome is ignored, so success and failure alike map to Retry.
 */
internal fun toEmptyLoadState(value: Outcome<Unit>): OffersViewAction = OffersViewAction.Retry

internal fun toActionLoadState(value: ActionResponse): OffersViewAction {
    return when (value) {
        is ActionResponse.OpenOffer -> OffersViewAction.OpenOfferDetails(value.offerIntent)
        is ActionResponse.OpenUrl -> OffersViewAction.OpenOfferWeb(value.url)
    }
}
