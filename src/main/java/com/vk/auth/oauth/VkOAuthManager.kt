/*
 * Starts sign-in through external account providers, or hands services this instance does not
 * handle to an auth activity. Most flows first fetch a config value or a redirect through an Rx
 * chain bound to the UI. On failure they show a toast, log the error and call onCancel, and
 * disposing the returned Disposable also calls onCancel. The router methods put a
 * VkOAuthRouterInfo into an Intent for oauthActivityClass and start it as a new task. Several
 * flows cast their Context to Activity, so callers must pass an Activity there.
 */
package com.vk.auth.oauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.common.AuthStrings
import com.vk.auth.commonerror.CommonApiErrorHandler
import com.vk.auth.commonerror.DefaultCommonApiErrorViewDelegate
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.oauth.esia.VkEsiaOauthManager
import com.vk.auth.oauth.esia.VkEsiaUriHelper
import com.vk.auth.oauth.vk.ExternalAuthHelper
import com.vk.auth.oauth.vk.ExternalAuthResult
import com.vk.auth.oauth.vk.ExternalAuthUriBuilder
import com.vk.auth.oauth.vk.OauthRedirectResolver
import com.vk.auth.oauth.vk.VkExternalAuthStartArgument
import com.vk.auth.utils.ErrorMessageMapper
import com.vk.auth.utils.RandomStringGenerator
import com.vk.oauth.mail.VkMailOAuthHelper
import com.vk.oauth.ok.VkOkAuthActivity
import com.vk.oauth.ok.VkOkOauthManager
import com.vk.oauth.sber.VkSberOauthActivity
import com.vk.oauth.sber.model.VkAppVerifyCodeHolder
import com.vk.oauth.yandex.VkYandexOAuthActivity
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.VkEsiaSignature
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.core.extensions.attachUi
import com.vk.superapp.core.extensions.attachUiToSingle
import com.vk.superapp.core.utils.PkceHelper
import com.vk.superapp.core.utils.VKCLogger
import com.vk.toggle.ToggleRegistry
import com.vk.toggle.anonymous.SakFeatures
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.security.SecureRandom
import java.util.UUID
import kotlin.random.asKotlinRandom
import ru.mail.auth.sdk.MailRuAuthSdk
import ru.ok.android.sdk.Odnoklassniki

/**
 * handleByService lists the services the caller handles itself; for those, startAuthIfNeeded and
 * startSilentAuth start nothing and return false.
 */
