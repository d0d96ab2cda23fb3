/*
 * Describes each screen of the verification flow as a fixed set of resources: title, subtitle,
 * image, an optional accent colour attribute, optional extra text, optional button text and the
 * statistics screen it reports. Stateless screens are objects, while screens that carry data are
 * data classes, so two instances with equal payloads compare equal. MigrationData is the per-field
 * row that the two data-change screens list.
 */
package com.vk.superapp.verification.account

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.vk.stat.sak.scheme.SchemeStatSak

/**
 * Enumeration of all available screen states to be displayed to user
 */
sealed class VerificationState(
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    @DrawableRes val imageRes: Int,
    @AttrRes val colorAttrRes: Int?,
    @StringRes val extraTextRes: Int? = null,
    @StringRes val buttonTextRes: Int? = null,
    val screen: SchemeStatSak.EventScreen
) {
    /**
     * No accent colour and no button text; the fifth positional argument is the extra text.
     */
    object OnboardingState : VerificationState(
        R.string.vk_account_verification_onboarding_title,
        R.string.vk_account_verification_onboarding_subtitle,
        VerificationIcons.onboarding,
        null,
        R.string.vk_account_verification_bottom_text,
        screen = SchemeStatSak.EventScreen.ONBOARDING_ESIA
    )

    /**
     * Same as OnboardingState but with the error subtitle and a retry-verification button; both
     * report the same statistics screen.
     */
    object OnboardingRetryState : VerificationState(
        R.string.vk_account_verification_onboarding_title,
        R.string.vk_account_verification_onboarding_subtitle_error,
        VerificationIcons.onboarding,
        null,
        R.string.vk_account_verification_bottom_text,
        R.string.vk_retry_verification,
        screen = SchemeStatSak.EventScreen.ONBOARDING_ESIA
    )

    /**
     * Named arguments skip extraTextRes, leaving it null, and set only a retry button.
     */
    object EsiaConnectionErrorState : VerificationState(
        R.string.vk_account_verification_esia_error_title,
        R.string.vk_account_verification_esia_error_subtitle,
        VerificationIcons.warning,
        R.attr.vk_ui_accent_orange,
        buttonTextRes = R.string.vk_action_retry,
        screen = SchemeStatSak.EventScreen.ERROR_CONNECTION_TO_ESIA
    )

    /**
     * Carries both account names for display and shows extra text and a continue button.
     */
    data class ConnectRequest(val vkidAccountName: String, val esiaAccountName: String) :
        VerificationState(
            R.string.vk_account_verification_share_data_title,
            R.string.vk_account_verification_share_data_subtitle,
            VerificationIcons.connect,
            R.attr.vk_ui_accent_green,
            R.string.vk_account_verification_share_data_bottom_text,
            R.string.vk_action_continue,
            screen = SchemeStatSak.EventScreen.CONNECT_ACCOUNTS_VKID_ESIA_START
        )

    /**
     * Lists the differing fields and offers a sync-profile button.
     */
    data class DataNotMatch(val migrationItems: List<MigrationData>) : VerificationState(
        R.string.vk_account_verification_data_differ_title,
        R.string.vk_account_verification_data_differ_subtitle,
        VerificationIcons.warning,
        R.attr.vk_account_verification_data_change_accent,
        R.string.vk_account_verification_review_switch_blur,
        R.string.vk_sync_profile,
        screen = SchemeStatSak.EventScreen.REQUEST_SYNCHRONIZE_DATA_VKID_ESIA
    )

    /**
     * Same colour and statistics screen as DataNotMatch but without button text, so buttonTextRes
     * stays null; the two states cannot be told apart by their reported screen.
     */
    data class DataWillChange(val migrationItems: List<MigrationData>) : VerificationState(
        R.string.vk_account_verification_data_will_change,
        R.string.vk_account_verification_data_will_change_subtitle,
        VerificationIcons.warning,
        R.attr.vk_account_verification_data_change_accent,
        R.string.vk_account_verification_review_switch_blur,
        screen = SchemeStatSak.EventScreen.REQUEST_SYNCHRONIZE_DATA_VKID_ESIA
    )

    /**
     * Uses the retry action as button text and the another-account string as extra text.
     */
    object EsiaLinkedToAnotherState : VerificationState(
        R.string.vk_account_verification_esia_linked_to_another_title,
        R.string.vk_account_verification_esia_linked_to_another_subtitle,
        VerificationIcons.error,
        R.attr.vk_ui_accent_orange,
        R.string.vk_account_verification_another_account,
        R.string.vk_action_retry,
        screen = SchemeStatSak.EventScreen.ESIA_LINKED_TO_ANOTHER_VKID
    )

    /**
     * Here the retry-verification string is the extra text, not the button text as in
     * OnboardingRetryState.
     */
    object EsiaNotVerifiedState : VerificationState(
        R.string.vk_account_verification_esia_not_verified_title,
        R.string.vk_account_verification_esia_not_verified_subtitle,
        VerificationIcons.error,
        R.attr.vk_ui_accent_orange,
        R.string.vk_retry_verification,
        R.string.vk_action_retry,
        screen = SchemeStatSak.EventScreen.ESIA_NOT_VERIFIED
    )

    /**
     * Neither success state has button text; they differ only in text resources and statistics
     * screen.
     */
    object ConnectSuccessState : VerificationState(
        R.string.vk_account_verification_success_title,
        R.string.vk_account_verification_success_subtitle,
        VerificationIcons.success,
        R.attr.vk_account_verification_success_accent,
        R.string.vk_account_verification_bottom_text,
        screen = SchemeStatSak.EventScreen.CONNECT_ACCOUNTS_VKID_ESIA_SUCCESS
    )

    object AuthActivatedSuccessState : VerificationState(
        R.string.vk_account_verification_success_title_auth_activation,
        R.string.vk_account_verification_success_subtitle_auth_activation,
        VerificationIcons.success,
        R.attr.vk_account_verification_success_accent,
        R.string.vk_account_verification_to_profile,
        screen = SchemeStatSak.EventScreen.ESIA_AUTH_ACTIVATED_SUCCESS
    )

    /**
     * One field row that pairs the old and new values as non-null strings; MigrationItemsBuilder
     * supplies an empty newValue when the new side is null and fills statsName with keys such as
     * first_name or dob.
     */
    data class MigrationData(
        val oldValue: String,
        @StringRes val defaultOldValueResId: Int,
        val newValue: String,
        val statsName: String,
    )
}
