/*
 * Builds the card widget model from an API image: a background drawable from resources, or a white
 * rounded rectangle when that lookup yields null, plus an optional front logo. The image-to-logo
 * mapping converts the API's color strings into parsed colors.
 */
package card.validation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import common.extensions.parseColorOr
import common.extensions.parseColorOrNull

import valrinia.CardColorRes
import valrinia.R

import ru.quasano.money.cards.api.model.Image
import ru.evtatia.sdk.gui.widgetV2.card.CardDetailsModel
import ru.evtatia.sdk.gui.widgetV2.card.ImageModel

fun toCardView(context: Context, image: Image?): CardDetailsModel {
    // AppCompatResources.getDrawable returns a nullable drawable, so the fallback shape is built
    // only when the resource lookup gives null.
    val drawable = AppCompatResources.getDrawable(context, R.drawable.bg_card_logo)
        ?: GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, CardColorRes.white))
            shape = GradientDrawable.RECTANGLE
            cornerRadius = context.resources.getDimension(R.dimen.large_rounding)
        }
    val cardView = CardDetailsModel(
        background = drawable,
        showContactlessIcon = true,
        frontImage = image?.toCardLogo()
    )
    return cardView
}

/**
 * Because of the safe call, a null textColor stays null; a present value goes through parseColorOr
 * with white as its fallback argument.
 */
fun Image.toCardLogo() = ImageModel(
    url = url,
    loadingPlaceholderColor = loadingPlaceholderColor.parseColorOrNull(),
    textColor = textColor?.parseColorOr(Color.WHITE)
)
