package com.vk.core.ui.ext

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.Px

/**
 * Sets the paddings given; the others stay as they are.
 */
fun View.updatePaddings(
    @Px left: Int = paddingLeft,
    @Px top: Int = paddingTop,
    @Px right: Int = paddingRight,
    @Px bottom: Int = paddingBottom,
) {
    setPadding(left, top, right, bottom)
}

/**
 * The descendant view with [id].
 *
 * @throws IllegalArgumentException when there is none
 */
fun View.findView(@IdRes id: Int): View =
    requireNotNull(findViewById<View>(id)) { "No view with id $id in $this" }
