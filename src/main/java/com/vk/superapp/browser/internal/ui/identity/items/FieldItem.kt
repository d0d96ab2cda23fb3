/*
 * Holds a field name and title, with the view type supplied by the caller.
 */
package com.vk.superapp.browser.internal.ui.identity.items

internal class FieldItem(val fieldName: String, val fieldTitle: String, type: Int) : IdentityItem(type) {
    companion object
}
