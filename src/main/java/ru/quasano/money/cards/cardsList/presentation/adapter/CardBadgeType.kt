/*
 * Pairs each card badge kind with a name string and a drawable resource. The adapter sets the
 * ATTENTION badge's name as the badge content description.
 */
package ru.quasano.money.cards.cardsList.presentation.adapter

import androidx.annotation.DrawableRes
import valrinia.R

internal enum class CardBadgeType(val badgeName: String, @DrawableRes val drawableRes: Int) {
    ATTENTION("attention", R.drawable.bg_event_important),
    WAITING("waiting", R.drawable.bg_event_warning),
    SUCCESS("success", R.drawable.bg_event_success),
    SENT_BACK("sent_back", R.drawable.bg_event_sent_back),
}
