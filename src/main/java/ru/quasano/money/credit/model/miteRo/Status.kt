package ru.quasano.money.credit.model.miteRo

import com.google.gson.annotations.SerializedName

/**
 * Same wire values as MiteRoStatus; both must change together.
 */
enum class Status {
    @SerializedName("Active")
    ACTIVE, @SerializedName("Overdue")
    OVERDUE
}
