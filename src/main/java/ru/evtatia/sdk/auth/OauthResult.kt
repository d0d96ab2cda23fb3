package ru.evtatia.sdk.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.evtatia.sdk.user_auth_center_mobile_service.model.OauthServiceProvider

/**
 * Outcome of signing in through an external OAuth provider, returned in the result intent of the auth flow.
 *
 * @property provider The provider the user signed in with.
 * @property linkStatus Whether a new account was created or the provider was linked to an existing one.
 */
@Parcelize
data class OauthResult(
    val provider: OauthServiceProvider,
    val linkStatus: OauthLinkStatus
) : Parcelable {

    /**
     * How the provider's account was joined to the user's account.
     */
    enum class OauthLinkStatus {
        ACCOUNT_CREATED,
        ACCOUNT_LINKED
    }
}
