package com.vk.core.ui.bottomsheet

import android.view.View

/**
 * Handles clicks on the optional end title of the bottom sheet.
 */
private class EndTitleClickAction(
    private val sheet: BottomSheetImpl
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The clicked view argument is ignored; the listener always receives endTitle.
        sheet.endTitleListener?.invoke(sheet.endTitle)
    }
}
