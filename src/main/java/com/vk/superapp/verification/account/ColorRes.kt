package com.vk.superapp.verification.account

/**
 * Resource ids that callers read as `ColorRes.name` (colors): each field is the R field of the
 * resource named after it.
 */
object ColorRes {
    const val iconTint = R.color.icon_tint
}
