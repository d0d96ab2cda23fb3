/*
 * Lists the restrictions a bank-card recipient may carry, mapped by Gson from JSON strings.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class BankCardRecipientRestrictions {
    @SerializedName("FraudSuspect")
    FRAUD_SUSPECT
}
