package com.vk.superapp.verification.account

/**
 * Resource ids that callers read as `LayoutRes.name` (layouts): each field is the R field of the
 * resource named after it.
 */
object LayoutRes {
    const val verificationAccount = R.layout.verification_account
    const val migrationItem = R.layout.verification_account_migration_item
}
