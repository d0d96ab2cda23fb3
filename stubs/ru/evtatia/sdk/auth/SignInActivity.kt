/*
 * Stand-in for the auth SDK's sign-in screens. The sign-in flow asks for a login and a password and signs in at the
 * sign-in service of the auth host that the host app's config names (POST /auth-sdk/sign-in); the registration flow
 * asks for the same and registers the user there (POST /auth-sdk/sign-up). The e-mail flow asks for an address and
 * binds it to the account of the config's token (POST /auth-sdk/email). The service's refusal is shown on the screen,
 * which stays open; once the service accepts, the screen closes with RESULT_OK and the SDK's result: the account
 * ("userAccount") and, after a sign-in or a registration, the service's token ("accessToken"). The VK ID flow sets the
 * VK SDK up from the parameters of the SDK's own VK ID step and opens its login; the VK account's token that it gives
 * signs in at the sign-in service (POST /auth-sdk/vk-id) with the same result. The other flows
 * (profile and QR login) are not available here: the screen says so and closes with RESULT_CANCELED.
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
import androidx.annotation.StringRes
import com.vk.auth.api.models.AuthResult
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthListener2
import com.vk.auth.main.SilentTokenExchanger
import com.vk.auth.main.VkClientAuthLib
import com.vk.superapp.SuperappKit
import com.vk.superapp.SuperappKitConfig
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
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkId
import ru.evtatia.sdk.auth.socialAccounts.vkId.impl.VkIdInteractorImpl
import ru.evtatia.sdk.auth.socialAccounts.vkId.repository.VkIdRepository

class SignInActivity : Activity() {

    /**
     * Runs the sign-in requests; cancelled with the screen.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result of every flow until the service accepts what was sent, whether closed by the button or by back.
        setResult(RESULT_CANCELED)
        val config = intent.getParcelableExtra<Config>(EXTRA_CONFIG)
        setContentView(
            LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                when (config?.processType) {
                    null, Config.ProcessType.PROFILE, Config.ProcessType.QR_AUTH -> addUnavailableNotice()
                    Config.ProcessType.EMAIL -> addEmailForm(config.authHost, config.accessToken)
                    Config.ProcessType.REGISTRATION -> addSignInForm(config.authHost, "sign-up", R.string.auth_sdk_sign_up)
                    Config.ProcessType.LOGIN_VK -> startVkId(config.authHost, config.agreementUrl)
                    else -> addSignInForm(config.authHost, "sign-in", R.string.auth_sdk_sign_in)
                }
            }
        )
    }

    override fun onDestroy() {
        VkClientAuthLib.unregisterCallback(vkAuthListener)
        scope.cancel()
        super.onDestroy()
    }

    /**
     * The login and password fields, the line for the service's refusal (shown once there is one) and the button,
     * named [action], that sends them to the sign-in service's [call] at [authHost]: signing in or registering.
     */
    private fun LinearLayout.addSignInForm(authHost: String, call: String, @StringRes action: Int) {
        val login = EditText(context).apply {
            setHint(R.string.auth_sdk_login_hint)
            inputType = InputType.TYPE_CLASS_TEXT
        }
        val password = EditText(context).apply {
            setHint(R.string.auth_sdk_password_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        addForm(listOf(login, password), action) {
            val form = FormBody.Builder().add("login", login.text.toString()).add("password", password.text.toString())
            request(Request.Builder().url("$authHost/auth-sdk/$call").post(form.build()).build()) { answer ->
                Intent()
                    .putExtra(EXTRA_USER_ACCOUNT, answer.getJSONObject("account").toUserAccount())
                    .putExtra(EXTRA_ACCESS_TOKEN, answer.getString("access_token"))
            }
        }
    }

    /**
     * Takes the token of the VK account that signs in at the VK SDK's login to the sign-in service of the config's
     * auth host, whose answer closes the screen: RESULT_OK with the account and the service's token once it accepts.
     */
    private val vkAuthListener = object : AuthListener2 {
        override fun onAuth(authResult: AuthResult) {
            val authHost = intent.getParcelableExtra<Config>(EXTRA_CONFIG)!!.authHost
            val form = FormBody.Builder().add("access_token", authResult.accessToken)
            val request = Request.Builder().url("$authHost/auth-sdk/vk-id").post(form.build()).build()
            scope.launch {
                val outcome = withContext(Dispatchers.IO) {
                    request(request) { answer ->
                        Intent()
                            .putExtra(EXTRA_USER_ACCOUNT, answer.getJSONObject("account").toUserAccount())
                            .putExtra(EXTRA_ACCESS_TOKEN, answer.getString("access_token"))
                    }
                }
                if (outcome is Outcome.Accepted) setResult(RESULT_OK, outcome.result)
                finish()
            }
        }
    }

    /**
     * The VK ID login: the SDK's VK ID step builds the VK SDK's parameters (with the VK app's client secret that the
     * sign-in service of [authHost] gives, POST /auth-sdk/vk-id/secret), which set the VK SDK up with the legal
     * links of [agreementUrl], and its login opens. A step that can't be built closes the screen cancelled.
     */
    private fun startVkId(authHost: String, agreementUrl: String) {
        val secrets = object : VkIdRepository {
            override suspend fun getClientSecretKey(): String? = withContext(Dispatchers.IO) {
                val call = Request.Builder().url("$authHost/auth-sdk/vk-id/secret").post(FormBody.Builder().build()).build()
                runCatching {
                    EvtaTiaAuth.httpClient.newCall(call).execute().use { JSONObject(it.body!!.string()).getString("client_secret") }
                }.getOrNull()
            }
        }
        scope.launch {
            val parameters = (VkIdInteractorImpl(secrets).initVkSdk(applicationContext) as? VkId.Action.Init)?.sdkParameters
                ?: return@launch finish()
            if (!SuperappKit.isInitialized()) {
                SuperappKit.init(
                    SuperappKitConfig.Builder(application)
                        .withVersion(parameters.superappConfig)
                        .withAuthModelData(parameters.authModelData)
                        .withClientUiInfo(parameters.clientUiInfo)
                        .withServiceAgreements(agreementUrl, agreementUrl)
                        .withSilentTokenExchanger(SilentTokenExchanger.exchanger)
                        .enableDebugAnalytics()
                        .build()
                )
            }
            VkClientAuthLib.registerCallback(vkAuthListener)
            startActivity(Intent(this@SignInActivity, AuthLibBridge.authActivityClass))
        }
    }

    /**
     * The address field, the line for the service's refusal and the button that binds the address to the account of
     * [token] at the sign-in service of [authHost]; the result is the account with its address.
     */
    private fun LinearLayout.addEmailForm(authHost: String, token: String?) {
        val email = EditText(context).apply {
            setHint(R.string.auth_sdk_email_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        addForm(listOf(email), R.string.auth_sdk_save_email) {
            val request = Request.Builder()
                .url("$authHost/auth-sdk/email")
                .header("Authorization", "Bearer $token")
                .post(FormBody.Builder().add("email", email.text.toString()).build())
                .build()
            request(request) { answer -> Intent().putExtra(EXTRA_USER_ACCOUNT, answer.toUserAccount()) }
        }
    }

    /**
     * The [fields], the line for the service's refusal (shown once there is one) and the button, named [action],
     * that runs [send]: an accepted answer closes the screen with its result, a refusal is shown.
     */
    private fun LinearLayout.addForm(fields: List<EditText>, @StringRes action: Int, send: () -> Outcome) {
        val refusal = TextView(context).apply { visibility = View.GONE }
        val button = Button(context).apply { setText(action) }
        button.setOnClickListener {
            button.isEnabled = false
            refusal.visibility = View.GONE
            scope.launch {
                when (val outcome = withContext(Dispatchers.IO) { send() }) {
                    is Outcome.Accepted -> {
                        setResult(RESULT_OK, outcome.result)
                        finish()
                    }
                    is Outcome.Refused -> {
                        refusal.text = outcome.message
                        refusal.visibility = View.VISIBLE
                        button.isEnabled = true
                    }
                }
            }
        }
        (fields + refusal + button).forEach {
            addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Says that the flow is not available here, with a button that closes the screen.
     */
    private fun LinearLayout.addUnavailableNotice() {
        addView(
            TextView(context).apply {
                setText(R.string.auth_sdk_sign_in_unavailable)
                gravity = Gravity.CENTER
            },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        addView(
            Button(context).apply {
                setText(R.string.auth_sdk_close)
                setOnClickListener { finish() }
            },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * Sends [request] to the sign-in service. The service answers a JSON object, which [accepted] makes the screen's
     * result, or an error whose description is its refusal.
     */
    private fun request(request: Request, accepted: (JSONObject) -> Intent): Outcome = try {
        EvtaTiaAuth.httpClient.newCall(request).execute().use { response ->
            val answer = JSONObject(response.body!!.string())
            if (response.isSuccessful) {
                Outcome.Accepted(accepted(answer))
            } else {
                Outcome.Refused(answer.optString("error_description").ifEmpty { getString(R.string.auth_error) })
            }
        }
    } catch (e: IOException) {
        Outcome.Refused(getString(R.string.auth_network_connection_error))
    } catch (e: JSONException) {
        Outcome.Refused(getString(R.string.auth_error))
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

        private const val EXTRA_CONFIG = "ru.evtatia.sdk.auth.extra.CONFIG"
        private const val EXTRA_USER_ACCOUNT = "userAccount"
        private const val EXTRA_ACCESS_TOKEN = "accessToken"

        /**
         * The intent that opens this screen on the flow of [config]'s process type, at the sign-in service of its
         * auth host.
         */
        fun createIntent(context: Context, config: Config): Intent =
            Intent(context, SignInActivity::class.java).putExtra(EXTRA_CONFIG, config)
    }
}
