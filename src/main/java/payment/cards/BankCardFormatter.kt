package payment.cards

import androidx.annotation.DrawableRes
import card.mcbp.BankCardInfo
import ru.quasano.money.account.models.CardBrand

interface BankCardFormatter {

    fun getBrandName(cardBrand: CardBrand): String

    fun getMaskedNumber(bankCardInfo: BankCardInfo): String

    /**
     * Takes the card itself, so mask length can differ per card.
     */
    fun getMaskLength(bankCardInfo: BankCardInfo): Int

    /**
     * Returns a drawable resource id, not a bitmap.
     */
    @DrawableRes
    fun getBrandIconRes(bankCardInfo: BankCardInfo): Int
}
