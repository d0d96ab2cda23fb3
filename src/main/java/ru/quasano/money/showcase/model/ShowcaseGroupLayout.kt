/*
 * Lists the two group layouts, named in JSON as VBox and HBox.
 */
package ru.quasano.money.showcase.model

import com.google.gson.annotations.SerializedName

enum class ShowcaseGroupLayout {
    @SerializedName("VBox")
    V_BOX,

    @SerializedName("HBox")
    H_BOX
}
