/*
 * Shows a bottom sheet saying the Esia account is already bound to another account, and lets the
 * user choose how to continue with the given auth state. The class itself serves as the
 * activity-backed auth view for an AlreadyBoundAuthPresenter, which show attaches before it builds
 * the sheet. Both buttons pass the same auth state to that presenter and differ only in the
 * boolean flag.
 */
package com.vk.auth.oauth.ui

import android.app.Activity
import com.vk.auth.base.ActivityAuthView
import com.vk.auth.base.RegistrationFunnelDismissTracker
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthColors
import com.vk.auth.common.AuthStrings
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.ext.ensureThemed

/**
 * Модальное окно для ситуации когда Есиа уже привязана к другому аккаунту
 */
internal class EsiaAlreadyBoundModal(
    private val authState: VkAuthState,
    activity: Activity
) : ActivityAuthView(activity) {

    private val activity: Activity = activity
    private val presenter = AlreadyBoundAuthPresenter()

    fun show() {
        val headerColor = activity.getTintedDrawable(AuthColors.ic_esia_already_bound, AuthColorIds.esia_icon_tint)
        val iconColor = activity.getTintedDrawable(AuthColors.ic_dismiss, AuthColorIds.dismiss_icon_tint)
        val screenTracker = RegistrationFunnelDismissTracker(SchemeStatSak.EventScreen.ALERT_AUTH_PHONE, false)
        // The presenter has to be attached before any button can be pressed, because both button
        // handlers call it.
        presenter.attachView(this)

        // Declared first so the end icon lambda can dismiss the sheet once show has returned it.
        var modalView: ModalBottomSheet? = null
        modalView = ModalBottomSheet.Builder(activity, screenTracker)
            .ensureThemed()
            .setIcon(headerColor)
            .setEndIcon(iconColor)
            .setOnEndIconClickListener { modalView?.dismiss() }
            .setTitle(AuthStrings.esia_already_bound_title)
            .centerContent()
            .setMessage(activity.getString(AuthStrings.esia_already_bound_message))
            .setPositiveButton(AuthStrings.esia_already_bound_positive) {
                presenter.applyAuthState(authState, true)
            }
            .setNegativeButton(AuthStrings.esia_already_bound_negative) {
                presenter.applyAuthState(authState, false)
            }
            .show("EsiaAlreadyBoundModal")
    }

    companion object
}
