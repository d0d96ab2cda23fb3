/*
 * Stretches the bottom sheet of a dialog fragment to the screen height minus the navigation bar.
 * It finds the sheet view and sets its layout height. It then either sets the behavior's peek
 * height at once or starts a ValueAnimator whose per-frame updates go through updatePeekHeight.
 */
package app.res.layout

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.evtatia.sdk.gui.utils.extensions.getNavigationBarHeight

fun BottomSheetDialogFragment.expandBottomSheet(context: Context, animated: Boolean = false) {
    dialog?.let {
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels - context.getNavigationBarHeight()
        val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            bottomSheet.layoutParams.height = screenHeight
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            if (animated) {
                // The animation starts from the fragment view's current height, or from 0 when the
                // view is null.
                val animator = ValueAnimator.ofInt(view?.height ?: 0, screenHeight)
                animator.interpolator = LinearOutSlowInInterpolator()
                animator.addUpdateListener { animation: ValueAnimator ->
                    updatePeekHeight(behavior, animation)
                }
                animator.start()
            } else
                behavior.peekHeight = screenHeight
        }
    }
}

private fun updatePeekHeight(
    behavior: BottomSheetBehavior<out View?>,
    animation: ValueAnimator
) {
    // The cast holds because the animator was created with ofInt.
    behavior.peekHeight = animation.animatedValue as Int
}
