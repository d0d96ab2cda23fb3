package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

/**
 * List of restrictions for the client to make a transfer to the wallet
 */
internal enum class WalletRecipientRestrictions {

    /**
     * FraudSuspect in JSON maps to this single constant.
     */
    @SerializedName("FraudSuspect")
    FRAUD_SUSPECT
}
