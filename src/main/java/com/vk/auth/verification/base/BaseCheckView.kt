package com.vk.auth.verification.base

import com.vk.auth.base.AuthView

/**
 * A screen where the user enters a code sent to confirm the phone, the email or the access.
 */
interface BaseCheckView : AuthView {

    /**
     * The name of the device the push code was sent to, or null when the server named none.
     */
    fun onDeviceNameSet(deviceName: String?)

    /**
     * Shows how the code is awaited now: its texts, the resend timer and the buttons.
     */
    fun showCodeState(codeState: CodeState)
}
