/*
 * Scenario kinds that Gson matches against the JSON string in each annotation rather than the
 * constant name, so editing a string changes which JSON is accepted.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class ParticipantsScenarioType {
    @SerializedName("C2CPush")
    C2C_PUSH,

    @SerializedName("Me2MePush")
    ME2ME_PUSH,

    @SerializedName("Me2MePull")
    ME2ME_PULL,

    @SerializedName("C2BQRD")
    C2B_QRD,

    @SerializedName("C2BQRS")
    C2B_QRS,

    @SerializedName("C2BMcom")
    C2B_MCOM,

    @SerializedName("B2COthr")
    B2C_OTHR,

    @SerializedName("C2BRfnd")
    C2B_RFND
}
