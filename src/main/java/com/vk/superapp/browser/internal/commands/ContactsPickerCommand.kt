package com.vk.superapp.browser.internal.commands

import android.Manifest
import androidx.fragment.app.Fragment
import com.vk.permission.PermissionHelper
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

/**
 * Opens the system contact picker for the page (VKWebAppOpenContacts) once the user has let the
 * app read the contacts; a denial answers the page with USER_DENIED. The picked contact comes back
 * to [fragment] as the result of request code 21.
 */
class ContactsPickerCommand(val fragment: Fragment) : UiCommandHandler() {

    override fun execute(data: String?) {
        val activity = fragment.activity ?: run {
            bridge?.sendEventFailed(JsApiMethodType.OPEN_CONTACTS, VkAppsErrors.Client.UNKNOWN_ERROR)
            return
        }
        val permissions = arrayOf(Manifest.permission.READ_CONTACTS)
        PermissionHelper.requestPermissions(
            activity,
            permissions,
            permissions,
            activity.resources.getString(R.string.vk_apps_contacts_permission),
            0,
            ContactsPickerThreadAction(this),
            ContactsDeniedCallback(this)
        )
    }
}
