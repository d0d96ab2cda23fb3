package com.vk.superapp.ui

/**
 * Resource ids that callers read as `DateStrings.name` (strings): each field is the R field of the
 * resource named after it.
 */
object DateStrings {
    const val fullDate = R.string.full_date
    const val relativeDate = R.string.relative_date
}
