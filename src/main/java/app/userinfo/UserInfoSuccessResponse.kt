package app.userinfo

import g3.c_2

/**
 * Wraps the payload under the "userInfo" key; the field itself is non-null.
 */
data class UserInfoSuccessResponse(

    @c_2("userInfo")
    val userInfo: UserInfo
)
