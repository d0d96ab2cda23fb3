/*
 * Runs account linking for an incoming deep link or Google payments authentication intent. On
 * first creation it makes sure an account with an access token exists, launching login first if
 * not. It then builds the association web address from the intent and opens LinkGoogleActivity
 * with it. A failed login cancels, a missing authentication request ends with RESULT_FAILED, and
 * the linking result is handed back as this activity's result. Each step reads values from the
 * activity's intent again.
 */
package ru.quasano.money.linkGoogle

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.events.ComponentScope
import app.events.QualifierMarker
import gsp.GspScreenSetup
import io.you.money.R
import ru.quasano.money.App
import ru.quasano.money.auth.LoginActivity
import ru.quasano.money.auth.controller.ProcessType
import ui.theme.BaseThemedActivity

/**
 * Сценарий привязки кошелька к гугл аккаунту
 *
 * Параметры глубокой ссылки:
 * gspMajorVersion (по умолчанию 1)
 * gspCallbackUrl
 * gspAuthenticationRequest=AUTHENTICATION_REQUEST_TOKEN
 * gspAssociationId=ASSOCIATION_TOKEN (необязательный)
 *
 * gspAuthenticationRequest и gspAssociationId также читаются из экстра интента.
 *
 * Без gspAuthenticationRequest возвращается RESULT_FAILED
 */
@QualifierMarker
@ComponentScope
class LinkGoogleDeeplinkActivity : BaseThemedActivity() {

    /**
     * Both launchers are registered as field initializers, before the activity starts, as the
     * Activity Result API requires, so a result that arrives after recreation still reaches these
     * callbacks.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.onAssociationResult()
        }
    private val authLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.onAuthResult()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_link_google_deeplink)

        // Runs on every creation, including recreation, so screen setup for Google auth intents is
        // applied each time.
        handleIncomingIntent()

        // Only on first creation; after recreation the pending launcher result continues the flow
        // instead of starting it a second time.
        if (savedInstanceState == null) {
            // A missing account and a null or empty token both count as logged out.
            if (App.getAccountManager().currentAccount?.accessToken.isNullOrEmpty()) {
                launchLogin()
            } else {
                proceedWithAssociation()
            }
        }
    }

    private fun handleIncomingIntent() {
        if (intent.isGoogleAuthIntent()) {
            GspScreenSetup.configure(this)
        }
    }

    private fun ActivityResult.onAuthResult() {
        // For a plain deep link the returned data intent is started as a new activity; a Google
        // auth caller gets it only through setResult below. The whole task is then removed, not
        // just this activity.
        if (!intent.isGoogleAuthIntent()) {
            data?.let { startActivity(it) }
        }
        setResult(resultCode, data)
        finishAndRemoveTask()
    }

    private fun ActivityResult.onAssociationResult() {
        // Login success leads to the same check as a logged-in start; any other code, including
        // backing out, cancels.
        if (resultCode == RESULT_OK) {
            proceedWithAssociation()
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    private fun proceedWithAssociation() {
        if (getAuthenticationRequest(intent) != null) {
            val moneyHost = App.getSessionProvider().current.money
            val host = intent.data?.host
            val gspWebLink = if (host != null && host.equals(Uri.parse(moneyHost).host, ignoreCase = true)) {
                "https://$host"
            } else {
                moneyHost
            }
            val url = buildAssociationUrl(gspWebLink, intent)
            launchGoogleAuth(url, intent.isGoogleAuthIntent())
        } else {
            setResult(RESULT_FAILED)
            finish()
        }
    }

    private fun launchLogin() {
        loginLauncher.launch(
            LoginActivity.createIntent(this, ProcessType.LOGIN, "App Login")
        )
    }

    private fun launchGoogleAuth(url: String, isGoogleAuthAppIntent: Boolean) {
        authLauncher.launch(
            LinkGoogleActivity.createIntent(this, url, isGoogleAuthAppIntent)
        )
    }

    private fun getAssociationId(intent: Intent): String? {
        // The extra takes precedence over the query parameter of the same name; the link is read
        // only when the extra is absent.
        return intent.getStringExtra(EXTRA_GSP_ASSOCIATION_ID) ?: intent.data?.getQueryParameter(EXTRA_GSP_ASSOCIATION_ID)
    }

    private fun getAuthenticationRequest(intent: Intent): String? {
        return intent.getStringExtra(EXTRA_GSP_AUTHENTICATION_REQUEST) ?: intent.data?.getQueryParameter(EXTRA_GSP_AUTHENTICATION_REQUEST)
    }

    private fun getCallbackUrl(intent: Intent): String {
        // Callback and version come only from the link, never from extras; without a link or
        // parameter the defaults apply.
        return intent.data?.getQueryParameter(EXTRA_GSP_CALLBACK_URL) ?: DEFAULT_EVTATIA_CALLBACK
    }

    private fun getMajorVersion(intent: Intent): String {
        return intent.data?.getQueryParameter(EXTRA_GSP_MAJOR_VERSION) ?: DEFAULT_GSP_MAJOR_VERSION
    }


    /**
     * Example: version "1", request "a b" and the default callback give
     * "…/create?gspMajorVersion=1&gspAuthenticationRequest=a%20b&gspCallbackUrl=evtatia%3A%2F%2Fresult".
     */
    private fun buildAssociationUrl(gspWebLink: String, intent: Intent): String {
        // значения параметров кодируются, чтобы они не могли добавить в адрес свои параметры
        val builder = StringBuilder("$gspWebLink/google/association/create?gspMajorVersion=${Uri.encode(getMajorVersion(intent))}")
        // The getter is called again for the value; here the authentication request is present,
        // since proceedWithAssociation checked it before calling.
        if (getAuthenticationRequest(intent) != null) builder.append("&gspAuthenticationRequest=${Uri.encode(getAuthenticationRequest(intent))}")
        builder.append("&gspCallbackUrl=${Uri.encode(getCallbackUrl(intent))}")
        if (getAssociationId(intent) != null) {
            builder.append("&gspAssociationId=${Uri.encode(getAssociationId(intent))}")
        }
        return builder.toString()
    }

    /**
     * Only this action together with a non-null extras bundle counts; the action alone is not
     * enough.
     */
    private fun Intent.isGoogleAuthIntent(): Boolean = action == ACTION_GOOGLE_AUTH && extras != null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val RESULT_FAILED = Activity.RESULT_FIRST_USER
        private const val ACTION_GOOGLE_AUTH = "com.google.android.payments.standard.AUTHENTICATE_V1"
        private const val DEFAULT_EVTATIA_CALLBACK = "evtatia://result"
        private const val DEFAULT_GSP_MAJOR_VERSION = "1"
        private const val EXTRA_GSP_AUTHENTICATION_REQUEST = "gspAuthenticationRequest"
        private const val EXTRA_GSP_ASSOCIATION_ID = "gspAssociationId"
        private const val EXTRA_GSP_CALLBACK_URL = "gspCallbackUrl"
        private const val EXTRA_GSP_MAJOR_VERSION = "gspMajorVersion"
    }
}
