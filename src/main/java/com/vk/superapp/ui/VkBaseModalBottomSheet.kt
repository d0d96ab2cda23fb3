/*
 * Base for modal bottom sheets that inflate a subclass layout inside a themed context. When the
 * dialog is shown, a callback is attached to the sheet's behavior, the sheet is expanded and it is
 * sized to at most 480dp wide, centered horizontally. The same sizing is reapplied shortly after a
 * configuration change. The callback is removed on dismiss. On API 26 and above, onResume sets or
 * clears the light navigation bar flag to match the bar's color.
 */
package com.vk.superapp.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vk.core.util.ColorContrastUtils
import com.vk.core.util.Screen
import com.vk.superapp.utils.styledSak

internal abstract class VkBaseModalBottomSheet : BottomSheetDialogFragment() {

    /**
     * Created in the first onCreateDialog and reused on later dialogs; onDismiss removes it from
     * the behavior and clears it.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    @LayoutRes
    protected abstract fun getLayoutRes(): Int
    protected open fun getSheetHeight(): Int = WRAP_CONTENT
    protected open fun onBottomSheetReady() {}
    protected open fun wrapContext(context: Context) = context.styledSak()

    /**
     * Holds the wrapped context from onAttach. getContext returns it in place of the host context,
     * so it is null before attach and after detach.
     */
    private var context: Context? = null

    override fun getContext(): Context? {
        return context
    }

    init {
        // A retained instance keeps fields such as bottomSheetCallback across activity recreation.
        setRetainInstance(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = wrapContext(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (dialog as? BottomSheetDialog)?.also { dialog ->
            dialog.findViewById<View>(R.id.design_bottom_sheet).let { view ->
                if (view != null) {
                    // The container is asked to relayout first, and sizing is posted 100 ms later
                    // so that sizeBottomSheet reads the container's dimensions after that pass.
                    view.parent.requestLayout()
                    view.postDelayed({ sizeBottomSheet(view) }, 100L)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // An existing callback is reused; otherwise a new BottomSheetHider is created and stored.
        val callback = bottomSheetCallback ?: BottomSheetHider(this, dialog)
            .also { bottomSheetCallback = it }
        dialog.setOnShowListener { dialog ->
            val view = (dialog as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet) ?: return@setOnShowListener
            with(BottomSheetBehavior.from(view)) {
                addBottomSheetCallback(callback)
                // For full-height sheets a zero peek height leaves no partially visible collapsed
                // position.
                if (getSheetHeight() == MATCH_PARENT) {
                    peekHeight = 0
                }
                // The sheet is expanded at once when shown, before it is sized.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            sizeBottomSheet(view)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(null)
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun onDetach() {
        context = null
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // If the sheet view cannot be found, the method returns early and the callback field stays
        // set.
        val bottomSheet = (dialog as BottomSheetDialog).findViewById<View?>(R.id.design_bottom_sheet) ?: return
        val behaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        bottomSheetCallback?.also { behaviour.removeBottomSheetCallback(it) }
        bottomSheetCallback = null
    }

    override fun onResume() {
        super.onResume()
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, so earlier versions skip
        // this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        dialog?.window?.apply {

            val lightStatusBar = ColorContrastUtils.isLightColor(
                navigationBarColor
            )
            val originVisibility = decorView.systemUiVisibility

            // Only the light navigation bar bit is changed; every other visibility flag is kept by
            // or-ing it in or masking it out.
            decorView.systemUiVisibility = if (lightStatusBar) {
                originVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

            } else {
                originVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        }
    }

    private fun sizeBottomSheet(view: View) {
        with(view.layoutParams as CoordinatorLayout.LayoutParams) {
            val sheetContainer = (view.parent) as ViewGroup
            // Width is measured at most min(container width, Screen.dp(480)). For example, if
            // Screen.dp(480) is 1440 px, a 2000 px container measures at most 1440, and a 1080 px
            // container measures at most 1080.
            view.measure(
                MeasureSpec.makeMeasureSpec(
                    sheetContainer.width.coerceAtMost(Screen.dp(480)),
                    MeasureSpec.AT_MOST
                ),
                MeasureSpec.makeMeasureSpec(sheetContainer.height, MeasureSpec.AT_MOST)
            )
            height = getSheetHeight()
            width = view.measuredWidth
            // With START gravity, the translation below centers the sheet. For a 2000 px container
            // and a 1440 px sheet, the offset is (2000 - 1440) / 2 = 280 px.
            gravity = Gravity.START
            view.translationX = (sheetContainer.width - width) / 2F
            // Reassigning the params applies the new height, width and gravity.
            view.layoutParams = this
        }
    }

}
