package com.vk.superapp.ui

/**
 * Resource ids that callers read as `BottomSheetStyles.name` (styles): each field is the R field of the
 * resource named after it.
 */
object BottomSheetStyles {
    const val DEFAULT = R.style.bottom_sheet_styles_default
}
