/*
 * Names the one restriction the recipient info can carry, matched from JSON by Gson.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class SbpRecipientRestrictions {
    @SerializedName("FraudSuspect")
    FRAUD_SUSPECT
}
