/*
 * Hands an OfferAdMarkAction's merchantInfo and erid to the view's showMerchantInfoDialog when
 * invoked.
 */
package ru.quasano.money.result.details

import app.injection.details.OperationDetailsView
import app.operation.model.OfferAdMarkAction
import app.operation.model.OperationDetailsAction

internal class HandleActionMerchantInfo(private val action: OperationDetailsAction) :
        (OperationDetailsView) -> Unit {
    override fun invoke(receiver: OperationDetailsView) =
            with((action as OfferAdMarkAction)) {
                receiver.showMerchantInfoDialog(merchantInfo, erid)
            }
}
