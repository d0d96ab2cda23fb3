/*
 * Lists the two select styles, named in JSON as RadioGroup and Spinner.
 */
package ru.quasano.money.showcase.model

import com.google.gson.annotations.SerializedName

enum class ShowcaseSelectStyle {
    @SerializedName("RadioGroup")
    RADIO_GROUP,

    @SerializedName("Spinner")
    SPINNER
}
