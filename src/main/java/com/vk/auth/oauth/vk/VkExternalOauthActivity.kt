/*
 * Runs the external OAuth flow on top of BaseOauthActivity. start puts the parameters into extras
 * and the Uri into data. b copies uuid, code verifier and state from those extras before opening
 * the sign-in Uri, and a checks the returned redirect against them through ExternalAuthHelper. The
 * three values are saved and restored across recreation, so the check still has them if the
 * activity is rebuilt.
 */
package com.vk.auth.oauth.vk

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class VkExternalOauthActivity : com.vk.api.sdk.ui.BaseOauthActivity() {

    companion object {
        fun start(activity: Activity, params: ExternalAuthResult, requestCode: Int) {
            val intent = Intent(activity, VkExternalOauthActivity::class.java)
                .putExtra("startAuth", true)
                .putExtra("openUriInApp", params.openUriInApp)
                .putExtra("uuid", params.uuid)
                .putExtra("codeVerifier", params.codeVerifier)
                .putExtra("state", params.state)
                .setData(params.uri)
            // The caller gets the result back in onActivityResult under requestCode, which
            // ExternalAuthHelper expects to be 2324.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var uuid: String? = null
    private var codeVerifier: String? = null
    private var state: String? = null

    override fun c(intent: Intent?): Boolean {
        // True only when the Intent came from start, which is the only place that sets startAuth.
        return intent?.getBooleanExtra("startAuth", false) == true
    }

    override fun a(redirectUri: Uri?): Intent {
        return ExternalAuthHelper.parseAuthResult(redirectUri, uuid, codeVerifier, state)
    }

    override fun b(oauthUri: Uri): Boolean {
        uuid = intent?.getStringExtra("uuid")
        codeVerifier = intent?.getStringExtra("codeVerifier")
        state = intent?.getStringExtra("state")
        val openUriInApp = intent?.getBooleanExtra("openUriInApp", false) ?: false
        return ExternalAuthHelper.openOauthUri(this, oauthUri, openUriInApp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These are restored before super.onCreate, so the fields are already set when the base
        // class code there runs.
        uuid = savedInstanceState?.getString("uuid")
        codeVerifier = savedInstanceState?.getString("codeVerifier")
        state = savedInstanceState?.getString("state")
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("uuid", uuid)
        outState.putString("codeVerifier", codeVerifier)
        outState.putString("state", state)
    }
}
