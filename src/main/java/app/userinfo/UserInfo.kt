package app.userinfo

import g3.c_2

/**
 * All three name parts are nullable, so callers must handle any of them missing.
 */
data class UserInfo(

    @c_2("firstName")
    val firstName: String?,

    @c_2("middleName")
    val middleName: String?,

    @c_2("lastNameTrimmed")
    val lastNameTrimmed: String?

)
