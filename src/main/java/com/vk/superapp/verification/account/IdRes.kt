package com.vk.superapp.verification.account

/**
 * Resource ids that callers read as `IdRes.name` (view ids): each field is the R field of the
 * resource named after it.
 */
object IdRes {
    const val bottomSheet = R.id.bottom_sheet
    const val toolbar = R.id.toolbar
    const val verificationAccountIcon = R.id.verification_account_icon
    const val verificationAccountPrimaryButton = R.id.verification_account_primary_button
    const val verificationAccountProgressBar = R.id.verification_account_progress_bar
    const val verificationAccountRecyclerView = R.id.verification_account_recycler_view
    const val verificationAccountSecondaryButton = R.id.verification_account_secondary_button
    const val verificationAccountSubtitle = R.id.verification_account_subtitle
    const val verificationAccountTitle = R.id.verification_account_title
}
