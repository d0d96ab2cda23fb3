/*
 * Stand-in for the auth SDK's sign-in screens. The sign-in flow asks for a login and a password and signs in at the
 * sign-in service of the auth host that the host app's config names (POST /auth-sdk/sign-in). The service's refusal
 * is shown on the screen, which stays open; once the service accepts, the screen closes with RESULT_OK and the SDK's
 * result: the account ("userAccount") and the service's token ("accessToken"). The other flows (profile and QR
 * login) are not available here: the screen says so and closes with RESULT_CANCELED.
 */
package ru.evtatia.sdk.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import io.you.money.R
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import ru.evtatia.sdk.auth.api.account.toUserAccount

class SignInActivity : Activity() {

    /**
     * Runs the sign-in requests; cancelled with the screen.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result of every flow until the service accepts a sign-in, whether closed by the button or by back.
        setResult(RESULT_CANCELED)
        val authHost = intent.getStringExtra(EXTRA_AUTH_HOST)
        setContentView(
            LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                if (authHost != null) addSignInForm(authHost) else addUnavailableNotice()
            }
        )
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /**
     * The login and password fields, the line for the service's refusal (shown once there is one) and the button
     * that signs in at [authHost].
     */
    private fun LinearLayout.addSignInForm(authHost: String) {
        val login = EditText(context).apply {
            setHint(R.string.s7authsdk_login_hint)
            inputType = InputType.TYPE_CLASS_TEXT
        }
        val password = EditText(context).apply {
            setHint(R.string.s7authsdk_password_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        val refusal = TextView(context).apply { visibility = View.GONE }
        val signIn = Button(context).apply { setText(R.string.s7authsdk_sign_in) }
        signIn.setOnClickListener {
            signIn.isEnabled = false
            refusal.visibility = View.GONE
            scope.launch {
                val outcome = withContext(Dispatchers.IO) {
                    requestSignIn(authHost, login.text.toString(), password.text.toString())
                }
                when (outcome) {
                    is Outcome.Accepted -> {
                        setResult(RESULT_OK, outcome.result)
                        finish()
                    }
                    is Outcome.Refused -> {
                        refusal.text = outcome.message
                        refusal.visibility = View.VISIBLE
                        signIn.isEnabled = true
                    }
                }
            }
        }
        listOf(login, password, refusal, signIn).forEach {
            addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Says that the flow is not available here, with a button that closes the screen.
     */
    private fun LinearLayout.addUnavailableNotice() {
        addView(
            TextView(context).apply {
                setText(R.string.s7authsdk_sign_in_unavailable)
                gravity = Gravity.CENTER
            },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        addView(
            Button(context).apply {
                setText(R.string.s7authsdk_close)
                setOnClickListener { finish() }
            },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * Signs in with [login] and [password] at the sign-in service of [authHost]. The service answers the account and
     * its token, or an error whose description is its refusal.
     */
    private fun requestSignIn(authHost: String, login: String, password: String): Outcome {
        val request = Request.Builder()
            .url("$authHost/auth-sdk/sign-in")
            .post(FormBody.Builder().add("login", login).add("password", password).build())
            .build()
        return try {
            EvtaTiaAuth.httpClient.newCall(request).execute().use { response ->
                val answer = JSONObject(response.body!!.string())
                if (response.isSuccessful) {
                    Outcome.Accepted(
                        Intent()
                            .putExtra(EXTRA_USER_ACCOUNT, answer.getJSONObject("account").toUserAccount())
                            .putExtra(EXTRA_ACCESS_TOKEN, answer.getString("access_token"))
                    )
                } else {
                    Outcome.Refused(answer.optString("error_description").ifEmpty { getString(R.string.auth_error) })
                }
            }
        } catch (e: IOException) {
            Outcome.Refused(getString(R.string.auth_network_connection_error))
        } catch (e: JSONException) {
            Outcome.Refused(getString(R.string.auth_error))
        }
    }

    /**
     * How the sign-in service answered a sign-in.
     */
    private sealed class Outcome {

        /** Signed in: [result] is the screen's result. */
        class Accepted(val result: Intent) : Outcome()

        /** Not signed in: [message] says why. */
        class Refused(val message: String) : Outcome()
    }

    companion object {

        private const val EXTRA_AUTH_HOST = "ru.evtatia.sdk.auth.extra.AUTH_HOST"
        private const val EXTRA_USER_ACCOUNT = "userAccount"
        private const val EXTRA_ACCESS_TOKEN = "accessToken"

        /**
         * The intent that opens this screen: the sign-in flow at the sign-in service of [authHost], or, without
         * one, a flow that is not available here.
         */
        fun createIntent(context: Context, authHost: String? = null): Intent =
            Intent(context, SignInActivity::class.java).putExtra(EXTRA_AUTH_HOST, authHost)
    }
}
