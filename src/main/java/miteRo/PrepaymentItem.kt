package miteRo

import com.google.gson.annotations.SerializedName
import ru.quasano.money.payments.api.model.MonetaryAmount

/**
 * Prepayment item.
 *
 * @param amount - prepayment amount
 */
data class PrepaymentItem(
    @SerializedName("scid")
    var scid: Long,
    @SerializedName("prepaymentAmount")
    var amount: MonetaryAmount,
)
