package ru.evtatia.sdk.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.evtatia.sdk.user_auth_center_mobile_service.model.OauthServiceProvider

/**
 * What the host app starts an auth flow with.
 *
 * [origin] names the host app, [host] and [authHost] are the API hosts, [accessToken] and [passportToken] the tokens
 * of the user already known, if any, and [processType] the flow to run. [style] is how the screens look. [appId]
 * is the application id sent to a fake auth server, used when [isFakeAuth]. [supportEmail], [agreementUrl] and
 * [support] (a phone) are shown to the user. The migration banner is shown when [isShowMigrationBanner], with
 * [migrationBannerText], [migrationBannerButtonText] and [migrationPictureUrl]. [oauthParams] tell which app asks
 * for an OAuth login, [socialAuthAvailable] whether login with social accounts is offered and
 * [availableSocialAccounts] which of them, [showConfirmationPhoneAndEmailBlock] whether the help on confirmation by
 * phone and email is shown.
 */
@Parcelize
data class Config(
    val origin: Origin,
    val host: String,
    val authHost: String,
    val accessToken: String? = null,
    val passportToken: String? = null,
    val processType: ProcessType,
    val style: Style? = null,
    val appId: String? = null,
    val isFakeAuth: Boolean = false,
    val supportEmail: String,
    val agreementUrl: String,
    val support: String,
    val isShowMigrationBanner: Boolean = false,
    val migrationBannerText: String? = null,
    val migrationBannerButtonText: String? = null,
    val migrationPictureUrl: String? = null,
    val oauthParams: OauthParams? = null,
    val socialAuthAvailable: Boolean = false,
    val showConfirmationPhoneAndEmailBlock: Boolean = false,
    val availableSocialAccounts: List<OauthServiceProvider>? = null,
) : Parcelable {

    /**
     * The host app the flow runs in.
     */
    enum class Origin {
        WALLET,
    }

    /**
     * The flow to run: a login (by phone, or with one of the social accounts), a registration, the migration of an
     * account, the confirmation of the email, the user's profile, or the confirmation of a login by QR code.
     */
    enum class ProcessType {
        LOGIN,
        LOGIN_SBER,
        LOGIN_VK,
        LOGIN_ESIA,
        REGISTRATION,
        MIGRATION,
        EMAIL,
        PROFILE,
        QR_AUTH,
    }
}
