/*
 * Stretches a bottom sheet dialog's sheet view to the display height minus statusBarHeight. It
 * sets the sheet's peek height to that same value, either at once or by animating from the
 * fragment view's current height.
 */
package ui.bottomsheet

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import app.events.ButtonIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.evtatia.sdk.gui.utils.extensions.ContextHelpers

fun BottomSheetDialogFragment.applyHeight(context: Context, animated: Boolean = false) {
    val dialog = this.dialog
    // Does nothing before the fragment's dialog exists, so it has effect only once the dialog has
    // been created.
    if (dialog == null) return
    val displayHeight = Resources.getSystem().displayMetrics.heightPixels

    val statusBarHeight: Int = ContextHelpers.d(context)

    val height = displayHeight - statusBarHeight

    val bottomSheet = dialog.findViewById<View>(
        ButtonIds.design_bottom_sheet
    )
    if (bottomSheet == null) return

    val layoutParams = bottomSheet.layoutParams
    // The sheet's existing layout params object is changed in place to the target height.
    layoutParams.height = height
    val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)

    if (animated) {
        // The animation starts from the fragment view's current height, or from 0 when there is no
        // view. Each frame writes the interpolated value to peekHeight.
        val from: Int = this.view?.height ?: 0
        val animator = ValueAnimator.ofInt(from, height)
        animator.interpolator = LinearOutSlowInInterpolator()
        animator.addUpdateListener {
            updatePeekHeight(behavior, it)
        }
        animator.start()
    } else {
        behavior.peekHeight = height
    }
}

private fun updatePeekHeight(behavior: BottomSheetBehavior<View>, animation: ValueAnimator) {
    // The cast holds because the animator was created with ofInt.
    behavior.peekHeight = animation.animatedValue as Int
}
