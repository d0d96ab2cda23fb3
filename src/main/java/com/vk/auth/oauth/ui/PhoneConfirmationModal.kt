/*
 * Shows a bottom sheet asking the user to confirm a phone number, shown masked in the title, or to
 * change it. Each call to show creates a new PhoneConfirmationPresenter for the given sid and
 * phone. That presenter supplies the dismiss tracker and handles both buttons: confirm starts
 * validation and change opens phone entry. When finishActivityOnDismiss is set, dismissing the
 * sheet finishes the activity.
 */
package com.vk.auth.oauth.ui

import android.app.Activity
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthColors
import com.vk.auth.common.AuthStrings
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.superapp.ext.ensureThemed

/**
 * Модальное окно для подтверждения номера телефона
 */
internal class PhoneConfirmationModal(
    private val phone: String,
    private val sid: String
) {

    fun show(
        activity: Activity,
        finishActivityOnDismiss: Boolean
    ) {
        val presenter = PhoneConfirmationPresenter(sid, phone, activity)
        val headerColor = activity.getTintedDrawable(AuthColors.ic_phone_confirmation, AuthColorIds.phone_icon_tint)
        val iconColor = activity.getTintedDrawable(AuthColors.ic_dismiss, AuthColorIds.dismiss_icon_tint)
        val maskedPhone = VkPhoneFormatUtils.maskWithMiddleDots(phone)

        // Declared before the builder so the end icon lambda can capture the sheet that show
        // returns.
        var modalView: ModalBottomSheet? = null
        modalView = ModalBottomSheet.Builder(activity, presenter.getAskNumberParams())
            .ensureThemed()
            .setIcon(headerColor)
            .setEndIcon(iconColor)
            .setOnDismissListener {
                if (finishActivityOnDismiss) {
                    activity.finish()
                }
            }
            .setOnEndIconClickListener { modalView?.dismiss() }
            .setTitle(activity.getString(AuthStrings.phone_confirmation_title, maskedPhone))
            .centerContent()
            .setMessage(activity.getString(AuthStrings.phone_confirmation_message))
            .setPositiveButton(AuthStrings.phone_confirmation_confirm) {
                presenter.openPhoneValidationScreen()
            }
            .setNegativeButton(AuthStrings.phone_confirmation_change) {
                presenter.openEnterPhoneScreen()
            }
            .show("PhoneConfirmation")
    }

}
