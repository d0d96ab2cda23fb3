package ru.quasano.money.cards.cardsList.presentation.adapter

import androidx.annotation.DrawableRes

/**
 * badgeName is used as the badge content description and drawableRes as the badge image.
 */
internal enum class CardBadgeType(val badgeName: String, @DrawableRes val drawableRes: Int) {
    ATTENTION("attention", landaza.resources.R.drawable.bg_event_important),
    WAITING("waiting", landaza.resources.R.drawable.bg_event_warning),
    SUCCESS("success", landaza.resources.R.drawable.bg_event_success),
    SENT_BACK("sent_back", landaza.resources.R.drawable.bg_event_sent_back),
}
