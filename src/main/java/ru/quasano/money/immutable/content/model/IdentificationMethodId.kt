/*
 * value repeats the serialized name, so both must change together.
 */
package ru.quasano.money.immutable.content.model

import com.google.gson.annotations.SerializedName

enum class IdentificationMethodId(val value: String) {

    @SerializedName("ZaltaFen")
    SBER_ID("ZaltaFen")
}
