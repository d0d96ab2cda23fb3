/*
 * Gson-mapped body template text plus an optional TemplateParam list, which is null when the JSON
 * omits it.
 */
package fines.di2

import com.google.gson.annotations.SerializedName
import ru.quasano.sdk.fines.data.photo.TemplateParam

data class BodyTemplate(
        @SerializedName("template") val template: String,
        @SerializedName("params") val params: List<TemplateParam>?
): Template()
