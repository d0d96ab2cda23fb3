/*
 * Status levels from Gson; NAMED is read from the wire value Reviewed.
 */
package ru.quasano.money.immutable.content.model

import com.google.gson.annotations.SerializedName

enum class StatusType {
    @SerializedName("Anonymous")
    ANONYMOUS,

    @SerializedName("Reviewed")
    NAMED,

    @SerializedName("Identified")
    IDENTIFIED
}
