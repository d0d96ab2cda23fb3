/*
 * Declares what a phone validation view must provide: validation, skip, blocked, success and
 * support screens, a post-validation hook, next-step routing and hiding progress.
 */
package com.vk.auth.validation.internal

import com.vk.auth.commonerror.CommonApiErrorHandler
import com.vk.auth.validation.VkValidatePhoneInfo

interface PhoneValidationView2 : CommonApiErrorHandler {

    fun showValidationScreen(metaInfo: ValidationDialogMetaInfo)

    fun showSkipScreen(metaInfo: ValidationDialogMetaInfo)

    fun showBlockedScreen(metaInfo: ValidationDialogMetaInfo)

    fun showValidationSuccess(metaInfo: ValidationDialogMetaInfo)

    fun showSupportScreen(metaInfo: ValidationDialogMetaInfo)

    fun onPhoneValidated(result: VkValidatePhoneInfo, notifyUser: Boolean)

    fun routeToNextStep(isAuth: Boolean, appId: Long?, notifyUser: Boolean)

    fun hideProgress()
}
