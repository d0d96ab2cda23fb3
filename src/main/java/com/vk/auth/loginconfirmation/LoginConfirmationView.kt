/*
 * Declares what a presenter can draw: user info, detail rows, progress for loading, allowing and
 * denying, a placeholder, a load error and a final status.
 */
package com.vk.auth.loginconfirmation

import com.vk.auth.base.AuthView

internal interface LoginConfirmationView : AuthView {

    fun showUserInfo(avatarUrl: String?, username: String, city: String?)

    fun showInfoItems(infoItems: List<InfoItem>)

    fun showAllowProgress()

    fun showDenyProgress()

    fun clearError()

    fun hideProgress()

    fun showProgress()

    fun showPlaceholder()

    fun showLoadError()

    fun showStatus(statusType: VkLoginConfirmationStatusType)
}
