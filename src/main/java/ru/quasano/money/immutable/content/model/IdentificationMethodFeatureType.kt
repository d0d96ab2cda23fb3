/*
 * Values of a feature's "type" field, used to pick its subclass.
 */
package ru.quasano.money.immutable.content.model

import com.google.gson.annotations.SerializedName

enum class IdentificationMethodFeatureType {

    @SerializedName("Text")
    TEXT,

    @SerializedName("Amount")
    AMOUNT
}
