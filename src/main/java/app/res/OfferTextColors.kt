package app.res

/**
 * Resource ids that callers read as `OfferTextColors.name` (colors): each field is the R field of the
 * resource named after it.
 */
object OfferTextColors {
    const val acceptedTextColor = R.color.accepted_text_color
    const val cashbackRedeemApproved = R.color.cashback_redeem_approved
    const val cashbackRedeemBadge = R.color.cashback_redeem_badge
    const val cashbackRedeemDeclined = R.color.cashback_redeem_declined
    const val cashbackRedeemWaiting = R.color.cashback_redeem_waiting
    const val color_00A000 = R.color.color_00_a000
    const val color_FF3B30 = R.color.color_ff3_b30
    const val defaultTextColor = R.color.default_text_color
    const val whiteAlpha60 = R.color.white_alpha_60
}
