/*
 * Shows the ask-password screen by starting VkAskPasswordActivity from the stored context.
 */
package com.vk.auth.delegates.password

import android.content.Context
import com.vk.auth.RegistrationTrackingElement
import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity
import com.vk.auth.ui.password.askpassword.VkAskPasswordData

internal class AskPasswordRouterImpl(
    private val context: Context,
    private val trackingElementsProvider: (() -> List<RegistrationTrackingElement>?)?

) : AskPasswordRouter {

    override fun showAskPassword(data: VkAskPasswordData) {
        // The provider runs only when the screen opens, so the list reflects that moment; a null
        // provider passes null.
        VkAskPasswordActivity.start(context, data, trackingElementsProvider?.invoke())
    }
}
