/*
 * Lets a for loop walk a ViewGroup's children directly.
 */
package com.vk.core.extensions

import android.view.View
import android.view.ViewGroup

operator fun ViewGroup.iterator(): Iterator<View> {
    return ViewGroupIterator(this)
}
