/*
 * Base for identity list items: each carries an Int view type, 0 by default, that subclasses pass
 * up, either as literals, from their caller, or from the companion's accessors. The companion
 * copies each id from BrowserIds into a private field when it is first loaded. Each id is exposed
 * only through a function of the same name. Item classes can then read view types without
 * referring to BrowserIds themselves.
 */
package com.vk.superapp.browser.internal.ui.identity.items

import com.vk.superapp.browser.BrowserIds

internal open class IdentityItem(val type: Int = 0) {
    companion object ItemTypeConstants {
        fun infoType(): Int = infoType
        fun headerType(): Int = headerType
        fun identityCardType(): Int = identityCardType
        fun cardTypeId(): Int = cardTypeId
        fun fieldType(): Int = fieldType
        fun cardItemType(): Int = cardItemType
        fun titleType(): Int = titleType
        fun identityType(): Int = identityType

        private val infoType: Int = BrowserIds.infoType
        private val headerType: Int = BrowserIds.headerType
        private val identityCardType: Int = BrowserIds.identityCardType
        private val cardTypeId: Int = BrowserIds.cardTypeId
        private val fieldType: Int = BrowserIds.fieldType
        private val cardItemType: Int = BrowserIds.cardItemType
        private val titleType: Int = BrowserIds.titleType
        private val identityType: Int = BrowserIds.identityType
    }
}
