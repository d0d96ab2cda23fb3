package transfers

import android.net.Uri
import java.math.BigDecimal
import ru.quasano.money.transfers.addFunds.adapter.AddFundsType

/**
 * Maps a link segment to a refill type. Unknown or null input gives null.
 */
fun parseAddFundsType(link: String?) = when (link) {
    "fromSbpMe2Me" -> AddFundsType.SBP_ME2ME
    "fromCard" -> AddFundsType.CARD
    "fromSber" -> AddFundsType.SBER_PAY
    else -> null
}

val Uri.transferToken: String?
    get() = getQueryParameter("transferToken")

/**
 * A present but non-numeric charge throws NumberFormatException from BigDecimal.
 */
val Uri.charge: BigDecimal?
    get() = getQueryParameter("charge")?.let { BigDecimal(it) }

val Uri.fee: BigDecimal?
    get() = getQueryParameter("fee")?.let { BigDecimal(it) }

/**
 * A null fee is left out of the link. The token is inserted without URL encoding.
 */
fun buildAddFundsLink(transferToken: String, charge: BigDecimal, fee: BigDecimal?) =
    "payapp://addfunds/fromSber?transferToken=$transferToken&charge=$charge" + (fee?.let { "&fee=$it" } ?: "")
