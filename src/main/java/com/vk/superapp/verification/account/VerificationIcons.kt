package com.vk.superapp.verification.account

/**
 * Resource ids that callers read as `VerificationIcons.name` (drawables): each field is the R field of the
 * resource named after it.
 */
object VerificationIcons {
    const val connect = R.drawable.connect
    const val error = R.drawable.error
    const val onboarding = R.drawable.onboarding
    const val success = R.drawable.success
    const val warning = R.drawable.warning
}
