/*
 * Gson model of a URL template string with an optional list of TemplateParam values; one of the
 * Template subtypes.
 */
package fines.di2

import com.google.gson.annotations.SerializedName
import ru.quasano.sdk.fines.data.photo.TemplateParam

data class UrlTemplate(
    @SerializedName(value = "template")
    val template: String,
    @SerializedName(value = "params")
    val params: List<TemplateParam>?
) : Template()
