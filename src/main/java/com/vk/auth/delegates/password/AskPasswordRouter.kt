/*
 * Abstracts how the ask-password screen is shown for given password data.
 */
package com.vk.auth.delegates.password

import com.vk.auth.ui.password.askpassword.VkAskPasswordData

internal interface AskPasswordRouter {

    fun showAskPassword(data: VkAskPasswordData)
}
