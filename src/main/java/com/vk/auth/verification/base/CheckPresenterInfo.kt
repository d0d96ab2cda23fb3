package com.vk.auth.verification.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a code check screen confirms; kept in the screen's arguments.
 */
sealed class CheckPresenterInfo : Parcelable {

    /**
     * The phone of a new account, during sign-up.
     */
    @Parcelize
    data object SignUp : CheckPresenterInfo()

    /**
     * The phone of an existing account.
     *
     * @property phone the phone number being confirmed.
     * @property isAuth true while the user signs in.
     * @property satToken the token the code check sends with the code, or null.
     */
    @Parcelize
    data class Validation(
        val phone: String,
        val isAuth: Boolean,
        val satToken: String?
    ) : CheckPresenterInfo()
}
