/*
 * Wraps a title string as an item with the headerType view type.
 */
package com.vk.superapp.browser.internal.ui.identity.items

internal class TitleItem(val title: String) : IdentityItem(IdentityItem.headerType())
