/*
 * Declares the screen's actions: allow, deny, reload and reacting to a chosen status.
 */
package com.vk.auth.loginconfirmation

import com.vk.auth.base.AuthPresenter

internal interface LoginConfirmationPresenter : AuthPresenter<LoginConfirmationView> {

    fun allow()

    fun deny()

    fun reload()

    fun handleStatusType(statusType: VkLoginConfirmationStatusType)
}
