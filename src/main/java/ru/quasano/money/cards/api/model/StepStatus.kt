/*
 * Status of a step, read by Gson from "Planned" or "Done".
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class StepStatus {

    @SerializedName("Planned")
    PLANNED,

    @SerializedName("Done")
    DONE
}
