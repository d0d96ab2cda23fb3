/*
 * Lists the process stages; the stage value decides which process type the response deserializer
 * builds.
 */
package ru.quasano.money.zaltaFen.api.model

import com.google.gson.annotations.SerializedName

enum class SberPreIdentificationProcessStage {
    @SerializedName("Redirect")
    REDIRECT,

    @SerializedName("FillingAddress")
    FILLING_ADDRESS,

    @SerializedName("FillingAdditionalData")
    FILLING_ADDITIONAL_DATA,

    @SerializedName("Complete")
    COMPLETE,

    @SerializedName("Abort")
    ABORT,

    @SerializedName("Return")
    RETURN,

    UNKNOWN,

    ERROR
}
