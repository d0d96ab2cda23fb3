/*
 * Gson model of a user-facing title with an optional placeholder.
 */
package fines.di2

import com.google.gson.annotations.SerializedName

data class UserViewDescription(
    @SerializedName(value = "userTitle")
    val userTitle: String,
    @SerializedName(value = "placeholder")
    val placeholder: String?
)
