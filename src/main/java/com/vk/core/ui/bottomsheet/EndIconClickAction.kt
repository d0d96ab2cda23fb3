package com.vk.core.ui.bottomsheet

import android.view.View

/**
 * Handles clicks on the optional end icon of the bottom sheet.
 */
private class EndIconClickAction(
    private val sheet: BottomSheetImpl
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The clicked view argument is ignored; the listener always receives ivEndIcon.
        sheet.endIconListener?.invoke(sheet.ivEndIcon)
    }
}
