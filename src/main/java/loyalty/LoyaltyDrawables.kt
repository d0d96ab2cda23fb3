package loyalty

/**
 * Drawable ids that the loyalty cards screens read as `LoyaltyDrawables.name`: each field is the
 * R field of the resource named after it.
 */
object LoyaltyDrawables {
    const val noticeIcon = R.drawable.notice_icon
    const val promoBackImage = R.drawable.promo_back_image
    const val promoFrontImage = R.drawable.promo_front_image
}
