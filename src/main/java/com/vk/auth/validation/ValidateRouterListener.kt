/*
 * Callback contract for validation routing outcomes: additional sign-up, validate router, skip,
 * ban, required email or passport, with one method per outcome and only onSkipped carrying no
 * data.
 */
package com.vk.auth.validation

import com.vk.auth.screendata.VkEmailRequiredData
import com.vk.auth.signup.VkAdditionalSignUpData

interface ValidateRouterListener {

    fun onAdditionalSignUp(data: VkAdditionalSignUpData)

    fun onValidateRouter(info: VkValidateRouterInfo)

    fun onSkipped()

    fun onBanRouter(info: VkBanRouterInfo)

    fun onEmailRequired(info: VkEmailRequiredData)

    fun onPassportRouter(info: VkPassportRouterInfo)
}
