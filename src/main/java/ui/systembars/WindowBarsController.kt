/*
 * Applies system bar colors and icon appearance to an Android Window through a
 * WindowInsetsControllerCompat built from the window and view. Each bar setter first requests dark
 * or light icons, then reads the appearance flag back. When dark icons were asked for but the flag
 * is not true, it dims the color with the supplied transform. When window is null, no bar is
 * changed.
 */
package ui.systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

class WindowBarsController(
    private val view: View,
    private val window: Window?
) : SystemBarsController {

    /**
     * A [WindowInsetsControllerCompat] used to control the appearance of the System Bars.
     */
    private val insetsController: WindowInsetsControllerCompat? =
        window?.let { WindowCompat.getInsetsController(it, view) }

    override fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        setStatusBarDarkIcons(darkIcons)

        // Example: with darkIcons true on a device where the flag stays false, a white color is
        // replaced by the transform's output. The SystemBarsController default composites 30%
        // black over it.
        window?.statusBarColor = when {
            // If we're set to use dark icons, but they aren't applied, we'll dim the color
            darkIcons && insetsController?.isAppearanceLightStatusBars != true ->
                transformColorForLightContent(color)
            else -> color
        }.toArgb()
    }

    fun setStatusBarDarkIcons(darkIcons: Boolean) {
        insetsController?.isAppearanceLightStatusBars = darkIcons
    }

    override fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        setNavigationBarDarkIcons(darkIcons)
        setNavigationBarContrastEnforced(navigationBarContrastEnforced)

        window?.navigationBarColor = when {
            // If we're set to use dark icons, but they aren't applied, we'll dim the color
            darkIcons && insetsController?.isAppearanceLightNavigationBars != true ->
                transformColorForLightContent(color)
            else -> color
        }.toArgb()
    }

    fun setNavigationBarContrastEnforced(navigationBarContrastEnforced: Boolean) {
        // isNavigationBarContrastEnforced exists only from API 29, so older versions leave the
        // window unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window?.isNavigationBarContrastEnforced = navigationBarContrastEnforced
        }
    }

    fun setNavigationBarDarkIcons(navigationBarDarkIcons: Boolean) {
        insetsController?.isAppearanceLightNavigationBars = navigationBarDarkIcons
    }
}
