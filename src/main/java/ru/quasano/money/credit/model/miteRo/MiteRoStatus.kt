/*
 * Gson reads the "Active" and "Overdue" wire strings into these two states.
 */
package ru.quasano.money.credit.model.miteRo

import com.google.gson.annotations.SerializedName

enum class MiteRoStatus {
    @SerializedName("Active")
    ACTIVE, @SerializedName("Overdue")
    OVERDUE
}
