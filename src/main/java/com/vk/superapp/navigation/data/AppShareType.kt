package com.vk.superapp.navigation.data

/**
 * Where a mini app link was shared to. The value is the share type the page gets back in the share
 * result, and also the key of the flag the sharing screen sets in its result intent.
 */
enum class AppShareType(val value: String) {
    MESSAGE("message"),
    QR("qr"),
    OTHER("other"),
    COPY_LINK("copy_link"),
    STORY("story"),
    POST("post"),
    CREATE_CHAT("create_chat"),
    WALL("wall")
}
