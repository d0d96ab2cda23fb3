package com.vk.auth.screendata

import android.os.Parcelable
import com.vk.dto.common.id.UserId
import kotlinx.parcelize.Parcelize

/**
 * The accounts already in the multi-account set, carried to the auth screen that adds another one.
 */
@Parcelize
data class MultiAccountData(
    val usersInMultiAccount: List<UserId>
) : Parcelable
