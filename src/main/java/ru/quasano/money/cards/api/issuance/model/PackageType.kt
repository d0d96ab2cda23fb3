/*
 * Package type for the issuance flow; PackageOptionDeserializer accepts only this constant and
 * throws for anything else.
 */
package ru.quasano.money.cards.api.issuance.model

import com.google.gson.annotations.SerializedName

enum class PackageType {

    @SerializedName("MultiCurrencyCard")
    MULTI_CURRENCY_CARD
}
