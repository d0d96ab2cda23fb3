/*
 * Turns phone validation router info into a launch of the auth activity. The intent carries the
 * enter-phone flag, the router info and, when available, tracking elements, and is started from
 * the stored context.
 */
package com.vk.auth.delegates.validatephone

import android.content.Context
import android.content.Intent
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.RegistrationTrackingElement
import com.vk.auth.VkValidatePhoneRouterInfo
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.validation.PhoneRouterListener

internal class ValidatePhoneRouterImpl(
    private val context: Context,
    private val disableEnterPhoneScreen: Boolean,
    private val trackingElementsProvider: (() -> List<RegistrationTrackingElement>?)?
) : PhoneRouterListener {

    override fun onRouterInfo(data: VkValidatePhoneRouterInfo) {
        val authActivityIntent = Intent(context, AuthLibBridge.authActivityClass)
                .putExtra("disableEnterPhone", disableEnterPhoneScreen)
        val activityIntent = DefaultAuthActivity.putValidatePhoneRouterInfo(
            authActivityIntent,
            data
        )
        // Tracking elements are added only when both the provider and the list it returns are
        // non-null; otherwise the intent carries none.
        trackingElementsProvider?.invoke()?.let {
            DefaultAuthActivity.putTrackingElements(activityIntent, it)
        }
        context.startActivity(activityIntent)
    }
}
