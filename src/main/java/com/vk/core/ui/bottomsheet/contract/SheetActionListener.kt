package com.vk.core.ui.bottomsheet.contract

import com.vk.core.ui.bottomsheet.ModalBottomSheet

/**
 * A listener that receives a [ModalBottomSheet].
 */
fun interface SheetActionListener {
    /**
     * Called with the sheet the action applies to.
     */
    fun onSheetAction(bottomSheet: ModalBottomSheet)
}
