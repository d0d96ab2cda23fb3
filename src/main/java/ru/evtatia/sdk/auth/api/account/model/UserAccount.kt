package ru.evtatia.sdk.auth.api.account.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The account the user signed in to, returned in the result intent of the auth flow.
 *
 * @property uid Account identifier, a decimal number.
 * @property displayName Name shown for the account.
 * @property avatar The account's avatar.
 * @property phone Phone number bound to the account.
 * @property email E-mail bound to the account.
 * @property services Services the account is registered in.
 */
@Parcelize
data class UserAccount(
    val uid: String,
    val displayName: Field,
    val avatar: Avatar,
    val phone: Field,
    val email: Field,
    val services: List<Service>
) : Parcelable {

    /**
     * A displayed account value; [title] is null when the account has none.
     */
    @Parcelize
    data class Field(
        val title: String?
    ) : Parcelable

    /**
     * Avatar of the account; [url] is null when the account has none.
     */
    @Parcelize
    data class Avatar(
        val url: String?
    ) : Parcelable

    /**
     * A service the account is registered in.
     */
    @Parcelize
    data class Service(
        val type: ServiceType
    ) : Parcelable
}
