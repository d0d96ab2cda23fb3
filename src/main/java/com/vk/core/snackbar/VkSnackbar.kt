package com.vk.core.snackbar

import com.vk.core.util.Screen

/**
 * Shape of the snackbar: the rounding of its corners and the width of its border.
 */
object VkSnackbar {

    private val CORNER_RADIUS = Screen.dp(8)

    private val BORDER_WIDTH = Screen.dp(0.5f)

    fun cornerRadius(): Int = CORNER_RADIUS

    fun borderWidth(): Int = BORDER_WIDTH
}
