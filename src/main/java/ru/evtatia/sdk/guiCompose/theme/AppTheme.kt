package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Values of the enclosing [YooTheme]: its colors, dimensions and typography.
 */
object AppTheme {

    val colors: YooColors
        @Composable
        @ReadOnlyComposable
        get() = LocalYooColors.current

    val dimens: YooDimens
        @Composable
        @ReadOnlyComposable
        get() = LocalYooDimens.current

    /** The spacing steps of [dimens]. */
    val spacing: YooDimens
        @Composable
        @ReadOnlyComposable
        get() = LocalYooDimens.current

    /** The spacing steps of [dimens]. */
    val spaces: YooDimens
        @Composable
        @ReadOnlyComposable
        get() = LocalYooDimens.current

    val typography: YooTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalYooTypography.current

    /** The text styles of [typography]. */
    val font: YooTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalYooTypography.current

    /** The text styles of [typography]. */
    val textStyles: YooTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalYooTypography.current
}
