/*
 * Gson-mapped description of one external API call: its HTTP method, URL, header and body
 * templates, the rules for the request's template params, and the rules for reading the response.
 * AdditionalInfoMapper maps one of these to a Single<AdditionalInfo>.
 */
package fines.di2

import com.google.gson.annotations.SerializedName
import ru.quasano.sdk.fines.data.photo.HttpMethod

data class ExternalApiRequest(
        @SerializedName("httpMethod") val httpMethod: HttpMethod,
        @SerializedName("urlTemplate") val urlTemplate: UrlTemplate,
        @SerializedName("headerTemplates") val headerTemplates: Map<String, HeaderTemplate>,
        @SerializedName("bodyTemplate") val bodyTemplate: BodyTemplate,
        @SerializedName("requestRules") val requestRules: RequestRules,
        @SerializedName("responseRules") val responseRules: ResponseRules
)
