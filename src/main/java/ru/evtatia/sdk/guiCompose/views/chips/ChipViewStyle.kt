package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.AppTheme

/**
 * Color styles of [ChipView], read from the active palette.
 */
enum class ChipViewStyle {
    /** Accent text on the light accent fill. */
    Tint,

    /** Inverse text on the accent fill. */
    Inverse;

    val backgroundColor: Color
        @Composable get() = when (this) {
            Tint -> AppTheme.colors.theme.tintFade
            Inverse -> AppTheme.colors.theme.tint
        }

    val disabledBackgroundColor: Color
        @Composable get() = AppTheme.colors.background.disabled

    val textColor: Color
        @Composable get() = when (this) {
            Tint -> AppTheme.colors.theme.tint
            Inverse -> AppTheme.colors.type.inverse
        }

    val disabledTextColor: Color
        @Composable get() = AppTheme.colors.type.ghost
}
