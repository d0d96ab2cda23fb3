package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

/**
 * Sizes of the design system; [YooTheme] provides [YooDimensDefaults.phone] or
 * [YooDimensDefaults.tablet] and [AppTheme.dimens] (also read as [AppTheme.spacing] and
 * [AppTheme.spaces]) reads them.
 *
 * The constructor holds the scale (spaces, radii) and the component sizes; the getters below are the
 * names the screens read for steps of that scale.
 */
@Immutable
data class YooDimens(
    val spaceXS: Dp,
    val spaceS: Dp,
    val spaceM: Dp,
    val spaceL: Dp,
    val spaceXL: Dp,
    val radiusSmall: Dp,
    val radiusMedium: Dp,
    val radiusLarge: Dp,
    /** Horizontal inset of screen content. */
    val contentPadding: Dp,
    val dividerHeight: Dp,
    val elevation: Dp,
    val sheetElevation: Dp,
    val buttonHeight: Dp,
    val itemHeight: Dp,
    val itemHeightLarge: Dp,
    val rowHeight: Dp,
    val textMinHeight: Dp,
    val chipHeight: Dp,
    val chipHeightLarge: Dp,
    val chipPadding: Dp,
    val chipPaddingLarge: Dp,
    val chipSize: Dp,
    val actionSize: Dp,
    val iconSize: Dp,
    val iconLargeSize: Dp,
    val iconCircleSize: Dp,
    val imageSize: Dp,
    val imageOffset: Dp,
    val itemSize: Dp,
    val logoSize: Dp,
    val sheetHandleWidth: Dp,
    val sheetHandleHeight: Dp,
    val alertDialogWidth: Dp,
    /** Share of the screen width an alert dialog takes outside the widths of [alertDialogWidth]. */
    val alertDialogWidthRatio: Float,
    val tooltipArrowWidth: Dp,
    val tooltipArrowHeight: Dp,
    val tooltipMinWidth: Dp,
    val tooltipMaxWidth: Dp,
) {
    // 4 dp step
    val spaceExtraSmall: Dp get() = spaceXS

    // 8 dp step
    val small: Dp get() = spaceS
    val spaceSmall: Dp get() = spaceS
    val smallSpace: Dp get() = spaceS
    val spacingSmall: Dp get() = spaceS
    val textGap: Dp get() = spaceS
    val itemGap: Dp get() = spaceS
    val itemSpacing: Dp get() = spaceS
    val verticalMarginSmall: Dp get() = spaceS
    val iconMargin: Dp get() = spaceS
    val sheetHandleBottomPadding: Dp get() = spaceS
    val tooltipMinHorizontalPadding: Dp get() = spaceS
    val titleSpacing: Dp get() = spaceS
    val descriptionSpacing: Dp get() = spaceS

    // 16 dp step
    val medium: Dp get() = spaceM
    val spaceMedium: Dp get() = spaceM
    val mediumSpace: Dp get() = spaceM
    val spacing: Dp get() = spaceM
    val spacingMedium: Dp get() = spaceM
    val verticalSpacing: Dp get() = spaceM
    val verticalMargin: Dp get() = spaceM
    val horizontalMargin: Dp get() = contentPadding
    val horizontalPadding: Dp get() = spaceM
    val paddingHorizontal: Dp get() = spaceM
    val horizontalTextPadding: Dp get() = spaceM
    val containerPadding: Dp get() = spaceM
    val cardContentGap: Dp get() = spaceM
    val placeholderTextPadding: Dp get() = spaceM
    val actionSpacing: Dp get() = spaceM
    val top: Dp get() = spaceM
    val bottom: Dp get() = spaceM
    val topPadding: Dp get() = spaceM
    val bottomMargin: Dp get() = spaceM
    val titleBottomSpacing: Dp get() = spaceM
    val descriptionBottomSpacing: Dp get() = spaceM
    val tooltipHorizontalPadding: Dp get() = spaceM

    // 24 dp step
    val large: Dp get() = spaceL
    val spaceLarge: Dp get() = spaceL
    val largeSpace: Dp get() = spaceL
    val spacingLarge: Dp get() = spaceL
    val alertDialogTextPadding: Dp get() = spaceL
    val alertDialogPaddingTop: Dp get() = spaceL

    // 32 dp step
    val xLarge: Dp get() = spaceXL

    // Corners
    val cornerSmall: Dp get() = radiusSmall
    val tooltipCornerRadius: Dp get() = radiusSmall
    val cornerRadius: Dp get() = radiusMedium
    val cornerLarge: Dp get() = radiusLarge
    val cardCorner: Dp get() = radiusLarge
    val cardCornerRadius: Dp get() = radiusLarge
    val sheetCornerRadius: Dp get() = radiusLarge
    val alertDialogCornerRadius: Dp get() = radiusLarge
    val sheetHandleRadius: Dp get() = sheetHandleHeight / 2

    /** Chips are pills: the corner radius is half the height. */
    val chipCornerRadius: Dp get() = chipHeight / 2
    val chipCornerRadiusLarge: Dp get() = chipHeightLarge / 2

    val cardElevation: Dp get() = elevation
}
