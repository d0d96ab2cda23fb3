/*
 * Function value that builds a new VkExtraValidationAuthActivityRouter for the given activity each
 * time it is invoked.
 */
package com.vk.auth.main

import androidx.fragment.app.FragmentActivity
import com.vk.auth.validation.VkExtraValidationAuthActivityRouter

internal object ExtraValidationRouterFactory :
    (FragmentActivity) -> VkExtraValidationAuthActivityRouter {

    override fun invoke(activity: FragmentActivity) = VkExtraValidationAuthActivityRouter(activity)
}
