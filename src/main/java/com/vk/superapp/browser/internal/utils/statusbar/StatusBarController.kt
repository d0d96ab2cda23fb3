package com.vk.superapp.browser.internal.utils.statusbar

import androidx.annotation.ColorInt
import androidx.annotation.UiThread
import com.vk.core.util.relativeLuminance
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.data.StatusBarConfig
import android.graphics.Color

/**
 * Контроллер для управления статус баром.
 * 
 * Методы, помеченные [UiThread], должны вызываться на UI-потоке.
 */
interface StatusBarController {

    val isSupported: Boolean

    fun setListener(listener: StatusBarListener)

    @UiThread
    fun apply(config: StatusBarConfig, isPermanent: Boolean)

    @UiThread
    fun setStyle(style: String)

    @UiThread
    fun refresh()

    @UiThread
    fun hasStoredConfig(): Boolean

    /**
     * Обновляет стиль иконок навигационной панели на основе переданного цвета.
     *
     * @param color Цвет для определения стиля иконок (светлые или тёмные)
     */
    @UiThread
    fun updateIconsForColor(color: Int)

    /**
     * Интерфейс для слушателей событий изменения конфигурации статус-бара.
     */
    interface StatusBarListener {
        /**
         * Вызывается, когда конфигурация статус-бара была применена.
         * 
         * @param config Конфигурация статус-бара (цвета и стиль)
         * @param isPermanent true - постоянная конфигурация,
         *                    false - временная конфигурация (может быть восстановлена через [refresh])
         */
        fun onConfigChanged(config: StatusBarConfig, isPermanent: Boolean)
    }

    /**
     * Color helpers shared by status bar controllers.
     */
    companion object StatusBarUtils {
        /**
         * Color.parseColor throws IllegalArgumentException for strings it cannot parse.
         */
        fun parseColor(color: String): Int = Color.parseColor(normalizeHex(color))

        /**
         * Non-transparent colors with relative luminance below 0.75 get "light" icons, others
         * "dark"; transparent depends on the overlay mode.
         */
        fun styleForColor(@ColorInt statusBarColor: Int): String =
            if (statusBarColor == Color.TRANSPARENT) {
                // Для прозрачного цвета стиль зависит от режима оверлея статус-бара
                if (SuperappBridges.ui.isStatusBarColorOverlayModeEnabled()) "light" else "dark"
            } else {
                if (statusBarColor.relativeLuminance() < 0.75f) "light" else "dark"
            }

        /**
         * Short forms are expanded by doubling each digit: "#abc" and "abc" both become "#AABBCC",
         * "f0a8" becomes "#FF00AA88". Other strings are only upper-cased, so a six-digit form
         * without '#' stays without it. An empty string throws on color[0].
         */
        private fun normalizeHex(color: String): String {
            val hasHash = color[0] == '#'
            val isHexWithAlphaAndHash = hasHash && (color.length == 4 || color.length == 5)
            val isHexWithAlpha = !hasHash && (color.length == 3 || color.length == 4)
            val sColor = if (isHexWithAlphaAndHash || isHexWithAlpha) {
                // Конвертируем #RGB -> #RRGGBB или RGB -> #RRGGBB
                color.substring(if (hasHash) 1 else 0).map { "$it$it" }.joinToString("", "#")
            } else {
                // Преобразуем к верхнему регистру
                color
            }.uppercase()
            return sColor
        }
    }
}
