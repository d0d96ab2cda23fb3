/*
 * Small UI helpers for the cards screens. They look up a payment system by its string value,
 * choose informer text by card type, tint a toolbar's navigation icon and apply a pager page
 * transform that cross-fades pages instead of sliding them.
 */
package app.cards.presentation2

import android.content.Context
import android.text.SpannableString
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import kotlin.math.abs
import valrinia.StringRes2
import ru.quasano.money.cards.api.model.PaymentSystemType
import ru.quasano.money.cards.api.model.YmCardType

/**
 * Returns null when value is null or matches no PaymentSystemType value.
 */
internal fun findPaymentSystemType(value: String?): PaymentSystemType? {
    return PaymentSystemType.values().find { it.value == value }
}

internal fun createInformerText(context: Context, type: YmCardType?): SpannableString {
    // A null type gets the same card informer text as PLASTIC and VIRTUAL, and only STICKER gets
    // its own text.
    return when (type) {
        null,
        YmCardType.PLASTIC,
        YmCardType.VIRTUAL -> SpannableString(
            context.getString(StringRes2.informer_text_card)
        )
        YmCardType.STICKER -> SpannableString(
            context.getString(StringRes2.informer_text_sticker)
        )
    }
}

internal fun Toolbar.tintNavigationIcon(colorResId: Int) {
    // Does nothing when the toolbar has no navigation icon. SRC_IN paints the icon in the given
    // colour and keeps its shape.
    navigationIcon?.let { navigationIcon ->
        navigationIcon.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(context, colorResId),
                BlendModeCompat.SRC_IN
            )
    }
}

internal fun applyCardPageTransform(view: View, position: Float) {
    // cancels the default horizontal slide so that pages cross-fade in place
    view.translationX = view.width * -position

    // For example, position 0.3 or -0.3 gives alpha 0.7, and a page at -1 or below, or at 1 or
    // above, is fully transparent.
    when {
        position <= -1f || position >= 1f -> view.alpha = 0f
        position == 0f -> view.alpha = 1f
        else -> view.alpha = 1f - abs(position)
    }
}
