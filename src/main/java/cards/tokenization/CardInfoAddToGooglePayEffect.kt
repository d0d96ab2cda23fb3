package cards.tokenization

import api.error.Failure
import googlePayCryptogram.CardGooglePayCryptogramResponse

/**
 * One-off effects of the card tokenization flows (adding a card to the wallet from the card info screen and from
 * the screen that finishes a card order).
 */
sealed class CardInfoAddToGooglePayEffect {

    /**
     * The card cryptogram is received: the view sends the push tokenize request built from [response] to the wallet.
     */
    data class ShowErrorEffect(val response: CardGooglePayCryptogramResponse) : CardInfoAddToGooglePayEffect()

    /**
     * Getting the card cryptogram failed: the view shows the message of [failure].
     */
    data class ShowMessageEffect(val failure: Failure) : CardInfoAddToGooglePayEffect()

    /**
     * Reloading the data of the finished order failed while its content is on screen: the view shows an error notice
     * for [failure].
     */
    data class ShowNoticeEffect(val failure: Failure) : CardInfoAddToGooglePayEffect()

    /**
     * A recommendation is chosen: the view opens its [url].
     */
    data class OpenUrlEffect(val url: String) : CardInfoAddToGooglePayEffect()
}
