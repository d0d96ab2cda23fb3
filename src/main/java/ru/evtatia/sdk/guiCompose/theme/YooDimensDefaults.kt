/*
 * Builds the two dimension sets the theme picks between: phone lists every size, and tablet starts
 * from phone and overrides a few.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.unit.dp

/**
 * [YooDimens] for phones and for tablets (screens wider than 600 dp); tablets get wider content
 * insets and dialogs, the rest of the scale is the same.
 */
object YooDimensDefaults {

    /**
     * A new instance on each call; the derived getters follow from these values, e.g.
     * chipCornerRadius is 32 / 2 = 16 dp and sheetHandleRadius 4 / 2 = 2 dp.
     */
    fun phone(): YooDimens = YooDimens(
        spaceXS = 4.dp,
        spaceS = 8.dp,
        spaceM = 16.dp,
        spaceL = 24.dp,
        spaceXL = 32.dp,
        radiusSmall = 8.dp,
        radiusMedium = 12.dp,
        radiusLarge = 16.dp,
        contentPadding = 16.dp,
        dividerHeight = 1.dp,
        elevation = 2.dp,
        sheetElevation = 8.dp,
        buttonHeight = 48.dp,
        itemHeight = 56.dp,
        itemHeightLarge = 72.dp,
        rowHeight = 32.dp,
        textMinHeight = 24.dp,
        chipHeight = 32.dp,
        chipHeightLarge = 40.dp,
        chipPadding = 12.dp,
        chipPaddingLarge = 12.dp,
        chipSize = 40.dp,
        actionSize = 24.dp,
        iconSize = 40.dp,
        iconLargeSize = 56.dp,
        iconCircleSize = 40.dp,
        imageSize = 96.dp,
        imageOffset = 8.dp,
        itemSize = 72.dp,
        logoSize = 96.dp,
        sheetHandleWidth = 36.dp,
        sheetHandleHeight = 4.dp,
        alertDialogWidth = 280.dp,
        alertDialogWidthRatio = 0.8f,
        tooltipArrowWidth = 16.dp,
        tooltipArrowHeight = 8.dp,
        tooltipMinWidth = 48.dp,
        tooltipMaxWidth = 280.dp,
    )

    /**
     * copy keeps every other field of phone; since horizontalMargin reads contentPadding it
     * becomes 24 dp here, and tooltips may grow to 360 dp wide.
     */
    fun tablet(): YooDimens = phone().copy(
        contentPadding = 24.dp,
        alertDialogWidth = 400.dp,
        alertDialogWidthRatio = 0.6f,
        tooltipMaxWidth = 360.dp,
    )
}
