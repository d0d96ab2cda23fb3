package com.vk.auth.ui.fastlogin

/**
 * The short user info shown when the fast-login screen needs no further data from the user: the
 * name and phone of the account that will be used.
 */
data class VkFastLoginNoNeedDataUserInfo(
    val fullName: String,
    val phone: String
)
