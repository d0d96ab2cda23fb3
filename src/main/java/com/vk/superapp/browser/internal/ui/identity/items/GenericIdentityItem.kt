/*
 * Holds an identity type string, with the view type supplied by the caller.
 */
package com.vk.superapp.browser.internal.ui.identity.items

internal class GenericIdentityItem(val identityType: String, type: Int) : IdentityItem(type)
