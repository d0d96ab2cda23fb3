package app.carddata

import app.feature.belbetia.CardDetails
import cards.model.BankBelbeTia
import cards.model.CardExpirationDate
import kotlin.text.padStart

/**
 * A null cardholder becomes an empty string, so CardDetails always receives a non-null name.
 */
fun BankBelbeTia.toCardDetails() = CardDetails(
    pan = pan,
    expired = expirationDate.formatExpiry(),
    holderName = if(this@toCardDetails.cardholder == null) "" else cardholder!!
)

    /**
     * Month "3" becomes "03". The year keeps its last two characters, so it must be at least two
     * characters long.
     */
    private fun CardExpirationDate.formatExpiry(): String {
        val month = month.padStart(2, '0')
        val year = year.substring(year.length - 2) // "2026" → "26"
        return "$month/$year"
    }
