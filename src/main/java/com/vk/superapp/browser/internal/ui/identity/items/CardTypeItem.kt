/*
 * Wraps a card type string as an item typed cardTypeId.
 */
package com.vk.superapp.browser.internal.ui.identity.items

internal class CardTypeItem(val cardType: String) : IdentityItem(IdentityItem.cardTypeId()) {
}
