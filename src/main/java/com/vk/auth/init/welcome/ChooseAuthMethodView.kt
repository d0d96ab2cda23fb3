/*
 * Lets the presenter give the screen the OAuth services to show.
 */
package com.vk.auth.init.welcome

import com.vk.auth.base.AuthView
import com.vk.auth.oauth.VkOAuthService

internal interface ChooseAuthMethodView : AuthView {
    fun setOAuthServices(services: List<VkOAuthService>)
}
