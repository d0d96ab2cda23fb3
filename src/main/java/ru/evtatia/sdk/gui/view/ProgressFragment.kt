package ru.evtatia.sdk.gui.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentManager
import ru.evtatia.sdk.gui.base.BaseNoTitleDialogFragment

/**
 * Full-screen progress overlay: a round indeterminate progress bar over the screen that the user
 * cannot dismiss. At most one is shown per FragmentManager, found by its tag; it is shown and
 * hidden only through the companion.
 */
class ProgressFragment : BaseNoTitleDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the calls in the companion close the overlay: back press and outside taps do not.
        isCancelable = false
        val themeResId = arguments?.getInt(ARGUMENT_THEME) ?: 0
        if (themeResId != 0) setStyle(STYLE_NO_TITLE, themeResId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A layout passed to the companion's b replaces the plain progress bar.
        val layoutResId = arguments?.getInt(ARGUMENT_LAYOUT) ?: 0
        if (layoutResId != 0) return inflater.inflate(layoutResId, container, false)
        return FrameLayout(inflater.context).apply {
            addView(
                ProgressBar(inflater.context),
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is sized here because it is not laid out yet in onCreateView.
        val overContent = arguments?.getBoolean(ARGUMENT_OVER_CONTENT, true) ?: true
        dialog?.window?.apply {
            if (overContent) {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            } else {
                // Hides the screen below behind the theme's window background.
                val attributes = context.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground))
                setBackgroundDrawable(attributes.getDrawable(0) ?: ColorDrawable(Color.TRANSPARENT))
                attributes.recycle()
            }
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    companion object d {
        private const val TAG = "ProgressFragment"
        private const val ARGUMENT_THEME = "theme"
        private const val ARGUMENT_LAYOUT = "layout"
        private const val ARGUMENT_OVER_CONTENT = "overContent"

        /**
         * Shows the overlay unless one is already attached to [manager]. A non-zero [themeResId]
         * styles its dialog.
         */
        @JvmStatic
        @JvmOverloads
        fun show(manager: FragmentManager, @StyleRes themeResId: Int = 0) {
            if (manager.findFragmentByTag(TAG) != null) return
            ProgressFragment().apply {
                arguments = Bundle().apply { putInt(ARGUMENT_THEME, themeResId) }
                show(manager, TAG)
            }
            // Committed at once, so a hide right after this call finds the overlay.
            manager.executePendingTransactions()
        }

        /**
         * Removes the overlay from [manager], if one is attached. State loss is allowed, so this
         * also works after onSaveInstanceState.
         */
        @JvmStatic
        fun hide(manager: FragmentManager) {
            (manager.findFragmentByTag(TAG) as? ProgressFragment)?.dismissAllowingStateLoss()
        }

        /**
         * Shows the overlay, styled by [themeResId], unless one is already attached to [manager]. A non-zero
         * [layoutResId] is shown in place of the plain progress bar. With [overContent] the screen below stays
         * visible through the overlay; without it the overlay covers the screen with the theme's window background.
         */
        @JvmStatic
        fun b(manager: FragmentManager, @StyleRes themeResId: Int, @LayoutRes layoutResId: Int, overContent: Boolean) {
            if (manager.findFragmentByTag(TAG) != null) return
            ProgressFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGUMENT_THEME, themeResId)
                    putInt(ARGUMENT_LAYOUT, layoutResId)
                    putBoolean(ARGUMENT_OVER_CONTENT, overContent)
                }
                show(manager, TAG)
            }
            // Committed at once, so a hide right after this call finds the overlay.
            manager.executePendingTransactions()
        }

        /** Same as [hide] (shrunk name). */
        @JvmStatic
        fun a(manager: FragmentManager) = hide(manager)

        /** Same as [show] (shrunk name). */
        @JvmStatic
        @JvmOverloads
        fun d(manager: FragmentManager, @StyleRes themeResId: Int = 0) = show(manager, themeResId)

        /** Same as [show] without a theme (shrunk name). */
        @JvmStatic
        fun f(manager: FragmentManager) = show(manager)
    }
}
