/*
 * A browser screen for changing the account phone, open only to a logged-in user. It binds the
 * phone_change JS handler to itself. When it is destroyed it publishes Dismissed and clears the
 * handlers, so a successful change reaches subscribers as PhoneMaskChanged followed by Dismissed.
 */
package com.vk.superapp.browser.internal.ui.changephone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.js.features.JsHandlerRegistry
import com.vk.superapp.browser.ui.VkBrowserActivity

internal class VkChangePhoneActivity : VkBrowserActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A logged-out user is sent away before any handler is registered, but onDestroy still
        // publishes Dismissed.
        if (!SuperappBridges.auth.isLoggedIn()) {
            finish()
            return
        }
        JsHandlerRegistry.registerHandler("phone_change", PhoneChangeCallback(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        PhoneChangeEvents.subject.accept(PhoneChangeEvent.Dismissed)
        JsHandlerRegistry.clearHandlers()
    }

    companion object {

        private fun buildPhoneChangeUrl(): String {
            val host = SuperappApiCore.host
            return "https://id.$host/account/#/phone-change"
        }

        fun createIntent(context: Context): Intent = Intent(context, VkChangePhoneActivity::class.java).putExtras(
            Bundle().apply {
                putString("directUrl", buildPhoneChangeUrl())
            }
        )
    }
}
