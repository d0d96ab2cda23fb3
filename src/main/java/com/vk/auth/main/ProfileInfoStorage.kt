/*
 * Read-write access to one optional AccountInfo, where null means no stored profile.
 */
package com.vk.auth.main

import com.vk.superapp.api.dto.account.AccountInfo

interface ProfileInfoStorage {

    var profileInfo: AccountInfo?
}
