/*
 * Turns auth SDK Config objects into launch Intents for the email, OAuth, QR, login, registration
 * and migration flows, and turns the returned Intent extras back into an AuthResult. init must run
 * before any method that touches context, because context is lateinit. Each Config takes its hosts
 * from hostsManager, its theme and palette from themeResolver, and its social-auth flag from
 * remote config. The logout calls use the money host and a flag derived from it. authorize loads
 * in the background with Async and posts to the main thread, and the returned CancellationSignal
 * can suppress the callbacks.
 */
package ru.quasano.money.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.WorkerThread
import androidx.core.os.CancellationSignal
import account.AccountProvider
import account.prefs.AppPreferences
import analytics4.AnalyticsSender
import app.config3.ConfigManager
import app.remoteconfig.RemoteConfigProvider
import auth.flow.AuthSessionInfo
import io.you.money.R
import resource.ids.AppFonts
import ui.theme.ThemeRepository
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.auth.controller.AuthResult
import ru.quasano.money.auth.controller.ProcessType
import ru.quasano.money.auth.model.ParcelableAuthManagerAccount
import ru.quasano.money.core.utils.Async
import ru.evtatia.sdk.auth.ComposeStyle
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthParams
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.Style
import ru.evtatia.sdk.auth.ThemeScheme
import ru.evtatia.sdk.auth.EvtaTiaAuth
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.user_auth_center_mobile_service.model.OauthServiceProvider
import ru.evtatia.sdk.two_fa.FontResource
import ru.evtatia.sdk.two_fa.parcelable.PaletteParcelable

