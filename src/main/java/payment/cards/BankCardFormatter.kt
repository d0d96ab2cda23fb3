/*
 * Formats bank card data for display: brand name, masked number and mask length, and the brand
 * icon.
 */
package payment.cards

import androidx.annotation.DrawableRes
import card.mcbp.BankCard2
import ru.quasano.money.account.models.CardBrand

interface BankCardFormatter {

    fun getBrandName(cardBrand: CardBrand): String

    fun getMaskedNumber(bankCardInfo: BankCard2): String

    fun getMaskLength(bankCardInfo: BankCard2): Int

    @DrawableRes
    fun getBrandIconRes(bankCardInfo: BankCard2): Int
}
