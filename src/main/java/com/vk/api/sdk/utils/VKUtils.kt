package com.vk.api.sdk.utils

import android.content.Context
import android.content.res.Resources
import kotlin.math.ceil

/**
 * Screen measures for the SDK's views.
 */
class VKUtils private constructor() {

    companion object a {

        /**
         * The screen density: how many pixels one dp takes.
         */
        @JvmStatic
        fun a(): Float = Resources.getSystem().displayMetrics.density

        /**
         * [dp] in pixels, rounded up.
         */
        @JvmStatic
        fun b(dp: Int): Int = ceil(dp * a()).toInt()

        /**
         * The height of the screen [context] shows on, in pixels.
         */
        @JvmStatic
        fun g(context: Context): Int = context.resources.displayMetrics.heightPixels
    }
}
