/*
 * Common base type for every kind of row in the country list.
 */
package com.vk.auth.enterphone.choosecountry

internal abstract class ListItem
