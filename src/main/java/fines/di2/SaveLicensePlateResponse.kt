/*
 * Gson response wrapper whose error is null when the JSON carries none.
 */
package fines.di2

import com.google.gson.annotations.SerializedName

data class SaveLicensePlateResponse(
    @SerializedName(value = "error")
    val error: SaveLicensePlateError?
)
