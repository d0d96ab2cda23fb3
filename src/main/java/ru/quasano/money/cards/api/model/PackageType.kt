/*
 * Package types of the general card model; unlike the issuance PackageType, it has AUTO besides
 * MULTI_CURRENCY_CARD.
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class PackageType {

    @SerializedName("MultiCurrencyCard")
    MULTI_CURRENCY_CARD,

    @SerializedName("Auto")
    AUTO
}
