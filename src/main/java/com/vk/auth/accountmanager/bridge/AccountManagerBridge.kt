/*
 * Implements the superapp account bridge by logging out with reason USER, using the current auth's
 * user id when no id is passed.
 */
package com.vk.auth.accountmanager.bridge

import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.LogoutReason
import com.vk.superapp.bridges.SuperappAccountBridge
import com.vk.superapp.bridges.SuperappBridges

class AccountManagerBridge : SuperappAccountBridge {
    override fun setCurrentUser(uid: UserId?) {
        SuperappBridges.auth.logout(LogoutReason.USER, uid ?: SuperappBridges.auth.getAuth().userId)
    }
}
