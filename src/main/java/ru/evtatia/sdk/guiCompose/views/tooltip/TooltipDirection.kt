package ru.evtatia.sdk.guiCompose.views.tooltip

/**
 * Side of the anchor a tooltip is shown on; its arrow points the other way, at the anchor.
 */
enum class TooltipDirection {
    /** Above the anchor, arrow at the bottom. */
    Top,

    /** Below the anchor, arrow at the top. */
    Bottom,
}
