package com.vk.core.ui.adapter

/**
 * Which ways a list can still scroll.
 */
enum class RecyclerViewState {
    /** Content is left above and below. */
    CAN_SCROLL_BOTH,

    /** Content is left above only. */
    CAN_SCROLL_TOP,

    /** Content is left below only. */
    CAN_SCROLL_BOTTOM,

    /** All content is shown. */
    CANT_SCROLL,
}