class AuthManagerImpl(
    private val hostsManager: () -> ConfigManager,
    private val accountProvider: AccountProvider,
    private val prefs: AppPreferences,
    private val analyticsSender: AnalyticsSender,
    private val applicationConfig: RemoteConfigProvider,
    private val themeResolver: ThemeRepository,
    ): AuthManager {

    /**
     * Set only by init. Any method that reaches context before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    override fun init(context: Context) {
        // Keeps the application context instead of the one passed in, so a passed Activity is not
        // held past its lifetime.
        this.context = context.applicationContext
    }

    /**
     * Always offers SBER, VK and ESIA as social accounts. Like oauthRequest, it builds the Intent
     * through EvtaTiaAuth.profile, and the two differ only in process type and extra parameters.
     */
    override fun emailRequest(themeRes: Int?, accessToken: String?): Intent =
        buildConfig(
            Config.ProcessType.EMAIL,
            themeRes = themeRes,
            accessToken = accessToken,
            availableSocialAccounts = listOf(OauthServiceProvider.SBER, OauthServiceProvider.VK, OauthServiceProvider.ESIA)
        ).let {
            EvtaTiaAuth.profile(context, it)
        }

    /**
     * Returns null when data is null, when the code is neither RESULT_OK nor 100, or when there is
     * no "userAccount" parcelable. Otherwise a missing access token becomes an empty string,
     * missing booleans default to false, and tmxSessionId and oauthResult stay null.
     */
    override fun parseAuthResult(resultCode: Int, data: Intent?): AuthResult? {
        if (data == null) {
            return null
        }

        // Result code 100 is accepted as a success as well
        return data.takeIf {
            resultCode == Activity.RESULT_OK || resultCode == 100
        }?.run {
            getParcelableExtra<UserAccount>("userAccount")
        }?.let { account ->
            AuthResult(
                passportToken = data.getStringExtra("accessToken") ?: "",
                userAccount = account,
                tmxSessionId = data.getStringExtra("tmxSessionId"),
                marketingNewsLetterByEmailAccepted = data.getBooleanExtra("marketingNewsletterByEmailAccepted", false),
                marketingNewsLetterByPhoneAccepted = data.getBooleanExtra("marketingNewsletterByPhoneAccepted", false),
                userHasMigrated = data.getBooleanExtra("userHasMigrated", false),
                oauthResult = data.getParcelableExtra<OauthResult>("oauthResult"),
                identificationAccessible = data.getBooleanExtra("identificationAccessible", false)
            )
        }
    }

    /**
     * Uses the migration config instead of buildConfig, so the stored-token fallback and the
     * banner settings do not apply. yandexPassportToken is passed on as Config.passportToken.
     */
    override fun loginWithToken(
        resultAuthorizationLauncher: ActivityResultLauncher<Intent>,
        accessToken: String,
        yandexPassportToken: String?
    ) {
        val intent = buildMigrationIntent(accessToken, yandexPassportToken)
        resultAuthorizationLauncher.launch(intent)
    }

    override fun startAuthorization(
        resultAuthorizationLauncher: ActivityResultLauncher<Intent>,
        uid: Long?,
        processType: ProcessType,
        oauthParams: OauthParams?,
        showMigrationBanner: Boolean
    ) {
        // toConfigProcessType merges the TRANSFERRED_ACCOUNT variants into plain LOGIN and
        // MIGRATION.
        val intent = buildAuthIntent(processType.toConfigProcessType(), oauthParams, showMigrationBanner)
        resultAuthorizationLauncher.launch(intent)
        // Sent right after launch returns, so the event is recorded for every started flow
        // whatever its outcome.
        analyticsSender.onEvent(AnalyticsEvent("AccountManager"))
    }

    override fun oauthRequest(oauthParams: OauthParams, themeRes: Int?): Intent =
        buildConfig(
            Config.ProcessType.PROFILE,
            themeRes = themeRes,
            oauthParams = oauthParams,
            availableSocialAccounts = listOf(OauthServiceProvider.SBER, OauthServiceProvider.VK, OauthServiceProvider.ESIA)
        ).let {
            EvtaTiaAuth.profile(context, it)
        }

    /**
     * Returns the signal at once. If it is cancelled before the main-thread block runs, the
     * listener hears neither onAccountReceived nor onAuthFailed.
     */
    override fun authorize(listener: AuthManager.AuthManagerListener): CancellationSignal {
        val cancellationSignal = CancellationSignal()

        // Loads the account in the background and reports back unless cancelled
        Async.execute {
            // Checking first lets a signal cancelled early skip loadAccount altogether.
            val authResult = if (!cancellationSignal.isCanceled) {
                loadAccount()
            } else null

            Async.runOnMainThread {
                // Checks again on the main thread because cancellation can arrive while loading
                // runs. A null result reaches onAuthFailed only when the signal is still active.
                if (authResult != null && !cancellationSignal.isCanceled) {
                    listener.onAccountReceived(authResult)
                } else if (!cancellationSignal.isCanceled) {
                    listener.onAuthFailed()
                }
            }
        }

        return cancellationSignal
    }

    /**
     * uid is parsed with Long.parseLong, so a non-numeric or null uid throws
     * NumberFormatException. A null title becomes an empty string in both displayName and token,
     * and the avatar URL goes into description.
     */
    override fun mapUserAccount(userAccount: UserAccount): AuthSessionInfo = with(userAccount) {
        AuthManagerUserAccount(
            timestamp = java.lang.Long.parseLong(uid),
            displayName = displayName.title ?: "",
            token = displayName.title ?: "",
            description = avatar.url
        )
    }

    /**
     * Delegates to logoutAllDevices with the money host. The last argument is true whenever that
     * host is not "[DEFAULT]". hostsManager is called on each access, not cached.
     */
    override suspend fun fetchAccount(token: String): Result<Unit> {
        return EvtaTiaAuth.logoutAllDevices(
            context,
            token,
            hostsManager().apiV1HostsProvider.money,
            hostsManager().apiV1HostsProvider.money != "[DEFAULT]"
        )
    }

    /**
     * Uses the same host and flag as fetchAccount but calls logout, and returns nothing.
     */
    override fun revokeToken(token: String) {
        EvtaTiaAuth.logout(context, token, hostsManager().apiV1HostsProvider.money, hostsManager().apiV1HostsProvider.money != "[DEFAULT]")
    }

    /**
     * The QR config uses the defaults: the stored token if present, the migration banner shown,
     * and no OAuth parameters or social list.
     */
    override fun processRequest(processId: String, themeRes: Int?): Intent {
        return EvtaTiaAuth.qrAuth(context, buildConfig(Config.ProcessType.QR_AUTH, themeRes), processId)
    }

    private fun buildConfig(
        processType: Config.ProcessType,
        themeRes: Int? = null,
        accessToken: String? = null,
        oauthParams: OauthParams? = null,
        showMigrationBanner: Boolean = true,
        availableSocialAccounts: List<OauthServiceProvider>? = null
    ): Config {
        // An explicit accessToken wins. Otherwise the account token is used only when the
        // preference holds a non-empty value. For example, with accessToken null and the
        // preference "", token is null even if accountProvider has an account.
        val token = accessToken ?: if (hasStoredToken()) {
            accountProvider.account?.accessToken
        } else {
            null
        }
        // True when appKey is not "[DEFAULT]". In that case appId below becomes the money host;
        // otherwise it is null.
        val isFakeAuth = hostsManager().appKey != "[DEFAULT]"

        // hostsManager() is called again for each host field instead of being read once.
        return Config(
            origin = Config.Origin.WALLET,
            host = hostsManager().apiV1HostsProvider.apiHost,
            authHost = hostsManager().apiV1HostsProvider.authHost,
            accessToken = token,
            processType = processType,
            style = Style(
                theme = themeRes?.let { ThemeScheme.byThemeRes(it) },
                colors = ComposeStyle(
                    darkTheme = themeResolver.isNightMode(),
                    palette = PaletteParcelable(themeResolver.getGuiTheme()),
                    fontResources = AppFonts.getFontResources().map {
                        // Maps each app font entry one to one onto an SDK FontResource, keeping
                        // resId and weight.
                        FontResource(resId = it.resId, weight = it.weight)
                    }
                )
            ),
            appId = if (isFakeAuth) hostsManager().apiV1HostsProvider.money else null,
            isFakeAuth = isFakeAuth,
            supportEmail = "support@company.example",
            agreementUrl = "https://company.example/page?id=536720",
            support = "+70000000000",
            isShowMigrationBanner = showMigrationBanner,
            migrationBannerText = context.getString(R.string.auth_manager_migration_banner_text),
            migrationBannerButtonText = context.getString(R.string.auth_manager_migration_banner_button_text),
            migrationPictureUrl = "https://static.company.example/files-front/mobile/img/android_migration_banner_logo.png",
            oauthParams = oauthParams,
            socialAuthAvailable = applicationConfig.commonConfig.isSocialAuthAvailable,
            showConfirmationPhoneAndEmailBlock = context.resources.getBoolean(R.bool.should_show_confirmation_help_action),
            availableSocialAccounts = availableSocialAccounts
        )
    }

    /**
     * Always uses Theme_Yoo_Authorized and opens through EvtaTiaAuth.auth, whereas the email and
     * OAuth requests go through profile.
     */
    private fun buildAuthIntent(processType: Config.ProcessType, oauthParams: OauthParams?, showMigrationBanner: Boolean): Intent {
        return buildConfig(
            processType = processType,
            themeRes = R.style.Theme_Yoo_Authorized,
            oauthParams = oauthParams,
            showMigrationBanner = showMigrationBanner
        ).let {
            EvtaTiaAuth.auth(context, it)
        }
    }

    /**
     * Repeats buildConfig's host, style and fake-auth logic but uses accessToken as given, with no
     * stored-token fallback. It sets no banner, OAuth parameters, social flag or social list,
     * leaving those to Config's defaults.
     */
    private fun buildMigrationConfig(accessToken: String?, passportToken: String?, themeRes: Int?): Config {
        val isFakeAuth = hostsManager().appKey != "[DEFAULT]"

        return Config(
            origin = Config.Origin.WALLET,
            host = hostsManager().apiV1HostsProvider.apiHost,
            authHost = hostsManager().apiV1HostsProvider.authHost,
            accessToken = accessToken,
            passportToken = passportToken,
            processType = Config.ProcessType.MIGRATION,
            style = Style(
                theme = themeRes?.let { ThemeScheme.byThemeRes(it) },
                colors = ComposeStyle(
                    darkTheme = themeResolver.isNightMode(),
                    palette = PaletteParcelable(themeResolver.getGuiTheme()),
                    fontResources = AppFonts.getFontResources().map {
                        FontResource(resId = it.resId, weight = it.weight)
                    }
                )
            ),
            appId = if (isFakeAuth) hostsManager().apiV1HostsProvider.money else null,
            isFakeAuth = isFakeAuth,
            supportEmail = "support@company.example",
            agreementUrl = "https://company.example/page?id=536720",
            support = "+70000000000",
        )
    }

    /**
     * Uses the same fixed theme as buildAuthIntent, so both auth-entry Intents look the same.
     */
    private fun buildMigrationIntent(accessToken: String?, passportToken: String?): Intent {
        return buildMigrationConfig(
            accessToken = accessToken,
            passportToken = passportToken,
            themeRes = R.style.Theme_Yoo_Authorized
        ).let {
            EvtaTiaAuth.auth(context, it)
        }
    }

    /**
     * authorize calls this only from inside the Async.execute block, which matches the
     * WorkerThread annotation.
     */
    @WorkerThread
    private fun loadAccount(): ParcelableAuthManagerAccount? {
        return null
    }

    /**
     * Null and empty values both count as no stored token.
     */
    private fun hasStoredToken(): Boolean {
        val storedAccessToken = prefs.currentAccountPreference().value

        return !storedAccessToken.isNullOrEmpty()
    }

    /**
     * Used as an expression, the when has to cover every ProcessType value, so a new constant will
     * not compile until it is mapped here.
     */
    private fun ProcessType.toConfigProcessType(): Config.ProcessType {
        return when (this) {
            ProcessType.LOGIN_TRANSFERRED_ACCOUNT -> Config.ProcessType.LOGIN
            ProcessType.LOGIN -> Config.ProcessType.LOGIN
            ProcessType.LOGIN_SBER_ID -> Config.ProcessType.LOGIN_SBER
            ProcessType.LOGIN_VK_ID -> Config.ProcessType.LOGIN_VK
            ProcessType.LOGIN_ESIA -> Config.ProcessType.LOGIN_ESIA
            ProcessType.ENROLLMENT -> Config.ProcessType.REGISTRATION
            ProcessType.MIGRATION_TRANSFERRED_ACCOUNT -> Config.ProcessType.MIGRATION
            ProcessType.MIGRATION -> Config.ProcessType.MIGRATION
            ProcessType.QR_AUTH -> Config.ProcessType.QR_AUTH
        }
    }
}
