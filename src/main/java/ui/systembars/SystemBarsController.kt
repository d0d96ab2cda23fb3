package ui.systembars

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance

/**
 * Interface to abstract updating System Bars' appearance.
 */
@Stable
interface SystemBarsController {

    /**
     * Convenience function to set the status bar and navigation bar colors, and the color of
     * their content (i.e., icon, text).
     *
     * @param darkIcons Whether to use dark content colors (e.g. dark icons to each system bar)
     * @param isNavigationBarContrastEnforced Whether to enable contrast mode for the navigation
     * bar. This is only available on Android OSes >= API 29.
     */
    fun setSystemBarsColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5f,
        isNavigationBarContrastEnforced: Boolean = true,
        transformColorForLightContent: (Color) -> Color = { original -> Color(0f, 0f, 0f, 0.3f).compositeOver(original) }
    ) {
        // Both bars get the same color, icon choice and transform. By default darkIcons is true
        // only when the color's luminance exceeds 0.5, so white (1.0) gets dark icons and black
        // (0.0) gets light ones.
        setStatusBarColor(color, darkIcons, transformColorForLightContent)
        // Contrast enforcement is passed only to the navigation bar, because the status bar setter
        // takes no such parameter.
        setNavigationBarColor(color, darkIcons, isNavigationBarContrastEnforced, transformColorForLightContent)
    }

    /**
     * Convenience function to set the status bar's color, and optionally the app content's color scheme.
     *
     * @param color                       The [Color] to set the status bar to
     * @param darkIcons                   Whether dark content should be applied to the bar. If
     * false, light content will be applied
     * @param transformColorForLightContent A lambda which will be invoked to transform [color]
     * if dark content was requested but isn't supported.
     */
    fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean,
        transformColorForLightContent: (Color) -> Color
    )

    /**
     * Convenience function to set the navigation bar's color, optional contrast enforcement, and
     * optionally the app content's color scheme.
     *
     * @param color                         The [Color] to set the navigation bar to
     * @param darkIcons                     Whether dark content should be applied to the nav bar.
     * If false, light content will be applied
     * @param navigationBarContrastEnforced Whether the system should force a scrim to make the
     * navigation bar contrast with the underlying content on
     * Android Q+
     * @param transformColorForLightContent A lambda which will be invoked to transform [color] if
     * dark content was requested but isn't supported.
     */
    fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean,
        navigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    )
}
