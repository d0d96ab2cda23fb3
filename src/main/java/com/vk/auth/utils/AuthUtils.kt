package com.vk.auth.utils

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import com.vk.core.util.ColorContrastUtils
import java.util.Locale

/**
 * Helpers of the auth screens: dp conversion, light or dark system bars, delayed actions and the
 * device country.
 */
object AuthUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * [dp] in pixels of the device's screen, without rounding.
     */
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /**
     * Whether [view]'s background is light: the color of its own color background, else the
     * background color of its theme. False without a view, or when neither gives a color.
     */
    fun isLightBackground(view: View?): Boolean {
        if (view == null) return false
        val background = view.background
        if (background is ColorDrawable) {
            return ColorContrastUtils.isLightColor(background.color)
        }
        val value = TypedValue()
        if (!view.context.theme.resolveAttribute(android.R.attr.colorBackground, value, true)) return false
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
            value.type <= TypedValue.TYPE_LAST_COLOR_INT &&
            ColorContrastUtils.isLightColor(value.data)
    }

    /**
     * Dark navigation bar icons over a light bar when [isLight] holds, light icons otherwise.
     */
    fun setLightNavigationBar(window: Window, isLight: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = isLight
    }

    /**
     * [setLightNavigationBar] on the window of the activity that shows [view]; nothing when
     * there is no view or no activity.
     */
    fun setLightNavigationBar(view: View?, isLight: Boolean) {
        val window = view?.let { findWindow(it) } ?: return
        setLightNavigationBar(window, isLight)
    }

    /**
     * Dark status bar icons over a light bar when [isLight] holds, on the window of the activity
     * that shows [view]; nothing when there is no view or no activity.
     */
    fun setLightStatusBar(view: View?, isLight: Boolean) {
        val window = view?.let { findWindow(it) } ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
    }

    /**
     * Runs [action] on the main thread after [delayMs] milliseconds.
     */
    fun runDelayed(action: () -> Unit, delayMs: Long) {
        mainHandler.postDelayed(action, delayMs)
    }

    /**
     * The country of the device's locale (ISO 3166 code, e.g. "RU"); empty when the locale has
     * none.
     */
    fun getDeviceCountry(): String = Locale.getDefault().country

    private fun findWindow(view: View): Window? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context.window
            context = context.baseContext
        }
        return null
    }
}
