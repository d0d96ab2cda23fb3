/*
 * Single-method callback that receives VkValidatePhoneRouterInfo for phone-validation routing.
 */
package com.vk.auth.validation

import com.vk.auth.VkValidatePhoneRouterInfo

interface PhoneRouterListener {

    fun onRouterInfo(data: VkValidatePhoneRouterInfo)
}
