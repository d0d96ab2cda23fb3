/*
 * Holds an identity type string under the fixed view type 4.
 */
package com.vk.superapp.browser.internal.ui.identity.items

internal class IdentityTypeItem(val identityType: String) : IdentityItem(4)
