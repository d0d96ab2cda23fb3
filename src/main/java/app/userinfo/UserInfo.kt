/*
 * Gson model of a user's first name, middle name and trimmed last name, each possibly null.
 */
package app.userinfo

import com.google.gson.annotations.SerializedName

data class UserInfo(

    @SerializedName("firstName")
    val firstName: String?,

    @SerializedName("middleName")
    val middleName: String?,

    @SerializedName("lastNameTrimmed")
    val lastNameTrimmed: String?

)
