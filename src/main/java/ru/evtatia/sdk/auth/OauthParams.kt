package ru.evtatia.sdk.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parameters of an OAuth request passed to the auth flow in its [Config].
 *
 * @property packageName Package of the application that requests the authorization.
 * @property origin Where the request comes from.
 */
@Parcelize
data class OauthParams(
    val packageName: String,
    val origin: OauthOrigin
) : Parcelable
