/*
 * Participant role that Gson reads from JSON; an unmatched string becomes null.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class ParticipantsRoleType {
    @SerializedName("Sender")
    SENDER,

    @SerializedName("Receiver")
    RECEIVER
}
