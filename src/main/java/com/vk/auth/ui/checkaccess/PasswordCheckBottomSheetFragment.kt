/*
 * Bottom-sheet form of the password check screen, built on the base password check fragment with
 * its own layout. newInstance stores the init structure in the arguments under "structure". After
 * the base view setup runs, it wires the exit icon and the forgot-password link, and resizes the
 * error image and the retry button. The exit icon closes the sheet itself, while forgot-password
 * is passed on to the presenter.
 */
package com.vk.auth.ui.checkaccess

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.vk.auth.common.AuthLayouts
import com.vk.auth.common.AuthViewIds
import com.vk.auth.ui.VkAuthTextView
import com.vk.core.extensions.setTopMargin
import com.vk.core.util.KeyboardUtils
import com.vk.core.util.Screen

class PasswordCheckBottomSheetFragment : BasePasswordCheckFragment() {

    companion object {
        private val topOffset = Screen.dp(0)
        private val toolbarHeight = Screen.dp(44)

        /**
         * The Bundle is sized for a single entry, the parcelable structure.
         */
        fun newInstance(structure: PasswordCheckInitStructure): PasswordCheckBottomSheetFragment {
            return PasswordCheckBottomSheetFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelable("structure", structure)
                }
            }
        }
    }

    override val layoutId: Int
        get() = AuthLayouts.password_check_bottom_sheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<VkAuthTextView>(AuthViewIds.toolbar_title)
        view.findViewById<View>(AuthViewIds.divider)

        view.findViewById<ImageView>(AuthViewIds.password_navigation_icon)
            .setOnClickListener(::onExitIconClicked)
        view.findViewById<VkAuthTextView>(AuthViewIds.forget_password)
            .setOnClickListener(::onForgetPasswordClicked)
        // topOffset is 0 dp, so this sets the error image's top margin to zero.
        errorImage.setTopMargin(topOffset)
        // Assigning a new params object makes the retry button full width and 44 dp tall, and
        // drops any margins it had before.
        retryBtn.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            toolbarHeight
        )
    }

    private fun onExitIconClicked(view: View) {
        // The keyboard is hidden before dismissing. If no dialog is attached, dismiss is skipped
        // through the safe call.
        KeyboardUtils.hideKeyboard(view.context)
        dialog?.dismiss()
    }

    private fun onForgetPasswordClicked(view: View) {
        presenter.onForgetPasswordClick()
    }
}
