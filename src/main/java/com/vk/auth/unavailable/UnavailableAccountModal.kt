package com.vk.auth.unavailable

import android.app.Activity
import com.vk.auth.base.RegistrationFunnelDismissTracker
import com.vk.auth.common.R
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.ext.ensureThemed

/**
 * Tells the user that the account of [phone] can't be signed in to here (the router's
 * onAccountUnavailable); [dismissTracker] reports the sheet to the registration funnel.
 */
class UnavailableAccountModal(
    private val phone: String,
    private val dismissTracker: RegistrationFunnelDismissTracker
) {

    fun show(activity: Activity) {
        // Declared first so the close listener can refer to the sheet being built.
        var bottomSheet: ModalBottomSheet? = null
        bottomSheet = ModalBottomSheet.Builder(activity, dismissTracker)
            .ensureThemed()
            .apply {
                setOnCloseListener { bottomSheet?.dismiss() }
                setTitle(R.string.auth_sdk_sign_in_unavailable)
            }
            .alignCenter()
            .setSubtitle(phone)
            .setPositiveButton(R.string.auth_sdk_close) { bottomSheet?.dismiss() }
            .show("UnavailableAccount")
    }
}
