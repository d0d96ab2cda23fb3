package ru.quasano.money.cards.api.tokenization.googlePay.model

import com.google.gson.annotations.SerializedName

/**
 * Token service provider of a card token; [libValue] is the provider code the wallet library expects in a push
 * tokenize request and a token status request.
 */
enum class CardGooglePayTokenServiceProvider(val libValue: Int) {

    @SerializedName("MasterCard")
    MASTERCARD(3),

    @SerializedName("Visa")
    VISA(4),
}
