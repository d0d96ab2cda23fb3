/*
 * Holds the fixed signs that CurrencyFormatter substitutes for the BYN, CHF, CNY, KZT, RUB and TRY
 * symbols. It also holds the non-breaking space placed between amount and sign. Each getter
 * returns its own constant.
 */
package app.datetime.format

private val RUB_SIGN: CharSequence = "\u20BD"
private val KZT_SIGN: CharSequence = "\u20B8"
private val BYN_SIGN: CharSequence = "Br"
private val CNY_SIGN: CharSequence = "\uFFE5"
private val CHF_SIGN: CharSequence = "\u20A3"
private val TRY_SIGN: CharSequence = "\u20BA"
private val NBSP: CharSequence = "\u00A0"

fun getBynSign(): CharSequence {
    return BYN_SIGN
}

fun getChfSign(): CharSequence {
    return CHF_SIGN
}

fun getCnySign(): CharSequence {
    return CNY_SIGN
}

fun getKztSign(): CharSequence {
    return KZT_SIGN
}

fun getRubSign(): CharSequence {
    return RUB_SIGN
}

fun getTrySign(): CharSequence {
    return TRY_SIGN
}

fun getNbsp(): CharSequence {
    return NBSP
}
