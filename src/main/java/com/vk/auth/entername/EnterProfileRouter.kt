/*
 * Extends the profile presenter with navigation: opening a fragment, closing the screen and
 * reacting to a gender pick.
 */
package com.vk.auth.entername

import androidx.fragment.app.Fragment
import com.vk.auth.base.AuthPresenter
import com.vk.superapp.core.api.models.VkGender

internal interface EnterProfileRouter : AuthPresenter<EnterProfileView> {
    fun openFragment(fragment: Fragment)
    fun closeScreen()
    fun onGenderClicked(clickedGender: VkGender)
}
