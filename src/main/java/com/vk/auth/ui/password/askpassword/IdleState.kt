package com.vk.auth.ui.password.askpassword

/**
 * The password step has not succeeded: the screen was closed before any token was received.
 */
object IdleState : VkAskPasswordState()
