/*
 * Shows the ask-password prompt as a bottom sheet. createArguments stores the data under the key
 * that onViewCreated reads back. onViewCreated passes that data to the password view, focuses the
 * view and sets the toolbar icon. A show listener then forces the sheet fully expanded.
 */
package com.vk.auth.ui.password.askpassword

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.auth.client.Ids
import com.vk.auth.client.Layouts
import com.vk.auth.client.Styles
import com.vk.auth.ui.VkAuthBottomSheetFragment
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.ui.password.migrationpassword.VkcMigrationPasswordView
import com.vk.auth.utils.AuthIconDrawableFactory

internal class VkAskPasswordBottomSheetFragment : VkAuthBottomSheetFragment() {

    override val layoutId = Layouts.ask_password_bottom_sheet

    override fun getTheme() = Styles.ask_password_bottom_sheet_theme

    private lateinit var askPasswordData: VkAskPasswordData

    // Expands the bottom sheet as soon as the dialog is shown
    private fun setupShowListener() {
        dialog?.setOnShowListener { it ->
            val dialog = it as BottomSheetDialog
            // If the dialog has no bottom_sheet view, the sheet is left in its default state.
            dialog.findViewById<View>(Ids.bottom_sheet) ?: return@setOnShowListener
            val behavior = dialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base call comes first; the arguments must have been built with createArguments, or
        // the !! below throws.
        super.onViewCreated(view, savedInstanceState)

        askPasswordData = arguments?.getParcelable<VkAskPasswordData>("extra_extend_token_password_data")!!

        val toolbar = view.findViewById<VkAuthToolbar>(Ids.toolbar)
        toolbar.setPicture(AuthIconDrawableFactory.createIconDrawable(requireContext()))

        val askPasswordView = view.findViewById<VkcMigrationPasswordView>(Ids.vk_ask_pass_view)
        askPasswordView.setAskPasswordData(askPasswordData)
        askPasswordView.requestFocus()

        // Registered once the view exists; if dialog is null at this point, no listener is set.
        setupShowListener()
    }

    companion object VkAskPasswordBottomSheetCompanion {
        fun createArguments(extendTokenData: VkAskPasswordData): Bundle {
            // Capacity 1 matches the single parcelable stored.
            return Bundle(1).apply {
                putParcelable("extra_extend_token_password_data", extendTokenData)
            }
        }
    }
}
