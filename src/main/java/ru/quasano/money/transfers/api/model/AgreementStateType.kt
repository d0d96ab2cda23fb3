/*
 * Agreement states, read from the JSON values "Granted" and "Revoked".
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class AgreementStateType {
    @SerializedName("Granted")
    GRANTED,
    @SerializedName("Revoked")
    REVOKED
}
