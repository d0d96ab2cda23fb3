package com.vk.superapp.verification.account

/**
 * Resource ids that callers read as `StringRes.name` (strings): each field is the R field of the
 * resource named after it.
 */
object StringRes {
    const val connectRequestFormat = R.string.connect_request_format
    const val errorTitle = R.string.error_title
    const val okButton = R.string.ok_button
}
