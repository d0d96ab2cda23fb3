/*
 * Hosts the password prompt as its own activity. start packs the ask-password data and optional
 * tracking elements into an intent, readIntentExtras reads the data back, and
 * proceedWithPasswordData hands it to the client router. The router methods open the sign-up or
 * login-password flows in the auth activity, go back, or open the restore browser. finish closes
 * the screen after 150 ms and, if authentication did not complete, queues the cancel callback for
 * listeners.
 */
package com.vk.auth.ui.password.askpassword

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.RegistrationTrackingElement
import com.vk.auth.VkExtendTokenData
import com.vk.auth.client.Styles
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.main.VkClientAuthRouter
import com.vk.auth.vkui.VkAuthBrowserFragment
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.ui.VkBrowserActivity
import android.content.Context

internal class VkAskPasswordActivity : VkClientAuthActivity(), VkAskPasswordRouter {

    private lateinit var askPasswordData: VkAskPasswordData

    override fun readIntentExtras(intent: Intent?) {
        super.readIntentExtras(intent)
        // The !! throws if the extra is missing, so the activity must be launched through start,
        // which always puts it under this key.
        askPasswordData = intent?.getParcelableExtra<VkAskPasswordData>("extra_extend_token_password_data")!!
    }

    /**
     * Does nothing, so the base class's default setup is skipped for this screen.
     */
    override fun skipDefaultSetup() = Unit

    /**
     * Throws ClassCastException if the configured router is not a VkClientAuthRouter; navigateBack
     * makes the same cast.
     */
    override fun proceedWithPasswordData() {
        (authConfig.router as VkClientAuthRouter).openAskPassword(askPasswordData)
    }

    override fun openSignUp() {
        // Sign-up and login-password open the same auth activity and differ only in the
        // extend-token value set on the intent.
        val intent = Intent(this, AuthLibBridge.authActivityClass)
        DefaultAuthActivity.setExtendToken(intent, VkExtendTokenData.SignUp)
        startActivity(intent)
    }

    override fun openEnterByLoginPassword() {
        val intent = Intent(this, AuthLibBridge.authActivityClass)
        DefaultAuthActivity.setExtendToken(intent, VkExtendTokenData.EnterByLoginPassword)
        startActivity(intent)
    }

    override fun navigateBack() {
        (authConfig.router as VkClientAuthRouter).goBack()
    }

    override fun getActivityTheme(): Int {
        // Picks the alternative theme when the UI bridge reports a dark theme.
        return if (!SuperappBridges.ui.isDark()) Styles.ask_password_activity_theme else Styles.ask_password_activity_theme_alternative
    }

    override fun setupActivity(savedInstanceState: Bundle?) {
        // Zero resource ids turn off the enter animation for this activity.
        overridePendingTransition(0, 0)
        super.setupActivity(savedInstanceState)
    }

    override fun openAuthBrowser() {
        // url is null unless the data is a VkExtendPartialTokenData, so other data kinds pass a
        // null urlFrom to the restore arguments.
        val url = (askPasswordData as? VkExtendPartialTokenData)?.url
        VkBrowserActivity.startFragment(
            this,
            VkAuthBrowserFragment::class.java,
            VkAuthBrowserFragment.createRestoreArgs(urlFrom = url)
        )
    }

    override fun finish() {
        // Closes the screen after a short delay without an exit animation
        Handler().postDelayed({
            // Runs on the current thread's looper after 150 ms. The cancel callback is added only
            // when isAuthCompleted reports false. The transition override right after the real
            // finish removes the exit animation.
            super.finish()
            if (!isAuthCompleted()) {
                VkClientAuthLib.addActionCallback(CancelEnterPasswordCallback)
            }
            overridePendingTransition(0, 0)
        }, 150)
    }

    companion object VkAskPasswordActivityCompanion {

        fun start(context: Context, askPasswordData: VkAskPasswordData, trackingElements: List<RegistrationTrackingElement>? = null) {
            val intent = Intent(context, VkAskPasswordActivity::class.java)
            // NEW_TASK lets this be started from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("extra_extend_token_password_data", askPasswordData)
            // Tracking elements are attached only when given.
            if (trackingElements != null) {
                DefaultAuthActivity.putTrackingElements(intent, trackingElements)
            }
            context.startActivity(intent)
        }
    }
}
