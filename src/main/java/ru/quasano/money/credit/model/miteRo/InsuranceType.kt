/*
 * Gson maps the "Life" and "Work" wire strings onto these insurance kinds.
 */
package ru.quasano.money.credit.model.miteRo

import com.google.gson.annotations.SerializedName

enum class InsuranceType {
    @SerializedName("Life")
    LIFE,
    @SerializedName("Work")
    WORK
}
