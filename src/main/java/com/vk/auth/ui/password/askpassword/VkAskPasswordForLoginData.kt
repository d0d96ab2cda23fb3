/*
 * Abstract ask-password data keyed by a login, an optional sid, a phone-sid flag and an optional
 * user.
 */
package com.vk.auth.ui.password.askpassword

abstract class VkAskPasswordForLoginData(
    val login: String,
    val sid: String?,
    val isPhoneSid: Boolean,
    val user: VkAskPasswordData.User?
) : VkAskPasswordData()
