/*
 * Callback that receives the tapped group container and can be written as a lambda.
 */
package com.vk.superapp.browser.internal.ui.communitypicker

import com.vk.superapp.api.dto.app.AppsGroupsContainer

internal fun interface GroupPicker {

    fun pickGroup(container: AppsGroupsContainer)
}
