/*
 * Describes an error shown to the user as an action payload, which Gson writes under snake_case
 * keys.
 */
package com.vk.stat.sak.scheme

import com.google.gson.annotations.SerializedName
import com.vk.stat.sak.scheme.SchemeStatSak.ErrorView
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction

/**
 * The first four fields are required. Neither Gson builder shown here turns on null serialization,
 * so the five nullable fields are left out of the JSON when they are null.
 */
data class ErrorShownItem(
    @SerializedName("backend_section")
    val backendSection: String,
    @SerializedName("actual_view")
    val actualView: ErrorView,
    @SerializedName("error")
    val error: String,
    @SerializedName("backend_method")
    val backendMethod: String,
    @SerializedName("view")
    val view: ErrorView?,
    @SerializedName("error_description")
    val errorDescription: String?,
    @SerializedName("actual_error_description")
    val actualErrorDescription: String?,
    @SerializedName("error_code")
    val errorCode: String?,
    @SerializedName("error_subcode")
    val errorSubcode: String?,
) : TypeAction.Payload {

    /**
     * Replaces the data class default and lists all nine fields in declaration order, using their
     * Kotlin names.
     */
    override fun toString(): String {
        return "TypeErrorShownItem(backendSection=" + backendSection + ", actualView=" + actualView +
            ", error=" + error + ", backendMethod=" + backendMethod + ", view=" + view +
            ", errorDescription=" + errorDescription + ", actualErrorDescription=" + actualErrorDescription +
            ", errorCode=" + errorCode + ", errorSubcode=" + errorSubcode + ")"
    }
}
