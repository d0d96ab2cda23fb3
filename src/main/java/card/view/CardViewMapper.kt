/*
 * Turns a BankCard2 into the CardDetailsModel a card widget draws. toCardWidgetModel picks a
 * builder by the card's runtime type. Each builder makes a rounded background and formats the
 * optional expiry the same way. Only the generic path asks BankFinder for the issuer, which adds
 * the shade and logo.
 */
package card.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import bank.lookup.BankFinder
import no.CardExpiry
import card.mcbp.BankCard2
import card.mcbp.McbpCard2
import cards.mapping.formatDate
import cards.mapping.toExpiryDate
import io.you.money.R
import org.threeten.bp.YearMonth
import ru.quasano.money.account.models.VirtualCard
import ru.quasano.money.account.models.EvtaTiaCard
import ru.quasano.money.banks.model.Background
import ru.evtatia.sdk.gui.widgetV2.card.BackgroundType
import ru.evtatia.sdk.gui.widgetV2.card.CardDetailsModel

internal class CardViewMapper(
    private val context: Context,
    private val bankManager: BankFinder
) {
    /**
     * YearMonth.of throws DateTimeException for a month outside 1 to 12, so a bad expiry makes the
     * whole mapping fail.
     */
    private fun CardExpiry.toYearMonth(): YearMonth {
        return YearMonth.of(year, month)
    }

    private fun createBankCard(card: BankCard2): CardDetailsModel {
        val bank = bankManager.findByCard(card)
        // The issuer's own background drawable gets the rectangle shape and the default corner
        // radius set on it in place.
        val background = bank.background.toDrawable(context)
            .apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = context.resources.getDimension(R.dimen.ym_radius_default)
            }
        // A null expiry gives a null cardExpiryDate and passes null to formatDate. Otherwise the
        // full string uses the last day of the expiry month, so month 2 of a non-leap year gives
        // its 28th day.
        return CardDetailsModel(
            shade = bank.background.shade.toBackgroundType(),
            background = background,
            cardNumber = card.cardNumber,
            bankLogo = AppCompatResources.getDrawable(
                context,
                bank.logo.getCardResId(context.resources, context.packageName)
            ),
            cardExpiryDate = card.expiry?.toYearMonth()?.let(::toExpiryDate),
            fullExpiryDateString = formatDate(card.expiry?.toYearMonth()?.atEndOfMonth())
        )
    }

    /**
     * Used for McbpCard2. The resource drawable is used unchanged, and the colored rounded
     * rectangle is only the fallback for when getDrawable returns null.
     */
    private fun createHceCard(card: BankCard2): CardDetailsModel {
        val background =
            ContextCompat.getDrawable(context, R.drawable.ic_order_digital_hce) ?: GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(ContextCompat.getColor(context, R.color.hce_card_background))
                cornerRadius = context.resources.getDimension(R.dimen.ym_radius_default)
            }
        // No shade or logo is passed here or in the virtual and EvtaTia builders, so those fields
        // take CardDetailsModel's defaults.
        return CardDetailsModel(
            background = background,
            cardNumber = card.cardNumber,
            cardExpiryDate = card.expiry?.toYearMonth()?.let(::toExpiryDate),
            fullExpiryDateString = formatDate(card.expiry?.toYearMonth()?.atEndOfMonth())
        )
    }

    private fun createVirtualCard(card: BankCard2): CardDetailsModel {
        val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(context, R.color.cards_virtual_background))
            cornerRadius = context.resources.getDimension(R.dimen.ym_radius_default)
        }
        return CardDetailsModel(
            background = background,
            cardNumber = card.cardNumber,
            cardExpiryDate = card.expiry?.toYearMonth()?.let(::toExpiryDate),
            fullExpiryDateString = formatDate(card.expiry?.toYearMonth()?.atEndOfMonth())
        )
    }

    private fun createEvtaTiaCard(card: BankCard2): CardDetailsModel {
        val background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(context, R.color.cards_ym_card_background))
            cornerRadius = context.resources.getDimension(R.dimen.ym_radius_default)
        }
        return CardDetailsModel(
            background = background,
            cardNumber = card.cardNumber,
            cardExpiryDate = card.expiry?.toYearMonth()?.let(::toExpiryDate),
            fullExpiryDateString = formatDate(card.expiry?.toYearMonth()?.atEndOfMonth())
        )
    }

    /**
     * The when is exhaustive and has no else branch, so adding a Shade value stops compilation
     * until that value is mapped.
     */
    private fun Background.Shade.toBackgroundType(): BackgroundType {
        return when (this) {
            Background.Shade.DARK -> BackgroundType.DARK
            Background.Shade.LIGHT -> BackgroundType.LIGHT
        }
    }

    /**
     * Branches are tried in order and the first match wins. A card that is none of the three named
     * types goes through the issuer lookup.
     */
    fun toCardWidgetModel(card: BankCard2): CardDetailsModel {
        return when (card) {
            is VirtualCard -> createVirtualCard(card)
            is EvtaTiaCard -> createEvtaTiaCard(card)
            is McbpCard2 -> createHceCard(card)
            else -> createBankCard(card)
        }
    }
}
