/*
 * Content state of the auth modal. InitialState carries nothing. Normal holds the user, the auth
 * code and id, the info rows, and an optional domain, browser and app id.
 */
package com.vk.auth.modal.base

sealed class ModalAuthState {
    object InitialState : ModalAuthState()

    data class Normal(
            val userName: String?,
            val userAvatar: String?,
            val userPhone: String,
            val infoScopeList: List<InfoCell>,
            val authCode: String,
            val authId: String,
            val authDomain: String?,
            val browserName: String?,
            val appId: Int?
    ) : ModalAuthState()
}
