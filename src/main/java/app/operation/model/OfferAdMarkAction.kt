/*
 * An OperationDetailsAction pairing merchant info with a nullable erid string.
 */
package app.operation.model

import ru.quasano.money.offers.entity.MerchantInfoViewEntity

data class OfferAdMarkAction(
    val merchantInfo: MerchantInfoViewEntity,
    val erid: String?
) : OperationDetailsAction()
