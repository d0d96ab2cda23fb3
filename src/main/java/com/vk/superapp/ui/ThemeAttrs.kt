package com.vk.superapp.ui

/**
 * Resource ids that callers read as `ThemeAttrs.name` (theme attributes): each field is the R field of the
 * resource named after it.
 */
object ThemeAttrs {
    const val borderColor = R.attr.borderColor
    const val rippleColor = R.attr.rippleColor
    const val themeFlag = R.attr.themeFlag
}
