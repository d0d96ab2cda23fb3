/*
 * Handles a tap on a gender item: it reports the pick through the chooser, then dismisses the
 * chooser's sheet and clears the stored reference.
 */
package com.vk.auth.entername

import android.view.View
import com.vk.core.ui.adapter.ModalAdapter
import com.vk.core.ui.bottomsheet.MenuBottomSheetAction

internal class GenderSelectionListener(
    private val chooser: GenderChooser
) : ModalAdapter.OnItemClickListener<MenuBottomSheetAction> {

    override fun onItemClick(view: View, item: MenuBottomSheetAction, position: Int) {
        chooser.notifyGenderSelected(item)
        chooser.bottomSheet?.dismiss()
        chooser.bottomSheet = null
    }

}
