/*
 * Wraps a Country so it can appear as a row in the list.
 */
package com.vk.auth.enterphone.choosecountry

internal class CountryItem(val country: Country) : ListItem()
