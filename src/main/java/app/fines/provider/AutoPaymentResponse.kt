/*
 * Body shared by enable, cancel and delete, carrying only an optional error.
 */
package app.fines.provider

import com.google.gson.annotations.SerializedName

data class AutoPaymentResponse(

    @SerializedName("error")
    var error: AutoPaymentError?
)
