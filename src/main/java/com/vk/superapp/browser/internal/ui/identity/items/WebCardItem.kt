/*
 * Wraps a WebIdentityCard under identityCardType, unlike IdentityCardItem's cardItemType.
 */
package com.vk.superapp.browser.internal.ui.identity.items

import com.vk.superapp.api.dto.identity.WebIdentityCard

internal class WebCardItem(val identityCard: WebIdentityCard) : IdentityItem(IdentityItem.identityCardType())
