/*
 * Campaign states: started, waiting for a PIN, or finished, matched by Gson against the annotated
 * names.
 */
package ru.quasano.money.offers.api.model

import com.google.gson.annotations.SerializedName

enum class CampaignStatus {
    @SerializedName(value = "Started")
    STARTED,
    @SerializedName(value = "PinRequired")
    PIN_REQUIRED,
    @SerializedName(value = "Finished")
    FINISHED
}
