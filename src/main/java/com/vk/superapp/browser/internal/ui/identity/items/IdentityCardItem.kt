/*
 * Wraps a WebIdentityCard as an item using the cardItemType view type.
 */
package com.vk.superapp.browser.internal.ui.identity.items

import com.vk.superapp.api.dto.identity.WebIdentityCard

internal class IdentityCardItem(val card: WebIdentityCard) : IdentityItem(IdentityItem.cardItemType())
