/*
 * Forwards an authentication outcome to the activity's onClose, so that method can be passed
 * wherever an (AuthOutcome) -> Unit function is expected.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.delegates.data.AuthOutcome

internal class VkBrowserActivityOnCloseRef(
    private val receiver: VkBrowserActivity
) : (AuthOutcome) -> Unit {
    override fun invoke(outcome: AuthOutcome) {
        receiver.onClose(outcome)
    }
}
