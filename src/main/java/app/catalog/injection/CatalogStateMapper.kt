/*
 * Converts catalog domain states into payment view states for each value the source LiveData
 * emits. Page states become a Page holding a numeric position plus the available pages in the same
 * numbering. Progress wraps its recursively mapped parent, and error states become display text
 * from the ErrorDisplayable. The rest map directly onto matching PaymentState variants with their
 * payloads copied.
 */
package app.catalog.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import api.error.TechnicalFailure
import api.error.TechnicalFailure2
import ru.quasano.money.catalog.main.domain.Catalog
import ui.payment.state.ErrorDisplayable
import ui.payment.state.PaymentState

internal class CatalogStateMapper(
    state: LiveData<Catalog.State>,
    private val errorMessageRepository: ErrorDisplayable
) {

    val viewState: LiveData<PaymentState> = state.map(this::handleState)

    /**
     * Uses the same numbers as the page positions in handleState: transfers 0, payments 1,
     * lifestyle 2. Input order and duplicates are kept, so [PAYMENTS, LIFESTYLE] gives [1, 2].
     */
    private fun mapPages(pages: List<Catalog.Page>): List<Int> =
        pages.map {
            when (it) {
                Catalog.Page.PAYMENTS -> 1
                Catalog.Page.TRANSFERS -> 0
                Catalog.Page.LIFESTYLE -> 2
            }
        }

    /**
     * Progress recurses into its parent state, so a Progress wrapping PaymentsPage yields
     * Progress(Page(position = 1, ...)). The when has no else branch, so any new Catalog.State
     * subtype must be handled here or this will not compile.
     */
    fun handleState(state: Catalog.State): PaymentState = when (state) {
        is Catalog.State.PaymentsPage -> PaymentState.Page(
            position = 1,
            selectedPositions = mapPages(state.availablePages)
        )

        is Catalog.State.TransfersPage -> PaymentState.Page(
            position = 0,
            selectedPositions = mapPages(state.availablePages)
        )

        is Catalog.State.LifestylePage -> PaymentState.Page(
            position = 2,
            selectedPositions = mapPages(state.availablePages)
        )

        is Catalog.State.Search -> PaymentState.Canceled
        is Catalog.State.ScanQr -> PaymentState.Completed
        is Catalog.State.CameraPermissionRequest -> PaymentState.Idle
        is Catalog.State.Progress -> PaymentState.Progress(parentState = handleState(state.parentState))
        is Catalog.State.ShowcasePayment -> PaymentState.ShowcasePayment(
            showcaseReference = state.showcaseReference.value
        )
        is Catalog.State.Transfer -> PaymentState.Transfer(state.paymentParams)
        is Catalog.State.PaymentByParams -> PaymentState.PaymentByParams(
            paymentParams = state.paymentParams,
            paymentOptions = state.paymentOptions.value,
            tmxSessionId = state.tmxSessionId
        )
        is Catalog.State.Redirect -> PaymentState.Redirect(state.redirectUrl)
        is Catalog.State.NetworkError -> PaymentState.Error(
            error = errorMessageRepository
                .getFailureMessage(TechnicalFailure2.ErrorTechnicalFailure())
        )
        is Catalog.State.TechnicalError -> PaymentState.Error(
            error = errorMessageRepository
                .getFailureMessage(TechnicalFailure())
        )
        is Catalog.State.CameraPermissionRequiredError -> PaymentState.Error(
            error = errorMessageRepository.message
        )
    }
}
