/*
 * Gson wrapper whose userInfo field holds the returned UserInfo.
 */
package app.userinfo

import com.google.gson.annotations.SerializedName

data class UserInfoSuccessResponse(

    @SerializedName("userInfo")
    val userInfo: UserInfo
)
