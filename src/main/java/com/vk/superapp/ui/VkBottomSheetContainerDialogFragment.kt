/*
 * Hosts a content fragment from createContentFragment inside a rounded inner container of a bottom
 * sheet dialog. Width is limited to MIN_WIDTH on resume and on configuration change. Tablets get a
 * transparent sheet background, rounded top and bottom corners, a height cap and bottom padding,
 * while phones peek at 70% of screen height. When the fragment is recreated from saved state, the
 * dialog is not set up and is dismissed 100 ms later.
 */
package com.vk.superapp.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vk.core.util.Screen
import com.vk.superapp.bridges.SuperappBridges
import kotlin.math.roundToInt

/**
 * Passed to Screen.dp to form MAX_HEIGHT below.
 */
private const val MIN_HEIGHT = 600

abstract class VkBottomSheetContainerDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private val MAX_HEIGHT = Screen.dp(MIN_HEIGHT)
        private val MIN_WIDTH = Screen.dp(480)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Width is the smaller of screen width and MIN_WIDTH. A screen narrower than MIN_WIDTH
        // uses its full width, and the window fills the height.
        val width = if (Screen.width() < MIN_WIDTH) Screen.width() else MIN_WIDTH
        requireNotNull(requireDialog().window).setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the dialog created later in onCreateDialog
        // uses it.
        setStyle(STYLE_NORMAL, R.style.VkuiLightTheme_BottomSheetStyle)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // On recreation the dialog is returned without a show listener, and it is dismissed after
        // 100 ms; dismissAllowingStateLoss avoids failing if state has already been saved.
        if (savedInstanceState != null) {
            Handler(Looper.getMainLooper()).postDelayed({
                dismissAllowingStateLoss()
            }, 100)

            return dialog
        }

        // Turning off outline clipping lets drawing extend past the decor view's outline.
        dialog.window?.decorView?.clipToOutline = false
        dialog.setOnShowListener { dialog: DialogInterface ->
            val context: Context = context ?: return@setOnShowListener
            val isTablet = Screen.isTablet(context)
            val bottomSheetDialog: BottomSheetDialog = dialog as? BottomSheetDialog ?: return@setOnShowListener
            val bottomSheetInternal: View = bottomSheetDialog.findViewById(R.id.design_bottom_sheet) ?: return@setOnShowListener
            if (isTablet) {
                bottomSheetInternal.background = ColorDrawable(Color.TRANSPARENT)
            }
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal)
            // Tablets peek at the full display height. Phones peek at 70% of Screen.height(), so a
            // height of 2000 px gives 1400 px.
            behaviour.peekHeight = if (isTablet) {
                Screen.displayHeight()
            } else {
                (Screen.height() * 0.7f).roundToInt()
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.vk_superapp_bottom_sheet_container, container, false)
        val innerContainer = view.findViewById<View>(R.id.vk_superapp_bottom_sheet_inner_container) as VkRoundedTopFrameLayout
        val isTablet = Screen.isTablet(context)
        if (isTablet) {
            innerContainer.setSides(setOf(VkRoundedTopDelegate.CornerSide.BOTTOM, VkRoundedTopDelegate.CornerSide.TOP))
            // The inner container is capped at MAX_HEIGHT only when the display is taller than
            // that.
            if (Screen.displayHeight() > MAX_HEIGHT) {
                val layoutParams = innerContainer.layoutParams
                layoutParams.height = MAX_HEIGHT
                innerContainer.layoutParams = layoutParams
            }
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, Screen.dp(24))
        } else {
            innerContainer.setSides(setOf(VkRoundedTopDelegate.CornerSide.TOP))
            val layoutParams = innerContainer.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            innerContainer.layoutParams = layoutParams
        }
        // Content is added only on a fresh start. After recreation the child FragmentManager
        // restores its own fragments, and adding again would create a second copy.
        if (savedInstanceState == null) {
            SuperappBridges.featuresBridge
            val child = this.childFragmentManager.beginTransaction()
            val fragment = createContentFragment()
            child.add(innerContainer.id, fragment).commit()
        }
        return view
    }

    override fun onDestroyView() {
        // Clearing the listener drops the lambda that captures this fragment before its view goes
        // away.
        dialog?.setOnShowListener(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The same width rule as in onConfigurationChanged is reapplied each time the fragment
        // resumes.
        val width = if (Screen.width() < MIN_WIDTH) Screen.width() else MIN_WIDTH
        requireNotNull(requireDialog().window).setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
    }

    /**
     * Called only when savedInstanceState is null. The returned fragment goes into the inner
     * container.
     */
    protected abstract fun createContentFragment(): Fragment
}