class VkOAuthManager(
    context: Context,
    private val oauthActivityClass: Class<out DefaultAuthActivity>,
    val handleByService: Collection<VkOAuthService>
) : CommonApiErrorHandler {

    /**
     * Required by CommonApiErrorHandler and built once from the constructor context, not from the
     * contexts later passed to each flow.
     */
    override val errorViewDelegate: DefaultCommonApiErrorViewDelegate = DefaultCommonApiErrorViewDelegate(context)

    /**
     * Reads the OK app key and, if it is not blank, initialises the OK SDK and opens the OK auth
     * activity; context must be an Activity because launchOkAuth casts it.
     */
    fun authenticateWithOk(context: Context, onCancel: () -> Unit): Disposable {
        val subscription = Observable
            .fromCallable {
                // The lookup runs on the io scheduler, and the result comes back on the main
                // thread because launchOkAuth starts an activity.
                AuthLibBridge.okOAuth.uid(context)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose(onCancel)
            .attachUi(context)
            .subscribeWithApiErrorHandle(
                {
                    // A blank key, such as "" or "   ", stops the flow before any OK SDK call.
                    if (it.isBlank()) {
                        throw IllegalStateException("OK app key should not be empty! Add vk_odnoklassniki_app_key in resources or call config.setOkAppKeyProvider with correct provider on SAK init.")
                    }
                    launchOkAuth(context, it)
                },
                { commonError ->
                    commonError.handle { showErrorToast(context) }
                    VKCLogger.logError(commonError.error)
                    // Called after the error is shown so the caller can reset its UI; doOnDispose
                    // calls the same lambda if the subscription is disposed.
                    onCancel()
                }
            )

        return subscription
    }

    /**
     * The auth info from the config bridge only gates the flow; its value is ignored, and a fresh
     * verify code is made for each attempt.
     */
    fun authenticateWithSber(activity: Activity, onCancel: () -> Unit): Disposable {
        val subscribe = superappApi
            .getConfigBridge()
            .getAuthInfo()
            .doOnDispose(onCancel)
            .attachUi(activity)
            .subscribeWithApiErrorHandle(
                {
                    val verifyCode = RandomStringGenerator().generateRandomString()
                    // Stored before the Sber activity starts, and the same value is passed to it,
                    // so both hold one code for this attempt.
                    VkAppVerifyCodeHolder.setAppVerifyCode(verifyCode)
                    VkSberOauthActivity.startForResult(activity, 13245, ExternalAuthHelper.getRedirectUrl(activity), verifyCode)
                },
                { commonError ->
                    val error = commonError.error
                    commonError.handle { showErrorToast(activity, error) }
                    VKCLogger.logError(error)
                    onCancel()
                }
            )
        return subscribe
    }

    /**
     * Starts external auth either through the provider app or through the web.
     */
    fun authenticateExternal(
        context: Activity,
        silentArguments: Bundle?,
        onCancel: () -> Unit
    ): Disposable {
        // Both the bundle and its "vk_start_arg" parcelable must be present; if either is null,
        // requireNotNull throws IllegalArgumentException.
        val startArg = requireNotNull(
            requireNotNull(silentArguments).getParcelable<VkExternalAuthStartArgument>("vk_start_arg")
        )

        // A new id for each call; it goes into the request and into ExternalAuthResult, which ties
        // the answer to this attempt.
        val authStateId = UUID.randomUUID().toString()
        val packageName = ExternalAuthHelper.getRedirectUrl(context)
        // When the toggle is off, the request carries no PKCE challenge and no state. The verifier
        // and sid are still made and kept in ExternalAuthResult.
        val configEnabled = ToggleRegistry.instance.isEnabled(SakFeatures.Type.FEATURE_OAUTH_TOGGLE)
        // Only the challenge derived from the verifier is sent out. The verifier itself stays
        // local in ExternalAuthResult.
        val verifier = PkceHelper.generateCodeVerifier(SecureRandom())
        val codeChallenge = PkceHelper.toCodeChallenge(verifier)

        // The sid has 32 characters drawn from a 62-character alphabet, 26 + 26 + 10, with
        // SecureRandom, so there are 62^32 possible values.
        val chars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        val random = SecureRandom().asKotlinRandom()
        val sid = (1..32)
            .map { chars.random(random) }
            .joinToString("")

        return when (startArg) {
            is VkExternalAuthStartArgument.OpenProvider -> {
                val builder = ExternalAuthUriBuilder()
                    .setUuid(authStateId)
                    .setRedirectUrl(packageName)
                if (configEnabled) {
                    builder.usePkce()
                    builder.setState(sid)
                    builder.setCodeChallenge(codeChallenge)
                }
                // The query built above is appended to the base URI for the provider package taken
                // from the start argument.
                val url = builder.build(ExternalAuthUriBuilder.forPackage(startArg.packageName).toString())

                ExternalAuthHelper.startAuth(
                    context,
                    ExternalAuthResult(url, true, authStateId, verifier, sid)
                )
                // Nothing here is asynchronous, so an already disposed Disposable is returned, and
                // disposing it never calls onCancel.
                Disposable.disposed()
            }
            is VkExternalAuthStartArgument.OpenWeb -> {
                // Null when the toggle is off, so the OauthSource leaves out the challenge and the
                // state.
                val cc = codeChallenge.takeIf { configEnabled }
                val sd = sid.takeIf { configEnabled }

                // The sid from the start argument, not the local one, picks the source: non-null
                // gives SidOauthSource, and null falls back to UuidOauthSource.
                val requestTo = startArg.sid
                val appId = SuperappApiCore.apiConfig.appId

                val oauthSource = requestTo?.let {
                    OauthRedirectResolver.OauthSource.SidOauthSource(
                        requestTo,
                        appId,
                        authStateId,
                        packageName,
                        cc,
                        sd
                    )
                } ?: OauthRedirectResolver.OauthSource.UuidOauthSource(
                    appId,
                    authStateId,
                    packageName,
                    cc,
                    sd
                )

                val subscribe = AuthLibBridge
                    .vkOAuthProvider
                    .getRedirectUri(
                        oauthSource
                    )
                    .doOnDispose(onCancel)
                    .attachUiToSingle(context)
                    .subscribeWithApiErrorHandle(
                        {
                            // The false flag marks a web redirect, unlike the true passed in the
                            // provider branch.
                            ExternalAuthHelper.startAuth(
                                context,
                                ExternalAuthResult(it, false, authStateId, verifier, sid)
                            )
                        },
                        { commonError ->
                            val error = commonError.error
                            commonError.handle { showErrorToast(context, error) }
                            VKCLogger.logError(error)
                            onCancel()
                        }
                    )
                subscribe
            }
        }
    }

    fun startYandexAuth(activity: Activity) {
        VkYandexOAuthActivity.startForResult(activity)
    }

    /**
     * Returns true when it started the auth activity, because the service is not in
     * handleByService. False means the caller must run the flow itself. The bundle goes into the
     * third router field.
     */
    fun startAuthIfNeeded(service: VkOAuthService, context: Context, silentAuthInfo: Bundle?): Boolean {
        val isSupportService = handleByService.contains(service)

        if (!isSupportService) {
            val routerInfo = VkOAuthRouterInfo(service, null, silentAuthInfo, VkOAuthGoal.AUTH)
            val intent =
                DefaultAuthActivity.putRouterInfo(Intent(context, oauthActivityClass), routerInfo)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(intent)
        }

        return !isSupportService
    }

    fun startSilentAuth(context: Context, silentAuthInfo: SilentAuthInfo): Boolean {
        // A serviceType with no matching VkOAuthService returns false, the same result as a
        // handled service, and starts nothing.
        val service = VkOAuthService.fromSilentAuthType(silentAuthInfo.serviceType) ?: return false
        val isSupportService = handleByService.contains(service)
        if (!isSupportService) {
            // Here the SilentAuthInfo takes the second router field and the bundle field is null,
            // the reverse of startAuthIfNeeded.
            val routerInfo = VkOAuthRouterInfo(service, silentAuthInfo, null, VkOAuthGoal.AUTH)
            val intent = DefaultAuthActivity.putRouterInfo(Intent(context, oauthActivityClass), routerInfo)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(intent)
        }
        return !isSupportService
    }

    /**
     * Starts the activity for every service, whatever handleByService holds, with the ACTIVATION
     * goal instead of AUTH.
     */
    fun startActivation(service: VkOAuthService, context: Context) {
        val routerInfo = VkOAuthRouterInfo(service, null, null, VkOAuthGoal.ACTIVATION)
        val intent = DefaultAuthActivity
            .putRouterInfo(Intent(context, oauthActivityClass), routerInfo)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(intent)
    }

    /**
     * The Activity cast is in openEsiaAuthInBrowser, so context must be an Activity; use
     * authenticateEsiaFromFragment when only a Fragment is at hand.
     */
    fun authenticateEsia(context: Context, onCancel: () -> Unit): Disposable {
        return subscribeEsiaAuth(
            context,
            { openEsiaAuthInBrowser(context, it) },
            onCancel
        )
    }

    fun authenticateEsiaFromFragment(fragment: Fragment, onCancel: () -> Unit): Disposable {
        return subscribeEsiaAuth(
            fragment.requireContext(),
            { openEsiaAuthFromFragment(fragment, it) },
            onCancel
        )
    }

    /**
     * Fetches the auth prefs, which give the VkEsiaSignature whose fields build the ESIA URI. Only
     * onSuccess differs between the two ESIA entry points.
     */
    private fun subscribeEsiaAuth(
        context: Context,
        onSuccess: (VkEsiaSignature) -> Unit,
        onCancel: () -> Unit
    ): Disposable {
        return superappApi
            .getConfigBridge()
            .getAuthPrefs()
            .doOnDispose(onCancel)
            .attachUi(context)
            .subscribeWithApiErrorHandle(
                { onSuccess(it) },
                { commonError ->
                    val error = commonError.error
                    commonError.handle { showErrorToast(context, error) }
                    VKCLogger.logError(error)
                    onCancel()
                }
            )
    }

    private fun openEsiaAuthInBrowser(context: Context, result: VkEsiaSignature) {
        val url = VkEsiaUriHelper.buildUri(
            context,
            result.secret,
            result.scope,
            result.state,
            result.timestamp,
            AuthLibBridge.authModel.getEsiaClientId()
        )

        VKCLogger.logDebug("VkOAuthManager, open $url")
        VkEsiaOauthManager.startAuth(context as Activity, url)
    }

    private fun openEsiaAuthFromFragment(fragment: Fragment, result: VkEsiaSignature) {
        val context = fragment.requireContext()
        val url = VkEsiaUriHelper.buildUri(
            context,
            result.secret,
            result.scope,
            result.state,
            result.timestamp,
            AuthLibBridge.authModel.getEsiaClientId()
        )

        VKCLogger.logDebug("VkOAuthManager, open $url")
        // Passes the fragment itself to startAuth rather than casting a context to Activity.
        VkEsiaOauthManager.startAuth(fragment, url)
    }

    /**
     * The OK SDK instance is created with the same app id and key that the auth activity receives,
     * before that activity starts.
     */
    private fun launchOkAuth(context: Context, okAppKey: String) {
        val okAppId = VkOkOauthManager.getAppId(context)
        val okRedirectUri = VkOkOauthManager.getOkRedirectUri()
        Odnoklassniki.createInstance(context, okAppId, okAppKey)
        VkOkAuthActivity.startAuth(
            context as Activity,
            okAppId,
            okAppKey,
            okRedirectUri
        )
    }

    /**
     * context must be an Activity. The login always sends the extra parameter from=vkc.
     */
    fun startMailRuAuth(context: Context) {
        MailRuAuthSdk
            .getInstance()
            .startLogin(context as Activity, mapOf("from" to "vkc"))
    }

    fun startMailRuSilentAuth(
        context: Context,
        silentAuthInfo: SilentAuthInfo,
        onSuccess: (accessToken: String, userId: String) -> Unit,
        onError: (error: String) -> Unit
    ) {
        // silentAuthInfo.token must be non-null, or the !! throws NullPointerException. The result
        // reaches only the two callbacks.
        VkMailOAuthHelper.startSilentLogin(
            silentAuthInfo.token!!,
            onSuccess,
            onError
        )
    }

    /**
     * A short toast with the library's fixed error text, whatever the cause was.
     */
    private fun showErrorToast(context: Context) {
        // Used for the OK flow, where the error is not passed on to the toast.
        Toast.makeText(context, AuthStrings.toastMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * A short toast with the text of [error].
     */
    private fun showErrorToast(context: Context, error: Throwable) {
        Toast.makeText(context, ErrorMessageMapper.toErrorMessage(context, error).text, Toast.LENGTH_SHORT).show()
    }
}
