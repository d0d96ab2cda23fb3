package app.card

/**
 * Resource ids that callers read as `BankCardDrawables.name` (drawables): each field is the R field of the
 * resource named after it.
 */
object BankCardDrawables {
    const val americanExpress = R.drawable.american_express
    const val arca = R.drawable.arca
    const val elcart = R.drawable.elcart
    const val jcb = R.drawable.jcb
    const val kortimilli = R.drawable.kortimilli
    const val maestro = R.drawable.maestro
    const val mastercard = R.drawable.mastercard
    const val mastercardOnDark = R.drawable.mastercard_on_dark
    const val mastercardOnLight = R.drawable.mastercard_on_light
    const val mir = R.drawable.mir
    const val unionPay = R.drawable.union_pay
    const val visa = R.drawable.visa
    const val visaOnCard = R.drawable.visa_on_card
}
