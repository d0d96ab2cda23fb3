/*
 * Gson model of a callback POST URL with ordered, duplicate-free data fields, overriding
 * HeaderTemplateHolder's nullable map of header templates.
 */
package fines.di2

import com.google.gson.annotations.SerializedName

data class ResultCallbackRequest(
    @SerializedName(value = "dataFields")
    val dataFields: LinkedHashSet<ResponseDataField>,
    @SerializedName(value = "postUrl")
    val postUrl: String,
    @SerializedName(value = "headerTemplates")
    override val headerTemplates: Map<String, HeaderTemplate>?
) : HeaderTemplateHolder()
