/*
 * A ListItem with no data, and every use of it shares one instance.
 */
package com.vk.auth.enterphone.choosecountry

internal object PlaceholderItem : ListItem()
