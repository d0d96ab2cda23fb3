/*
 * Builds the intent that starts card recognition with cardholder name and expiry turned off, and
 * turns the returned intent back into a CardScanResult. A caller launches the intent from
 * createIntent first and then passes the result data to parseResult.
 */
package app.cards.scan

import android.content.Context
import android.content.Intent
import cards.pay.paycardsrecognizer.sdk.Card
import app.resources.constants.CardRecognizerBuilder

/**
 * Контракт для сканирования карты
 * Конвертирует платформенный intent в [CardScanResult]
 */
class CardScannerContract {

    fun createIntent(context: Context): Intent {
        return CardRecognizerBuilder(context)
            .setCardholderNameEnabled(false)
            .setExpiryRequired(false)
            .build()
    }

    fun parseResult(data: Intent): CardScanResult {
        // If the intent has no card under this key, the result still comes back, but its pan is
        // null.
        val card: Card? =
                data.getParcelableExtra("RESULT_PAYCARDS_CARD")
        return when (card) {
            null -> CardScanResultImpl()
            else -> CardScanResultImpl(pan = card.a())
        }
    }

    private class CardScanResultImpl(
            override val pan: String? = null
    ) : CardScanResult

}
