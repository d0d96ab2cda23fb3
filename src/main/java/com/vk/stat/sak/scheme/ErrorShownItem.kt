package com.vk.stat.sak.scheme

import com.vk.stat.sak.scheme.SchemeStatSak.ErrorView
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction

/**
 * The first four fields are non-null; the rest may be null and are passed explicitly, since they
 * have no defaults.
 */
data class ErrorShownItem(
    @annotations.SerializedName("backend_section")
    val backendSection: String,
    @annotations.SerializedName("actual_view")
    val actualView: ErrorView,
    @annotations.SerializedName("error")
    val error: String,
    @annotations.SerializedName("backend_method")
    val backendMethod: String,
    @annotations.SerializedName("view")
    val view: ErrorView?,
    @annotations.SerializedName("error_description")
    val errorDescription: String?,
    @annotations.SerializedName("actual_error_description")
    val actualErrorDescription: String?,
    @annotations.SerializedName("error_code")
    val errorCode: String?,
    @annotations.SerializedName("error_subcode")
    val errorSubcode: String?,
) : TypeAction.Payload {

    /**
     * The text starts with TypeErrorShownItem, not the class name, and lists every field in
     * declaration order; null fields print as "null".
     */
    override fun toString(): String {
        return "TypeErrorShownItem(backendSection=" + backendSection + ", actualView=" + actualView +
            ", error=" + error + ", backendMethod=" + backendMethod + ", view=" + view +
            ", errorDescription=" + errorDescription + ", actualErrorDescription=" + actualErrorDescription +
            ", errorCode=" + errorCode + ", errorSubcode=" + errorSubcode + ")"
    }
}
