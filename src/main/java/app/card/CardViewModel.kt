/*
 * Prepares one bank card for display in a style fixed at creation by a mode. The mode chooses the
 * background, which logo variant is loaded, how much of the number is shown and which brand icon
 * is used. Instances come only from the companion factories, each of which fixes one mode. The
 * background is computed once at construction and the masked number once on first read. The other
 * values are recomputed on every read from the card and the bank.
 */
package app.card

import android.content.Context
import androidx.annotation.DrawableRes
import app.bank.Bank
import card.mcbp.BankCard2
import no.CardExpiry
import card.CardNumberFormatter
import ru.quasano.money.account.models.CardBrand
import ru.quasano.money.banks.model.Background
import ru.quasano.money.banks.model.BankCard

class CardViewModel private constructor(
    private val context: Context,
    val bankCardInfo: BankCard2,
    private val bank: Bank,
    private val mode: Int,
) {
    /**
     * The white style ignores the bank's own background and uses the shared plain light one.
     */
    val background: Background = when (mode) {
        MODE_WHITE -> defaultBackground
        else -> bank.background
    }

    val logoResId: Int
        @DrawableRes
        get() {
            val logo = bank.logo
            val resources = context.resources
            val packageName = context.packageName
            // The resource is looked up again on each read, using this context's resources and
            // package name; a mode with no logo variant throws instead of returning an id.
            return when (mode) {
                MODE_ANY -> logo.getCardResId(resources, packageName)
                MODE_COLOR, MODE_LIST -> logo.getListResId(resources, packageName)
                MODE_WHITE -> logo.getColorResId(resources, packageName)
                MODE_ROUND -> logo.getCircleResId(resources, packageName)
                else -> throw UnsupportedOperationException("mode=$mode is not supported")
            }
        }

    /**
     * On each read, a non-empty card name wins when the card is a BankCard; otherwise the bank's
     * name is used. The result is stored in the backing field before it is returned.
     */
    var bankName: String? = null
        get() {
            val cardName = (bankCardInfo as? BankCard)?.cardName
            field = if (!cardName.isNullOrEmpty()) {
                cardName
            } else {
                bank.name.value
            }
            return field
        }
        private set
    /**
     * Computed once without locking, so it should be read from one thread. The white and list
     * styles show the masked number, while the color style shows only the last four characters.
     */
    val maskedCardNumber: String by lazy(LazyThreadSafetyMode.NONE) {
        if (mode == MODE_ANY || mode == MODE_WHITE || mode == MODE_LIST) {
            CardNumberFormatter.maskCardNumber(bankCardInfo.cardNumber)
        } else {
            CardNumberHelper.lastFourDigits(bankCardInfo.cardNumber).toString()
        }
    }
    val cardholderName: String?
        get() = bankCardInfo.cardholderName

    val expiry: CardExpiry?
        get() = bankCardInfo.expiry

    val brandIconResId: Int
        @DrawableRes
        get() {
            // A missing brand is treated as UNKNOWN, which falls through to 0, not a valid
            // drawable id.
            val cardBrand = bankCardInfo.cardBrand ?: CardBrand.UNKNOWN
            return if (mode == MODE_ANY) {
                // Only Mastercard has separate artwork for light and dark card faces, chosen by
                // the bank's background shade.
                val isLight = bank.background.shade == Background.Shade.LIGHT
                when (cardBrand) {
                    CardBrand.MASTER_CARD -> {
                        if (isLight) {
                            BankCardDrawables.mastercardOnLight
                        } else {
                            BankCardDrawables.mastercardOnDark
                        }
                    }
                    CardBrand.VISA -> BankCardDrawables.visaOnCard
                    else -> 0
                }
            } else {
                when (cardBrand) {
                    CardBrand.MASTER_CARD -> BankCardDrawables.mastercard
                    CardBrand.VISA -> BankCardDrawables.visa
                    CardBrand.AMERICAN_EXPRESS -> BankCardDrawables.americanExpress
                    CardBrand.JCB -> BankCardDrawables.jcb
                    CardBrand.MIR -> BankCardDrawables.mir
                    CardBrand.UNION_PAY -> BankCardDrawables.unionPay
                    CardBrand.MAESTRO -> BankCardDrawables.maestro
                    CardBrand.KORTIMILLI -> BankCardDrawables.kortimilli
                    CardBrand.ELCART -> BankCardDrawables.elcart
                    CardBrand.ARCA -> BankCardDrawables.arca
                    else -> 0
                }
            }
        }
    val isContactless: Boolean
        get() = bankCardInfo.isContactless

    companion object CardViewModelFactory {
        private const val MODE_ANY = 0

        private const val MODE_COLOR = 1

        private const val MODE_WHITE = 2

        private const val MODE_LIST = 3

        private const val MODE_ROUND = 4

        /**
         * Light shade with every other field null, shared by every white-style instance.
         */
        private val defaultBackground = Background(Background.Shade.LIGHT, null, null, null)

        @JvmStatic
        fun createWhite(context: Context, bankCardInfo: BankCard2, bank: Bank): CardViewModel {
            return CardViewModel(context, bankCardInfo, bank, MODE_WHITE)
        }

        @JvmStatic
        fun createColor(context: Context, bankCardInfo: BankCard2, bank: Bank): CardViewModel {
            return CardViewModel(context, bankCardInfo, bank, MODE_COLOR)
        }

        fun createList(context: Context, bankCardInfo: BankCard2, bank: Bank): CardViewModel {
            return CardViewModel(context, bankCardInfo, bank, MODE_LIST)
        }
    }
}
