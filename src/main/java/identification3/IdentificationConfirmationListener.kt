/*
 * Callback that receives the identification confirmation data response.
 */
package identification3

import identification.methods2.ConfirmationDataResponse

interface IdentificationConfirmationListener {
    fun onConfirmationDataReceived(
        confirmationDataResponse: ConfirmationDataResponse
    )
}
