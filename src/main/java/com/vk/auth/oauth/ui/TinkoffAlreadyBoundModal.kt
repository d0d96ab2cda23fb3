/*
 * Shows the Tinkoff version of the already-bound bottom sheet, with a tinted icon, banner, title
 * and subtitle. Choosing another number records the Tinkoff funnel event and opens phone entry.
 * Asking for help opens support with a Dismissed reason. A RegistrationFunnelDismissTracker tied
 * to the phone alert screen is handed to the sheet builder.
 */
package com.vk.auth.oauth.ui

import android.app.Activity
import com.vk.auth.base.RegistrationFunnelDismissTracker
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthColors
import com.vk.auth.common.AuthStrings
import com.vk.auth.main.SignUpRouter
import com.vk.auth.main.SupportReason
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.ext.ensureThemed

class TinkoffAlreadyBoundModal(
    private val router: SignUpRouter
) {

    fun show(activity: Activity) {
        val icon = activity.getTintedDrawable(AuthColors.auth_already_bound_icon, AuthColorIds.auth_icon_tint)
        val banner = activity.getTintedDrawable(AuthColors.auth_already_bound_banner, AuthColorIds.auth_banner_tint)

        // This variable holds the built sheet for the close listener. It is assigned only after
        // show() returns, so before then the listener's safe call finds null and skips dismiss.
        var bottomSheet: ModalBottomSheet? = null
        bottomSheet = ModalBottomSheet.Builder(activity, RegistrationFunnelDismissTracker(SchemeStatSak.EventScreen.ALERT_AUTH_PHONE, false))
            .ensureThemed()
            .setIcon(icon)
            .apply {
                setBannerIcon(banner)
                setOnCloseListener { bottomSheet?.dismiss() }
                setTitle(AuthStrings.auth_tinkoff_already_bound_title)
            }
            .alignCenter()
            .setSubtitle(activity.getString(AuthStrings.auth_tinkoff_already_bound_subtitle))
            .setPositiveButton(AuthStrings.auth_another_number) {
                RegistrationFunnel.trackTinkoffNewNumber()
                router.openPhoneEntry()
            }
            .setNegativeButton(AuthStrings.auth_get_support) {
                router.openSupport(SupportReason.Dismissed(true, ""))
            }
            .show("TinkoffVkIDAlreadyBound")
    }
}
