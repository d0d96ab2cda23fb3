package com.vk.api.sdk.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Base of an activity that runs one external OAuth round: a start intent (recognised by [c])
 * opens the OAuth page its data holds through [b]; the redirect that comes back to this activity
 * (as a new intent, or as the intent of a fresh instance) is turned into the result intent by [a]
 * and handed back with RESULT_OK. Coming back without a redirect, or a page that could not be
 * opened, ends the activity with RESULT_CANCELED.
 */
abstract class BaseOauthActivity : Activity() {

    /** Whether the OAuth page was opened and the redirect is awaited. */
    private var pageOpened = false

    /** Whether this activity went out of sight after the page was opened. */
    private var leftForPage = false

    /** Whether [intent] starts a new OAuth round (rather than carrying its redirect). */
    protected abstract fun c(intent: Intent?): Boolean

    /** Turns the redirect [redirectUri] (null when there is none) into the result intent. */
    protected abstract fun a(redirectUri: Uri?): Intent

    /** Opens the OAuth page [oauthUri]; false when it could not be opened. */
    protected abstract fun b(oauthUri: Uri): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            pageOpened = savedInstanceState.getBoolean(KEY_PAGE_OPENED, false)
            // Recreated while the page was open: this activity had gone out of sight for it.
            leftForPage = pageOpened
        }
        val startIntent = c(intent)
        if (!startIntent) {
            deliverRedirect(intent?.data)
        } else if (savedInstanceState == null) {
            openPage(intent?.data)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (c(intent)) {
            setIntent(intent)
            leftForPage = false
            openPage(intent.data)
        } else {
            deliverRedirect(intent.data)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isFinishing && pageOpened && leftForPage) {
            // Back from the page without a redirect: the round was abandoned.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        if (pageOpened) {
            leftForPage = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PAGE_OPENED, pageOpened)
    }

    private fun openPage(oauthUri: Uri?) {
        pageOpened = oauthUri != null && b(oauthUri)
        if (!pageOpened) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun deliverRedirect(redirectUri: Uri?) {
        pageOpened = false
        setResult(RESULT_OK, a(redirectUri))
        finish()
    }

    private companion object {
        const val KEY_PAGE_OPENED = "a_2.pageOpened"
    }
}
