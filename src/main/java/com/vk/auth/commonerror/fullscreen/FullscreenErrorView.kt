/*
 * Builds the error content in code, with no layout file: a vertical, centred column of a bold
 * title, the message and an OK button. The view keeps no state and decides nothing about closing
 * itself.
 */
package com.vk.auth.commonerror.fullscreen

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.vk.auth.common.R
import com.vk.auth.uierrors.UiError
import com.vk.core.util.Screen

/**
 * Content of a full-screen error: the title and message of [data] centred one above the other,
 * and a button that hands closing over to [onClose] (the holder dismisses its sheet there).
 */
@SuppressLint("ViewConstructor")
class FullscreenErrorView(
    context: Context,
    data: UiError.FullscreenErrorData,
    private val onClose: () -> Unit
) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Screen.dp turns 24 dp into pixels for the device's density, and the same value pads all
        // four sides.
        val padding = Screen.dp(24)
        setPadding(padding, padding, padding, padding)

        addView(TextView(context).apply {
            text = data.title
            gravity = Gravity.CENTER
            setTypeface(typeface, Typeface.BOLD)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        })
        addView(TextView(context).apply {
            text = data.message
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            // The 8 dp gap keeps the message apart from the title above it.
            topMargin = Screen.dp(8)
        })
        // The button spans the full width, with a 24 dp gap above it, and each tap calls onClose
        // again.
        addView(Button(context).apply {
            setText(R.string.vk_ok)
            setOnClickListener { onClose() }
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = Screen.dp(24)
        })
    }
}
