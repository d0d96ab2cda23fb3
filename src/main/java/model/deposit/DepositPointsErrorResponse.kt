/*
 * Gson wrapper for the nullable "error" object of a deposit points response.
 */
package model.deposit

import com.google.gson.annotations.SerializedName

data class DepositPointsErrorResponse(

    @SerializedName("error")
    val error: DepositPointsError?
)
