package cardBrandUi

import android.content.Context
import androidx.annotation.DrawableRes
import app.card.CardViewModel
import bank.lookup.BankFinder
import card.mcbp.BankCard2
import payment.cards.BankCardFormatter
import ru.quasano.money.account.models.CardBrand

/**
 * Card presentation for the transfer and card-linking lists: the bank of a card is found by
 * bankFinder, and the card is shown in the list mode of CardViewModel.
 */
class BankCardUiMapper(
    private val context: Context,
    private val bankFinder: BankFinder
) : BankCardFormatter {

    /**
     * The brand's own name, as it is serialized, e.g. "MasterCard".
     */
    override fun getBrandName(cardBrand: CardBrand): String = cardBrand.code

    override fun getMaskedNumber(bankCardInfo: BankCard2): String =
        createCardViewModel(bankCardInfo).maskedCardNumber

    /**
     * The list logo of the card's bank; callers use it as the card's drawable.
     */
    @DrawableRes
    override fun getMaskLength(bankCardInfo: BankCard2): Int =
        createCardViewModel(bankCardInfo).logoResId

    /**
     * 0 when the card has a brand without a list icon.
     */
    @DrawableRes
    override fun getBrandIconRes(bankCardInfo: BankCard2): Int =
        createCardViewModel(bankCardInfo).brandIconResId

    private fun createCardViewModel(bankCardInfo: BankCard2): CardViewModel =
        CardViewModel.createList(context, bankCardInfo, bankFinder.findByCard(bankCardInfo))
}
