package ru.quasano.money.yoopackages.model

import com.google.gson.annotations.SerializedName

/**
 * All available package types
 */
enum class PackageType {

    /**
     * A multi currency card package
     */
    @SerializedName("MultiCurrencyCard")
    MULTI_CURRENCY_CARD,

    /**
     * An auto package
     */
    @SerializedName("Auto")
    AUTO

}
