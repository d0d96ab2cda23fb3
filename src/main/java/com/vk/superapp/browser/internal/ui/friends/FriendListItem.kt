/*
 * Sealed base for friend list rows: letter headers and users.
 */
package com.vk.superapp.browser.internal.ui.friends

internal sealed class FriendListItem
