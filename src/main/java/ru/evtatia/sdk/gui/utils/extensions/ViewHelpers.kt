package ru.evtatia.sdk.gui.utils.extensions

import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.DimenRes
import androidx.annotation.Px

/**
 * Static forms of the view helpers under their shrunk names.
 */
object ViewHelpers {

    /**
     * Pixel size of the dimension [resId] (see [View.dimenPixelSize]).
     */
    @JvmStatic
    @Px
    fun f(view: View, @DimenRes resId: Int): Int = view.dimenPixelSize(resId)

    /**
     * Makes [view] GONE.
     */
    @JvmStatic
    fun g(view: View) = view.g()

    /**
     * Hides the soft keyboard of the window [view] is in.
     */
    @JvmStatic
    fun h(view: View) = view.h()

    /**
     * Removes [listener] from the tree observer of [view], if that observer is still alive.
     */
    @JvmStatic
    fun l(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        view.viewTreeObserver.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(listener)
    }

    /**
     * Shows [view] when [visible] is true, otherwise sets it GONE.
     */
    @JvmStatic
    fun o(view: View, visible: Boolean) = view.o(visible)

    /**
     * Makes [view] VISIBLE.
     */
    @JvmStatic
    fun p(view: View) = view.p()
}
