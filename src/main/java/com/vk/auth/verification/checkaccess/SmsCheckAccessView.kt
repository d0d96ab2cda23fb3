/*
 * Adds onSuccess, which the presenter calls after the access check passes.
 */
package com.vk.auth.verification.checkaccess

import com.vk.auth.verification.base.BaseCheckView

interface SmsCheckAccessView : BaseCheckView {

    fun onSuccess()
}
