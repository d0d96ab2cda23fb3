package com.vk.superapp.verification.account

/**
 * Resource ids that callers read as `ThemeRes.name` (styles): each field is the R field of the
 * resource named after it.
 */
object ThemeRes {
    const val verificationAccount = R.style.verification_account
}
