package com.vk.auth.main

import androidx.fragment.app.Fragment
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.auth.ui.password.askpassword.VkAskPasswordData
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo

/**
 * The router of the client auth activity ([VkClientAuthActivity]): the sign-up routes and the
 * screens only the client flow opens (password sheets, an existing profile, the avatar picker).
 */
interface VkClientAuthRouter : SignUpRouter {

    /** Opens the password sheet that [askPasswordData] asks for. */
    fun openAskPassword(askPasswordData: VkAskPasswordData)

    /** Goes back one screen; with no earlier screen the activity closes. */
    fun goBack()

    /** Shows the password screen for [askPasswordData]. */
    fun onPasswordRequired(askPasswordData: VkAskPasswordData)

    /** Shows the profile a phone already belongs to. */
    fun onExistingProfileFound(data: VkExistingProfileScreenData)

    /**
     * Tells that the account of [authProfileInfo] with [phone] can't be used ([restrictedSubject]
     * says why).
     */
    fun onAccountUnavailable(authProfileInfo: VkAuthProfileInfo, phone: String, restrictedSubject: String)

    /** Tells that the account can't be moved over. */
    fun showMigrationUnavailable()

    /**
     * Lets the router take over an auth request of session [sid]; true when it did, and the
     * caller goes on with its own handling otherwise.
     */
    fun handleAuthRequest(askPassword: Boolean, sid: String): Boolean

    /**
     * Starts picking an avatar for [fragment]; the picked image comes back to it under
     * [requestCode]. [enableDelete] also offers to remove the current one.
     */
    fun openAvatarPicker(fragment: Fragment, requestCode: Int, enableDelete: Boolean)

    /** Closes the dialogs the screens show. */
    fun dismissDialogs()
}
