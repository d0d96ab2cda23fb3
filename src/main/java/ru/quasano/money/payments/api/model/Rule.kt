/*
 * Rule values, each bound by Gson to the string shown on it.
 */
package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

enum class Rule {
    @SerializedName("NotRepeatable")
    NOT_REPEATABLE,
    @SerializedName("NotFound")
    NOT_FOUND,
    @SerializedName("Ambiguity")
    AMBIGUITY;
}
