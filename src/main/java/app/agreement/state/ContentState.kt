/*
 * Models the content states of the agreement flow: full content, content while loading, an error
 * carrying its Failure2, or loading alone. Every variant keeps the acceptance params, so any state
 * holds them.
 */
package app.agreement.state

import api.error.Failure2
import me2me.transfer.acceptance.Me2MeTransferAcceptanceParams

sealed class ContentState {

    data class Content(
        val params: Me2MeTransferAcceptanceParams,
        val formattedAmount: String,
        val isGranted: Boolean = false,
        val isSkipped: Boolean = false,
    ) : ContentState()

    data class ContentWithLoading(
        val params: Me2MeTransferAcceptanceParams,
        val formattedAmount: String,
    ) : ContentState()

    data class Error(
        val params: Me2MeTransferAcceptanceParams,
        val failure: Failure2,
    ) : ContentState()

    data class Loading(val params: Me2MeTransferAcceptanceParams) : ContentState()
}
