package com.vk.core.ui.themes

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * A stand-in put into a layout where a view made in code (for example an image controller's
 * view) goes: [replaceWith] puts that view in its place, with its layout params, and the
 * placeholder leaves the layout.
 */
class VKPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * The view that took the placeholder's place, if any.
     */
    private var replacement: View? = null

    /**
     * Whether the placeholder still stands in the layout (no view has taken its place yet).
     */
    fun hasPlaceholder(): Boolean = replacement == null && parent != null

    /**
     * Puts [view] into the layout where the placeholder stands and removes the placeholder.
     * The view gets the placeholder's id when it has none of its own.
     *
     * @return true when [view] stands in the placeholder's place afterwards (also when it
     * already did); false when the placeholder has no parent to put it into.
     */
    fun replaceWith(view: View): Boolean {
        if (replacement === view && view.parent != null) return true
        val parentGroup = parent as? ViewGroup ?: return false
        val index = parentGroup.indexOfChild(this)
        parentGroup.removeViewAt(index)
        (view.parent as? ViewGroup)?.removeView(view)
        if (view.id == NO_ID) {
            view.id = id
        }
        parentGroup.addView(view, index, layoutParams)
        replacement = view
        return true
    }
}
