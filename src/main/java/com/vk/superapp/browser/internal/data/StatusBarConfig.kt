package com.vk.superapp.browser.internal.data

/**
 * How the page wants the system bars: the status bar color, the icon style ("light" for light
 * icons, else dark) and the navigation bar color. A null color leaves that bar as it is.
 */
data class StatusBarConfig(
    val statusBarColor: Int?,
    val style: String?,
    val navigationBarColor: Int?
)
