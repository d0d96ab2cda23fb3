package com.vk.superapp.ui

/**
 * String-array ids of the month names, January first, that callers read as `MonthNames.name`:
 * [LONG] the full names, [SHORT] the short ones.
 */
object MonthNames {
    const val LONG = R.array.month_names
    const val SHORT = R.array.month_names_short
}
