/*
 * Enum of template parameters; Gson maps the JSON name LICENSE_PLATE to its only constant.
 */
package ru.quasano.sdk.fines.data.photo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class TemplateParam {
    @SerializedName("LICENSE_PLATE")
    LICENSE_PLATE
}
