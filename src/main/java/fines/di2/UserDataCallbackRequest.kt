/*
 * Gson model naming a body field and a POST URL, with a nullable header template map overridden
 * from HeaderTemplateHolder.
 */
package fines.di2

import com.google.gson.annotations.SerializedName

data class UserDataCallbackRequest(
    @SerializedName(value = "bodyField")
    val bodyField: String,
    @SerializedName(value = "postUrl")
    val postUrl: String,
    @SerializedName(value = "headerTemplates")
    override val headerTemplates: Map<String, HeaderTemplate>?
) : HeaderTemplateHolder()
