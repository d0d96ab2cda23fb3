/*
 * Maps each cashback operation status to the resource ids the redeem row uses: an icon, a text
 * color and an optional badge color.
 */
package app.offers.mapping

import app.res.IconRes
import ru.quasano.money.offers.api.model.CashbackOperationStatus
import app.res.OfferTextColors

/**
 * Returns icon ids, which the mapper passes as badgeIcon.
 */
fun CashbackOperationStatus.statusTitleRes(): Int = when (this) {
    CashbackOperationStatus.WAITING -> IconRes.ic_lightning_badge
    CashbackOperationStatus.APPROVED -> IconRes.ic_check_badge
    CashbackOperationStatus.DECLINED -> IconRes.ic_cross_badge
}

fun CashbackOperationStatus.statusColorRes(): Int = when (this) {
    CashbackOperationStatus.WAITING -> OfferTextColors.cashbackRedeemWaiting
    CashbackOperationStatus.APPROVED -> OfferTextColors.cashbackRedeemApproved
    CashbackOperationStatus.DECLINED -> OfferTextColors.cashbackRedeemDeclined
}

/**
 * Only APPROVED gets a badge color; the other statuses return null.
 */
fun CashbackOperationStatus.statusBadgeRes(): Int? = when (this) {
    CashbackOperationStatus.WAITING -> null
    CashbackOperationStatus.APPROVED -> OfferTextColors.cashbackRedeemBadge
    CashbackOperationStatus.DECLINED -> null
}
