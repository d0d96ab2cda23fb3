package com.vk.superapp.ext

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

/**
 * Expand a view's click area.
 *
 * @param halfSize is the size by which the view's clicking area will be expanded on all sides
 */
internal fun View.increaseClickArea(halfSize: Int) {
  (parent as? View)?.apply {
    // Posting defers the hit-rect read until after layout, when the view has real bounds.
    post { applyTouchDelegate(this@increaseClickArea, halfSize, this@apply) }
  }
}

internal fun View.removeFromParent(): Boolean =
    parent?.let { (it as ViewGroup).removeView(this@removeFromParent) } != null

/**
 * With halfSize 10 and a hit rect of (0,0,40,40), the delegate area becomes (-10,-10,50,50).
 */
private fun applyTouchDelegate(view: View, halfSize: Int, parentView: View) {
  val rect = Rect()
  view.getHitRect(rect)

  rect.top -= halfSize
  rect.left -= halfSize
  rect.bottom += halfSize
  rect.right += halfSize

  // A parent holds one touch delegate, so a later call for a sibling replaces this one.
  parentView.touchDelegate = TouchDelegate(rect, view)
}
