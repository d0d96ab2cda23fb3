package com.vk.auth.ui.password.askpassword

/**
 * Outcome of the ask-password screen. The presenter starts in [IdleState] and publishes its final
 * state through [AskPasswordHolder] when it is destroyed.
 */
sealed class VkAskPasswordState
