/*
 * Derives display data from card numbers: a brand guessed from the leading digits, a masked form
 * and the last four characters. Listed prefixes are checked before the first-digit rules, so a
 * number matching a listed prefix is never reported as Visa or Mastercard.
 */
package app.card

import extensions.digitsOnly
import ru.quasano.money.account.models.CardBrand

object CardNumberHelper {

    fun detectBrand(pan: String?): CardBrand = when {
        pan.isNullOrEmpty() -> CardBrand.UNKNOWN
        pan.matchesAnyBin(CardBinLists.elcartBins) -> CardBrand.ELCART
        pan.matchesAnyBin(CardBinLists.kortimilliBins) -> CardBrand.KORTIMILLI
        pan.startsWith('4') -> CardBrand.VISA
        pan.startsWith('5') -> CardBrand.MASTER_CARD
        else -> CardBrand.UNKNOWN
    }

    /**
     * Keeps the first six and the last four characters and replaces the rest with '*'.
     */
    fun maskCardNumber(cardNumber: CharSequence): CharSequence {
        val length = cardNumber.length
        // Ten or fewer characters leave nothing between the kept six and four, so the input is
        // returned as is; a 16-character number becomes six characters, six stars and four
        // characters.
        if (length <= 10) return cardNumber
        return StringBuilder(length)
            .append(cardNumber.subSequence(0, 6))
            .apply {
                repeat(length - 10) { append('*') }
            }
            .append(cardNumber.subSequence(length - 4, length))
    }

    fun lastFourDigits(cardNumber: CharSequence): CharSequence {
        val length = cardNumber.length
        return if (length > 4) cardNumber.subSequence(length - 4, length) else cardNumber
    }

    /**
     * A null receiver never matches.
     */
    fun CharSequence?.matchesAnyBin(bins: List<String>): Boolean =
        bins.any { bin -> this?.digitsOnly()?.startsWith(bin) == true }

}
