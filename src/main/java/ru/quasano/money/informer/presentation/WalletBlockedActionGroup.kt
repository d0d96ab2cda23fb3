/*
 * Action groups for a blocked wallet, which Gson maps from their capitalised JSON names.
 */
package ru.quasano.money.informer.presentation

import com.google.gson.annotations.SerializedName

enum class WalletBlockedActionGroup {

    @SerializedName("Identification")
    IDENTIFICATION,

    @SerializedName("Support")
    SUPPORT,

    @SerializedName("Prepaid")
    PREPAID
}
