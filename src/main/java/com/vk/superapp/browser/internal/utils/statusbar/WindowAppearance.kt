package com.vk.superapp.browser.internal.utils.statusbar

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi

/**
 * Помощник для задания "светлых" и "темных" иконок статус бара и нав бара
 * */
object WindowAppearance {

    /**
     * Управляет флагом в [View.systemUiVisibility]
     *
     * @return true, если флаги изменились
     *
     * Когда вызов является no-op возвращает false
     * */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun View.setSystemUiFlag(flag: Int, condition: Boolean): Boolean {
        // Turns a single flag on or off and leaves every other bit of systemUiVisibility as it is.
        val newVisibility =
            if (condition) {
                systemUiVisibility or flag
            } else {
                systemUiVisibility and flag.inv()
            }
        if (systemUiVisibility != newVisibility) {
            systemUiVisibility = newVisibility
            return true
        }
        return false
    }

    /**
     * Задает флаг SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
     *
     * @return true, если флаги изменились
     * */
    @RequiresApi(Build.VERSION_CODES.M)
    fun setLightNavigationBar(window: Window, isLight: Boolean): Boolean {
        // Light navigation bar icons need a non-translucent bar whose background the window draws,
        // so both window flags are fixed first.
        if (isLight) {
            var applied = false

// Убеждаемся, что FLAG_TRANSLUCENT_NAVIGATION снят
            if (window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION != 0) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                applied = true
            }

// Убеждаемся, что FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS установлен
            if (window.attributes.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS == 0) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                applied = true
            }

            val flagApplied =
                window.decorView.setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, true)

            // Reports a change if any window flag or the visibility flag moved, so callers can
            // skip needless relayouts.
            return applied || flagApplied
        } else {
            // Turning the flag off leaves the window flags untouched.
            return window.decorView.setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, false)
        }
    }

    /**
     * Задает флаг SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
     *
     * @param window
     * @param isLight выставить ли флаг светлого статус бара
     * @return true, если флаги изменились
     * */
    @RequiresApi(Build.VERSION_CODES.M)
    fun setLightStatusBar(window: Window, isLight: Boolean): Boolean {
        // The light flag has an effect only when the status bar is not translucent and the window
        // draws the bar background.
        if (isLight) {
            var applied = false

// Убеждаемся, что FLAG_TRANSLUCENT_STATUS снят
            if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                applied = true
            }

            // Убеждаемся, что FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS установлен
            if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) == 0) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                applied = true
            }

            val flagApplied =
                window.decorView.setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, true)

            return applied || flagApplied
        } else {
            return window.decorView.setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, false)
        }
    }

    /**
     * Задает цвет статус бара
     *
     * @param window
     * @param statusBarColor цвет статус бара в виде ColorInt
     * @param isLightStatusBar Светлый ли статус бар, нужно, например, чтобы выбрать правильные иконки
     * @return true, если флаги изменились
     * */
    @RequiresApi(Build.VERSION_CODES.M)
    fun setStatusBarColor(window: Window, @ColorInt statusBarColor: Int, isLightStatusBar: Boolean): Boolean {
        // Layout fullscreen lets content draw under the status bar, which the color below then
        // covers.
        var applied = window.decorView.setSystemUiFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, true)

        if (window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            applied = true
        }

        if (window.attributes.flags and WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS == 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            applied = true
        }

        // The color is always written, even when no flag changed, and does not affect the return
        // value.
        window.statusBarColor = statusBarColor

        // setLightStatusBar runs before the || so it is always called.
        applied = setLightStatusBar(window, isLightStatusBar) || applied

        return applied
    }

}
