package ru.quasano.money.cards.api.tokenization.googlePay.model

import com.google.gson.annotations.SerializedName

/**
 * Card network of a card cryptogram; [libValue] is the network code the wallet library expects in a push tokenize
 * request.
 */
enum class CardGooglePayNetwork(val libValue: Int) {

    @SerializedName("MasterCard")
    MASTERCARD(3),

    @SerializedName("Visa")
    VISA(4),
}
