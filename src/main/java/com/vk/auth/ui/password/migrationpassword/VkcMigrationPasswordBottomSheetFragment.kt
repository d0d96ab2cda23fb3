/*
 * Shows the migration password view in a bottom sheet that opens fully expanded at full height.
 * createArguments packs a VkAskPasswordData under a private key, and onViewCreated reads it back
 * and hands it to the view. The toolbar's back icon hides the keyboard and closes the dialog. The
 * arguments must come from createArguments before the fragment is shown, or onViewCreated fails.
 */
package com.vk.auth.ui.password.migrationpassword

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.auth.client.Ids
import com.vk.auth.client.Layouts
import com.vk.auth.client.Styles
import com.vk.auth.ui.VkAuthBottomSheetFragment
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.ui.password.askpassword.VkAskPasswordData
import com.vk.core.util.KeyboardUtils

internal class VkcMigrationPasswordBottomSheetFragment : VkAuthBottomSheetFragment() {

    private lateinit var askPasswordData: VkAskPasswordData

    override val layoutId: Int
        get() = Layouts.migration_password_sheet

    override fun getTheme(): Int {
        return Styles.migration_password_sheet_theme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Expansion waits for the show event, when the sheet container is part of the dialog's
        // view tree.
        dialog.setOnShowListener { di -> expandSheet(di) }
        return dialog
    }

    private fun expandSheet(di: DialogInterface) {
        val containerLayout = (di as BottomSheetDialog).findViewById<View>(Ids.bottom_sheet)
        // If no container is found, the sheet keeps its default height and state.
        if (containerLayout != null) {
            val behavior = BottomSheetBehavior.from(containerLayout)
            val layoutParams = containerLayout.layoutParams
            // The height is changed on the params and then assigned back, so the container takes
            // the new params before the state switches to expanded.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            containerLayout.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws a NullPointerException when the arguments are missing or hold no data
        // under the key.
        askPasswordData = arguments?.getParcelable<VkAskPasswordData>(EXTRA_EXTEND_TOKEN_PASSWORD_DATA)!!

        view.findViewById<VkcMigrationPasswordView>(Ids.vk_ask_pass_view).apply {
            setAskPasswordData(askPasswordData)
            // Focus is requested on the password view right after it receives its data.
            requestFocus()
        }


        view.findViewById<VkAuthToolbar>(Ids.toolbar)
            .apply { setNavigationIconVisible(true) }
            .setNavigationOnClickListener {
                // Hides the keyboard first, then dismisses the dialog if one exists.
                KeyboardUtils.hideKeyboard(it.context)
                dialog?.dismiss()
            }
    }

    companion object {

        /**
         * A capacity of one matches the single entry put into the bundle.
         */
        fun createArguments(extendTokenData: VkAskPasswordData) = Bundle(1).apply {
            putParcelable(EXTRA_EXTEND_TOKEN_PASSWORD_DATA, extendTokenData)
        }

        private val EXTRA_EXTEND_TOKEN_PASSWORD_DATA: String
            get() = "extra_extend_token_password_data"
    }
}
