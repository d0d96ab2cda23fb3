package com.vk.superapp.browser.internal.ui.friends

/**
 * An item that represents a friend list group header.
 */
internal class LetterItem(val letter: Char) : FriendListItem()
