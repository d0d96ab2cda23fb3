/*
 * Robolectric tests of the external VK ID sign-in. A @Before hook enables the OAuth toggle through
 * ToggleRegistry. signIn then drives VkOAuthManager to start VkExternalOauthActivity, reads the
 * provider address that activity opens, builds a redirect carrying a JSON payload and delivers it
 * back as a new intent. The two tests differ only in whether that payload echoes the state from
 * the address.
 */
package com.vk.auth.oauth.vk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.oauth.VkOAuthManager
import com.vk.auth.oauth.VkOAuthService
import com.vk.toggle.ToggleRegistry
import com.vk.toggle.anonymous.SakFeatures
import com.vk.toggle.garbage.FeatureSource
import com.vk.toggle.internal.ToggleManager
import com.vk.toggle.internal.storage.StorageRepository
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A VK ID sign-in through the provider app, as the OAuth manager starts it: the external OAuth activity
 * opens the provider's auth address and hands back what the redirect brings, checked against the uuid and state it
 * was started with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VkExternalOauthTest {

    /**
     * Runs before each test, so every test starts with the registry freshly initialized.
     */
    @Before
    fun enableOAuthCodeFlow() {
        // The toggles as their source would answer them: the OAuth code flow is on.
        val app = RuntimeEnvironment.getApplication()
        val key = SakFeatures.Type.FEATURE_OAUTH_TOGGLE.key
        // The registry stores toggles in the test application's shared preferences and does not
        // preload. Its feature source lists only the OAuth key.
        ToggleRegistry.initialize(
            ToggleManager.Config(
                storageRepositoryProvider = lazy { StorageRepository.create { app.getSharedPreferences(it, Context.MODE_PRIVATE) } },
                shouldPreload = false,
                featuresSource = object : FeatureSource {
                    override val keys = listOf(key)
                },
                featureSourceProvider = {
                    object : ToggleRegistry.FeatureObserver {
                        /**
                         * The observer answers with a single emission that lists the OAuth key as
                         * enabled.
                         */
                        override fun observeFeatures(features: ToggleRegistry.SupportedToggles) =
                            Observable.just(ToggleRegistry.SupportedToggles(1, listOf(ToggleRegistry.Toggle(key, true))))
                    }
                }
            )
        )
        // Refreshed after initialize so the observer's answer is in the registry before any test
        // starts the sign-in.
        ToggleRegistry.refresh()
    }

    @Test
    fun providerSignInReturnsCodeAndUser() {
        val (opened, result) = signIn(echoState = true)

        // The scheme is "vkexternalauth-" followed by the package name given to OpenProvider.
        assertEquals("vkexternalauth-com.example.provider", opened.scheme)
        // The cast throws if the result is an error, which fails the test.
        val success = result as AuthResult2.Success
        // The id 50, the name "Ann" and the code "c50" all come from the payload built in signIn.
        assertEquals(50L, success.userId.value)
        assertEquals("Ann", success.firstName)
        assertEquals("c50", success.code!!.code)
        // The payload carries no code verifier, so its value is not known here and is only checked
        // to be non-empty.
        assertTrue(success.code!!.codeVerifier.isNotEmpty())
    }

    @Test
    fun redirectWithAnotherStateIsRefused() {
        val (_, result) = signIn(echoState = false)

        // The redirect returns "forged" instead of the state in the address, so the activity
        // refuses it with this error.
        assertEquals(AuthResult2.Error("invalid_state"), result)
    }

    /**
     * Starts the sign-in with the provider app and lets its redirect come back, carrying the state it was given (or
     * another one); the address opened and the result the host reads.
     */
    private fun signIn(echoState: Boolean): Pair<Uri, AuthResult2> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The empty list is the last constructor argument.
        val manager = VkOAuthManager(host, DefaultAuthActivity::class.java, emptyList())
        val args = VkOAuthService.createBundle(VkExternalAuthStartArgument.OpenProvider("com.example.provider"))
        // The callback is empty because the result is read straight from the shadowed activity
        // below.
        manager.authenticateExternal(host, args) { }

        // This is the intent the manager started for a result. Its request code is needed later to
        // parse the result.
        val started = shadowOf(host).nextStartedActivityForResult
        val controller = Robolectric.buildActivity(VkExternalOauthActivity::class.java, started.intent).setup()
        // The external activity, started with that intent, opens the provider's address as a VIEW
        // intent.
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        val address = opened.data!!

        val state = if (echoState) address.getQueryParameter("state") else "forged"
        // The uuid is copied from the address so that it matches, leaving the state as the only
        // difference between the two tests.
        val payload = JSONObject()
            .put("uuid", address.getQueryParameter("uuid"))
            .put("token", "silent-50")
            .put("ttl", 600)
            .put("user", JSONObject().put("id", 50).put("first_name", "Ann").put("last_name", "Lee"))
            .put("oauth", JSONObject().put("code", "c50").put("state", state))
        // The redirect is built on the redirect_uri given in the address, with the payload JSON
        // added as a query parameter.
        val redirect = Uri.parse(address.getQueryParameter("redirect_uri")).buildUpon()
            .appendQueryParameter("payload", payload.toString()).build()
        // Delivered to the running activity as the provider app's reply would arrive.
        controller.newIntent(Intent(Intent.ACTION_VIEW, redirect))

        val activity = controller.get()
        // The activity must have finished after handling the redirect, otherwise no result would
        // be set.
        assertTrue(activity.isFinishing)
        val shadow = shadowOf(activity)
        val result = ExternalAuthHelper.parseActivityResult(started.requestCode, shadow.resultCode, shadow.resultIntent)
        return address to result
    }
}
