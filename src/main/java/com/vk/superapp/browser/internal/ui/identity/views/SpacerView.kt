/*
 * Fixed-height blank row for a RecyclerView; createViewHolder wraps a fresh spacer in an anonymous
 * holder that needs no binding.
 */
package com.vk.superapp.browser.internal.ui.identity.views

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.util.Screen

internal class SpacerView
    constructor(context: Context) : View(context) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to exactly 8dp whatever the parent offers; width follows the parent's
        // spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(SPACER_HEIGHT, MeasureSpec.EXACTLY))
    }

    companion object {
        private val SPACER_HEIGHT = Screen.dp(8)

        fun createViewHolder(context: Context): RecyclerView.ViewHolder {
            val spacer = SpacerView(context)
            return object : RecyclerView.ViewHolder(spacer) {}
        }
    }
}
