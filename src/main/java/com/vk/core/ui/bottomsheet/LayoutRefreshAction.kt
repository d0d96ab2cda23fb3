package com.vk.core.ui.bottomsheet

/**
 * Internal action used to recompute bottom sheet height.
 */
private class LayoutRefreshAction(
    private val sheet: BottomSheetImpl
) : () -> Unit {

    override fun invoke() {
        if (!sheet.isHidden) {
            // Hiding happens first, only when the sheet is shown and allowed to hide.
            if (sheet.canHide) {
                sheet.hide()
            }
        }
        // Max height is applied before snap height; keep this order.
        sheet.applyHeight(sheet.maxHeight())
        sheet.applyHeight(sheet.snapHeight())
    }
}
