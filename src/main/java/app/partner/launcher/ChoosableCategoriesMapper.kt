/*
 * Turns the view model's partner state and action LiveData streams into ready-to-render screen
 * models, using LiveData map so each emission is converted as it arrives. The state stream becomes
 * a ViewState: partner lists become rows, loading becomes Loading, failures become an error
 * screen, and the initial state becomes an empty screen. The action stream reads each wrapped
 * route and picks the PartnerScreen to open. Both streams are built once, when the mapper is
 * constructed.
 */
package app.partner.launcher

import android.content.res.Resources
import androidx.lifecycle.map
import app.cashback.web.CashbackNavigation
import app.common.action.ActionWrapper
import app.common.action.ViewState
import app.common.messages.FailureMessageProvider
import app.events.CoreStrings
import app.resources.first.IconResources
import app.viewmodel.SelriLiaViewModel
import ids.CategoryStrings
import partners.PartnerDetailsRoute
import partners.PartnersState
import partners2.PartnerScreen
import partners2.PartnerViewEntity

/**
 * The view model is not kept as a field; it is only read to build the two mapped streams below.
 */
class ChoosableCategoriesMapper(
    viewModel: SelriLiaViewModel,
    private val cashbackIntegration: CashbackNavigation,
    private val resources: Resources,
    private val errorMessageRepository: FailureMessageProvider
) {

    /**
     * The when has no else branch, so it must cover every PartnersState subtype; adding a new
     * subtype stops this from compiling until it is handled here.
     */
    val state =
        viewModel.state.map { state ->
            return@map when (state) {
                is PartnersState.Content -> {
                    // Only title, logoUrl and shopUrl are copied into each row;
                    // ContentWithProgress below builds the same list, so its progress is not
                    // shown.
                    ViewState.Content(
                        state.partners.map { partner ->
                            PartnerViewEntity(
                                title = partner.title,
                                logoUrl = partner.logoUrl,
                                shopUrl = partner.shopUrl
                            )
                        }
                    )
                }
                is PartnersState.ContentWithProgress ->
                    ViewState.Content(
                        state.partners.map { partner ->
                            PartnerViewEntity(
                                title = partner.title,
                                logoUrl = partner.logoUrl,
                                shopUrl = partner.shopUrl
                            )
                        }
                    )
                is PartnersState.PartnersLoading -> ViewState.Loading
                is PartnersState.Error ->
                    ViewState.Error(
                        description =
                        errorMessageRepository.getFailureMessage(state.failure).toString(),
                        icon = IconResources.errorIcon,
                        actionText = resources.getString(CoreStrings.errorActionText)
                    )
                is PartnersState.PartnersInitial -> with(resources) {
                    // PartnersInitial is shown as an empty screen with category texts, not as a
                    // loading spinner.
                    ViewState.Empty(
                        title = getString(CategoryStrings.emptyTitle),
                        description = getString(CategoryStrings.emptyDescription)
                    )
                }
            }
        }

    /**
     * Each wrapped action is read through consume(); any route not matched below maps to null, so
     * observers must handle null.
     */
    val action = viewModel.actions.map {
        when (val actionData = it.consume()) {
            is PartnerDetailsRoute.ShowPartnerDetailsScreen -> {
                // Dismiss does not close the screen; it opens the all-partners screen at the help
                // URL from cashbackIntegration, while Reload returns to the home screen.
                PartnerScreen.ShowPartnerDetailsScreen(actionData.url)
            }
            is PartnerDetailsRoute.Dismiss ->
                PartnerScreen.ShowAllPartnersScreen(cashbackIntegration.getHelpUrl())
            is PartnerDetailsRoute.Reload -> PartnerScreen.PartnersHomeScreen
            else -> null
        }
    }
}
