package com.vk.auth.ui.odnoklassniki

import android.os.Parcelable
import com.vk.silentauth.SilentAuthInfo
import kotlinx.parcelize.Parcelize

/**
 * One account offered for the migration: the silent-auth accounts carry their [silentUser], the
 * account found by the phone has none. [chosen] marks the entry the user picked.
 */
@Parcelize
data class UserInfo(
    val fullName: String,
    val phone: String,
    val avatarUrl: String,
    val silentUser: SilentAuthInfo? = null,
    val chosen: Boolean = false
) : Parcelable
