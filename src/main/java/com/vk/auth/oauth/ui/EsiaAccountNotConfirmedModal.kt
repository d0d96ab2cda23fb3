/*
 * Shows a bottom sheet saying the Esia account is not confirmed, with a help link, a phone entry
 * action and a dismiss icon. When finishActivityOnDismiss is set, both the dismiss listener and
 * the help button finish the host activity. The positive button hands off to the router's phone
 * entry and does not finish the activity. Dismiss statistics go to a tracker for the external
 * invalid profile screen.
 */
package com.vk.auth.oauth.ui

import android.app.Activity
import android.net.Uri
import com.vk.auth.base.RegistrationFunnelDismissTracker
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthColors
import com.vk.auth.common.AuthStrings
import com.vk.auth.main.SignUpRouter
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.ext.ensureThemed

internal class EsiaAccountNotConfirmedModal(
    private val router: SignUpRouter
) {

    fun show(
        activity: Activity,
        finishActivityOnDismiss: Boolean
    ) {
        val headerColor = activity.getTintedDrawable(AuthColors.ic_esia_not_confirmed, AuthColorIds.esia_icon_tint)
        val iconColor = activity.getTintedDrawable(AuthColors.ic_dismiss, AuthColorIds.dismiss_icon_tint)
        val screenTracker = RegistrationFunnelDismissTracker(SchemeStatSak.EventScreen.EXTERNAL_INVALID_PROFILE, false)

        // Declared before the builder so the end icon's click lambda can capture it. It stays null
        // until show returns the sheet, and the safe call covers a click that comes before then.
        var modalView: ModalBottomSheet? = null
        modalView = ModalBottomSheet.Builder(activity, screenTracker)
            .ensureThemed()
            .setIcon(headerColor)
            .setEndIcon(iconColor)
            .setOnEndIconClickListener { modalView?.dismiss() }
            .setTitle(AuthStrings.esia_not_confirmed_title)
            .centerContent()
            .setOnDismissListener {
                if (finishActivityOnDismiss) {
                    activity.finish()
                }
            }
            .setMessage(activity.getString(AuthStrings.esia_not_confirmed_message))
            .setNeutralButton(AuthStrings.esia_not_confirmed_help) {
                // The help link and the activity finish both run on the same click, so the user
                // leaves the flow right after the link is opened.
                SuperappBridges.linksBridge.openLink(activity, Uri.parse("https://www.gosuslugi.ru/help/faq/login/2"))
                if (finishActivityOnDismiss) {
                    activity.finish()
                }
            }
            .setPositiveButton(AuthStrings.esia_not_confirmed_action) {
                router.openPhoneEntry()
            }
            .show("EsiaAccountNotConfirmed")
    }

    companion object
}
