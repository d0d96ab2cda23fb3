package com.vk.superapp.bridges.internal

import androidx.annotation.StyleRes
import com.vk.superapp.bridges.WebViewBridge

/**
 * Интерфейс для предоставления стилей тем для VK SuperApp компонентов.
 *
 * Выбирает стиль в зависимости от текущей темы.
 */
public interface ThemeStyleProvider {

    /**
     * Получает ID стиля для указанной темы.
     *
     * @param superappUi UI bridge, предоставляющий информацию о теме.
     * @return ID стиля темы.
     */
    @StyleRes
    public fun getStyle(superappUi: WebViewBridge): Int

    /**
     * Получает ID светлого стиля темы.
     *
     * @return ID светлого стиля темы.
     */
    @StyleRes
    public fun getLightStyle(): Int

    /**
     * Получает ID темного стиля темы.
     *
     * @return ID темного стиля темы.
     */
    @StyleRes
    public fun getDarkStyle(): Int

    /**
     * Помощник, позволяющий реализовать свой `ThemeStyleProvider`,
     * основываясь только на стилях для светлой и тёмной темы.
     */
    public object ThemeStyleHelper {

        /**
         * Возвращает стиль, основываясь на информации о теме.
         *
         * @param provider Реализация [ThemeStyleProvider].
         * @param superappUi Bridge к superapp.
         */
        @JvmStatic
        @StyleRes
        public fun resolveStyle(
            provider: ThemeStyleProvider,
            superappUi: WebViewBridge
        ): Int {
            // Only isDark is read, so any other theme state on the bridge never affects the
            // choice; a provider whose light and dark styles are equal always gets the same style.
            return if (superappUi.isDark()) provider.getDarkStyle() else provider.getLightStyle()
        }
    }
}
