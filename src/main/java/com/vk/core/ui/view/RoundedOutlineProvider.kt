package com.vk.core.ui.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outlines (and, with clipToOutline, clips) a view as a rectangle with corners of [radius]
 * pixels: all four, only the top two ([topOnly]) or only the bottom two ([bottomOnly]).
 */
class RoundedOutlineProvider(
    private val radius: Float,
    private val topOnly: Boolean = false,
    private val bottomOnly: Boolean = false,
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val extra = radius.toInt() + 1
        // A rounded rect reaching past one edge by the radius shows rounded corners on the
        // other edge only.
        val top = if (bottomOnly) -extra else 0
        val bottom = if (topOnly) view.height + extra else view.height
        outline.setRoundRect(0, top, view.width, bottom, radius)
    }
}
