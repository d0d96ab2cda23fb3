package com.vk.superapp.ui

import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Closes a bottom sheet's [fragment] once the user has swiped its sheet away (hidden state), or
 * its [dialog] when the fragment is no longer added.
 */
internal class BottomSheetHider(
    private val fragment: DialogFragment,
    private val dialog: Dialog,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState != BottomSheetBehavior.STATE_HIDDEN) return
        if (fragment.isAdded) {
            fragment.dismissAllowingStateLoss()
        } else {
            dialog.dismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
