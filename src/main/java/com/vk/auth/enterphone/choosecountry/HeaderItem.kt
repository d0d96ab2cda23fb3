package com.vk.auth.enterphone.choosecountry

/**
 * Row heading the countries whose names start with [letter].
 */
internal class HeaderItem(val letter: Char) : ListItem()
