package com.vk.auth.ui.odnoklassniki

import com.vk.superapp.api.dto.auth.FlowType

/**
 * What the migration screen shows: the user that came through silent auth, the accounts found for
 * the token and, once they are loaded, the sid, flow type and masked phone of the answer.
 */
data class OdnoklassnikiState(
    val passedUserInfo: VkcMigrationUserInfo,
    val userList: List<UserInfo>,
    val sid: String?,
    val flowType: FlowType?,
    val sakToken: String,
    val maskedPhone: String?
)
