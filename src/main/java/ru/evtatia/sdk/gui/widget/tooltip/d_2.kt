package ru.evtatia.sdk.gui.widget.tooltip

import android.content.Context
import android.view.View

/**
 * [Tooltip] under a shortened name, whose factory is its companion [p].
 */
class d_2(
    context: Context,
    target: View,
    gravity: Int,
    text: CharSequence,
    actionText: CharSequence?
) : Tooltip(context, target, gravity, text, actionText) {

    companion object p {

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
        ): d_2 = d_2(context, target, gravity, text, actionText)
    }
}
