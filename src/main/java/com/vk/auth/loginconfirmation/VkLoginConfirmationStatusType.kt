/*
 * Each constant packs the resource ids of one status into the five constructor values, so a screen
 * needs only the constant to draw the whole status. Three constants (SUCCESS_DENY and the two
 * errors) carry a subtitle, and six end with the done button.
 */
package com.vk.auth.loginconfirmation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.vk.auth.common.AuthColorIds
import com.vk.auth.common.AuthColors
import com.vk.auth.common.AuthStrings

/**
 * The outcome the login confirmation screen shows after the user allowed or denied a sign-in:
 * its icon with the palette color tinting it, title, optional subtitle and button text. The
 * button of an error status retries the action; every other button closes the status.
 */
enum class VkLoginConfirmationStatusType(
    @DrawableRes val iconResId: Int,
    val iconColorAttrId: Int,
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int?,
    @StringRes val buttonResId: Int,
) {
    /**
     * Same icon, tint, subtitle and button as ALREADY_ALLOWED; only the title tells the two apart.
     */
    SUCCESS_ALLOW(
        AuthColors.ic_selected_check,
        AuthColorIds.accent,
        AuthStrings.vk_login_confirmation_allowed_title,
        null,
        AuthStrings.vk_login_confirmation_done
    ),
    /**
     * The only success status with a subtitle; its icon and destructive tint match ALREADY_DENIED.
     */
    SUCCESS_DENY(
        AuthColors.ic_dismiss,
        AuthColorIds.destructive_color,
        AuthStrings.vk_login_confirmation_denied_title,
        AuthStrings.vk_login_confirmation_denied_subtitle,
        AuthStrings.vk_login_confirmation_done
    ),
    /**
     * The only status using the validation-required icon, tinted with the accent color.
     */
    ALREADY_CONFIRMED(
        AuthColors.ic_validation_required,
        AuthColorIds.accent,
        AuthStrings.vk_login_confirmation_already_confirmed_title,
        null,
        AuthStrings.vk_login_confirmation_done
    ),
    ALREADY_ALLOWED(
        AuthColors.ic_selected_check,
        AuthColorIds.accent,
        AuthStrings.vk_login_confirmation_already_allowed_title,
        null,
        AuthStrings.vk_login_confirmation_done
    ),
    /**
     * Differs from SUCCESS_DENY in its title and in having no subtitle.
     */
    ALREADY_DENIED(
        AuthColors.ic_dismiss,
        AuthColorIds.destructive_color,
        AuthStrings.vk_login_confirmation_already_denied_title,
        null,
        AuthStrings.vk_login_confirmation_done
    ),
    /**
     * ERROR_ALLOW and ERROR_DENY share everything except their titles.
     */
    ERROR_ALLOW(
        AuthColors.ic_load_error,
        AuthColorIds.load_error_icon_tint,
        AuthStrings.vk_login_confirmation_error_allow_title,
        AuthStrings.load_error_description,
        AuthStrings.access_error_action
    ),
    ERROR_DENY(
        AuthColors.ic_load_error,
        AuthColorIds.load_error_icon_tint,
        AuthStrings.vk_login_confirmation_error_deny_title,
        AuthStrings.load_error_description,
        AuthStrings.access_error_action
    ),
    /**
     * Uses the access-error icon and tint, not the load-error pair, yet keeps the done button.
     */
    UNKNOWN_CONFIRMATION(
        AuthColors.ic_access_error,
        AuthColorIds.access_error_icon_tint,
        AuthStrings.vk_login_confirmation_unknown_title,
        null,
        AuthStrings.vk_login_confirmation_done
    ),
}
