/*
 * Wraps one WebApiApplication as a list item with view type 3.
 */
package com.vk.superapp.browser.internal.ui.identity.items

import com.vk.superapp.api.dto.app.WebApiApplication

internal class AppItem(val app: WebApiApplication) : IdentityItem(3)
