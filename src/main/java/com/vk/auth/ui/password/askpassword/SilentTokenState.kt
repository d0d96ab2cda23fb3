package com.vk.auth.ui.password.askpassword

import com.vk.superapp.api.dto.auth.VkAuthExtendedSilentToken

/**
 * A silent token was extended with the password.
 */
data class SilentTokenState(
    val silentToken: VkAuthExtendedSilentToken
) : VkAskPasswordState()
