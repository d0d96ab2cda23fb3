/*
 * Gson constant for the deposit points error rule sent as TooWideArea.
 */
package ru.quasano.money.immutable.content.api.domain

import com.google.gson.annotations.SerializedName

enum class DepositPointsErrorRule {
    @SerializedName("TooWideArea")
    TOO_WIDE_AREA
}
