package com.vk.superapp.api.dto.story

/**
 * The kind of a story sticker action; each value is the name the story sticker uses for its
 * action type.
 */
enum class WebStickerType(val value: String) {
    LINK("link"),
    MENTION("mention"),
    HASHTAG("hashtag"),
    APP("app"),
    MARKET_ITEM("market_item"),
    GEO("geo")
}
