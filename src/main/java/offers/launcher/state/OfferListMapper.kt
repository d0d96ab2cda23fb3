/*
 * Turns the offers screen state into a generic view state for the list UI. Strings are resolved
 * from Android resources, and offers are turned into row entities through the passed mapper.
 */
package offers.launcher.state

import android.content.res.Resources
import app.common.action.ViewState
import app.common.messages.FailureMessageProvider
import app.events.CoreStrings
import app.res.StringResources
import app.resources.first.IconResources
import offers.launcher.contract.OffersState
import offers2.Offer
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.evtatia.sdk.gui.gui.f_2

/**
 * Convert [OffersState] to UI [ViewState]
 */
internal fun OffersState.toOfferListState(
    resources: Resources,
    errorMessageRepository: FailureMessageProvider,
    offerMapper: (Offer) -> OfferListViewEntity,
): ViewState<List<OfferListViewEntity>> {
    return when (this) {
        is OffersState.Error -> {
            // The error text comes from the failure message provider for the stored failure, and
            // the button uses the shared error action label.
            ViewState.Error(
                description = errorMessageRepository.getFailureMessage(fail).toString(),
                icon = IconResources.errorIcon,
                actionText = resources.getString(CoreStrings.errorActionText)
            )
        }

        is OffersState.Loading -> ViewState.Loading

        is OffersState.Content -> {

            // An empty content list shows the empty-state view instead of an empty list; only a
            // non-empty list is mapped item by item.
            if (items.isEmpty()) {
                ViewState.Empty(description = resources.getString(StringResources.emptyDescription), icon = f_2.t)
            } else {
                ViewState.Content(items.map(offerMapper))
            }
        }
    }
}
