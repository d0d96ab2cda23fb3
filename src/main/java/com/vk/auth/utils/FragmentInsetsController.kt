/*
 * Manages a fragment's edge-to-edge system bars. attachInsetsListener makes the view lay out
 * behind the bars and sends each inset change through KeyboardInsetsTracker. refreshInsets and
 * onHiddenChanged restyle the status and navigation bars to match how light the fragment's
 * background is. The styling methods are open for subclasses, and all of them act on the
 * fragment's view as it is at call time.
 */
package com.vk.auth.utils

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.Fragment

open class FragmentInsetsController(private val fragment: Fragment) {

    fun adjustInsets(insets: Rect): Rect {
        // Passes the same Rect to the tracker and returns that instance, not a copy.
        return insets.apply { KeyboardInsetsTracker.onInsetsChanged(this) }
    }

    fun extractSystemInsets(insets: WindowInsets): Rect {
        return adjustInsets(
            Rect(
                insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                insets.systemWindowInsetBottom
            )
        )
    }

    fun onHiddenChanged(hidden: Boolean) {
        // Styling runs only when the fragment becomes visible. Hiding it leaves the bars as they
        // are.
        if (!hidden) {
            val view = fragment.view
            val isLightBackground = AuthUtils.isLightBackground(view)

            applyStatusBarStyle(isLightBackground)
            applyNavigationBarStyle(isLightBackground)
        }
    }

    fun refreshInsets() {
        val view = fragment.view
        val isLightBackground = AuthUtils.isLightBackground(view)

        applyStatusBarStyle(isLightBackground)
        applyNavigationBarStyle(isLightBackground)
        fragment.view?.requestApplyInsets()
    }

    fun attachInsetsListener(view: View) {
        // The listener reports the insets to the tracker and then still runs the view's own inset
        // handling. With fitsSystemWindows set, that handling pads the view, so content stays
        // clear of the bars despite the fullscreen layout flags.
        view.setOnApplyWindowInsetsListener { v, insets -> onApplyInsets(view, v, insets) }
        view.fitsSystemWindows = true
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    protected fun updateNavigationBarAppearance(isLight: Boolean) {
        AuthUtils.setLightNavigationBar(fragment.view, isLight)
    }

    protected fun updateStatusBarAppearance(isLight: Boolean) {
        AuthUtils.setLightStatusBar(fragment.view, isLight)
    }

    protected open fun applyStatusBarStyle(isBackgroundLight: Boolean) {
        updateStatusBarAppearance(isBackgroundLight)
        fragment.activity?.window?.apply {
            // 0 is fully transparent ARGB, so content drawn under the status bar shows through.
            statusBarColor = EDGE_COLOR
        }
    }

    protected open fun applyNavigationBarStyle(isBackgroundLight: Boolean) {
        updateNavigationBarAppearance(isBackgroundLight)
        fragment.activity?.window?.apply {
            // Only a plain ColorDrawable background is copied to the navigation bar and the window
            // background. Any other background leaves both unchanged.
            val colorDrawable = fragment.view?.background as? ColorDrawable
            colorDrawable?.apply {
                val color = colorDrawable.color

                navigationBarColor = color
                setBackgroundDrawable(ColorDrawable(color))
            }
        }
    }

    private fun onApplyInsets(view: View, v: View, insets: WindowInsets): WindowInsets {
        extractSystemInsets(insets)
        view.onApplyWindowInsets(insets)

        return insets
    }

    private companion object {
        private const val EDGE_COLOR = 0x00000000
    }

}
