/*
 * Assembles the card-order promo model for the HCE card from string, color and drawable resources
 * plus a price read from remote config. buildPromo gathers the texts, the formatted cost and four
 * fixed bonus lines, then attaches a preview built by buildCardPreview. Resources and config are
 * read again on every call, and nothing is cached.
 */
package hce.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import app.datetime.format.CurrencyFormatter
import app.remoteconfig.RemoteConfigProvider
import cardorder.CardOrderInfoModel
import io.you.money.R
import ru.evtatia.sdk.gui.widgetV2.card.CardDetailsModel
import ru.quasano.money.core.model.Currency
import ru.quasano.money.core.model.YmCurrency

internal class HcePromoFactory(
    private val context: Context,
    private val applicationConfig: RemoteConfigProvider
) {
    fun buildPromo(): CardOrderInfoModel {
        val promoTitle = context.getString(R.string.hce_card_promo_title)
        val promoDescription = context.getString(R.string.hce_card_promo_description)
        val promoAction = context.getString(R.string.hce_card_promo_action)
        val promoBackgroundColor = ContextCompat.getColor(context, R.color.hce_card_background)
        // The additional description is the card's cost from remote config, so it can change
        // without a new build.
        val additionalDescription = CurrencyFormatter()
            .formatWhole(applicationConfig.dialogs.hceCardCost.toLong().toBigDecimal(), YmCurrency(Currency.RUB.alphaCode))
            .toString()
        // The bonus strings reach the model in this order, first to fourth.
        val bonuses = listOf(
            context.getString(R.string.hce_card_promo_bonus1),
            context.getString(R.string.hce_card_promo_bonus2),
            context.getString(R.string.hce_card_promo_bonus3),
            context.getString(R.string.hce_card_promo_bonus4)
        )
        // Arguments are positional up to bonuses, and the sixth slot is passed as null.
        return CardOrderInfoModel(
            promoTitle,
            promoDescription,
            promoAction,
            promoBackgroundColor,
            additionalDescription,
            null,
            bonuses = bonuses,
            cardPreview = buildCardPreview())
    }

    private fun buildCardPreview(): CardDetailsModel {
        // Falls back to a rounded rectangle in the card background color when the drawable can't
        // be loaded, so the preview never lacks a background.
        val background = ContextCompat.getDrawable(context, R.drawable.ic_order_digital_hce)
            ?: GradientDrawable().apply {
                setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.hce_card_background
                    )
                )
                shape = GradientDrawable.RECTANGLE
                cornerRadius =
                    context.resources.getDimension(R.dimen.ym_radius_default)
            }

        return CardDetailsModel(
            background,
            true
        )
    }
}
