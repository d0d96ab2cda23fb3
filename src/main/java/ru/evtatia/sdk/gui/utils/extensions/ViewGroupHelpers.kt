package ru.evtatia.sdk.gui.utils.extensions

import android.view.View
import android.view.ViewGroup

/**
 * Static forms of the view group helpers under their shrunk names.
 */
object ViewGroupHelpers {

    /**
     * True when [view] is a direct child of [group].
     */
    @JvmStatic
    fun b(group: ViewGroup, view: View): Boolean = group.indexOfChild(view) != -1
}
