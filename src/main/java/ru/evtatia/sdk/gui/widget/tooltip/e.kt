package ru.evtatia.sdk.gui.widget.tooltip

import android.content.Context
import android.view.View

/**
 * [Tooltip] under a shortened name, whose factory is its companion [o].
 */
class e(
    context: Context,
    target: View,
    gravity: Int,
    text: CharSequence,
    actionText: CharSequence?
) : Tooltip(context, target, gravity, text, actionText) {

    companion object o {

        /**
         * A tooltip for [target] that is not shown yet; without [actionText] it has no action
         * label.
         */
        @JvmStatic
        @JvmOverloads
        fun a(
            context: Context,
            target: View,
            gravity: Int,
            text: CharSequence,
            actionText: CharSequence? = null
        ): e = e(context, target, gravity, text, actionText)
    }
}
