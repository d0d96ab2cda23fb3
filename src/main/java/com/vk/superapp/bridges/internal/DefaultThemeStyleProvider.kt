/*
 * Supplies fixed light and dark style ids and picks one for a given bridge through the shared
 * helper in ThemeStyleProvider.
 */
package com.vk.superapp.bridges.internal

import androidx.annotation.StyleRes
import com.vk.superapp.SuperAppAlertStringIds
import com.vk.superapp.bridges.WebViewBridge

/**
 * Стандартная реализация ThemeStyleProvider.
 *
 * Возвращает стандартные стили для VK SuperApp.
 */
public class DefaultThemeStyleProvider : ThemeStyleProvider {

    @StyleRes
    override fun getStyle(superappUi: WebViewBridge): Int {
        // The helper calls superappUi.isDark(): true returns getDarkStyle(), false returns
        // getLightStyle().
        return ThemeStyleProvider.ThemeStyleHelper.resolveStyle(this, superappUi)
    }

    override fun getLightStyle(): Int {
        return SuperAppAlertStringIds.thirdAlertRes
    }

    override fun getDarkStyle(): Int {
        return SuperAppAlertStringIds.secondAlertRes
    }
}
