/*
 * Holds one process-wide SubjectRelay of Country, returned to every caller of getCache.
 */
@file:JvmName("CountryCache")

package com.vk.auth.enterphone.choosecountry

import com.vk.rx.SubjectRelay

private val cache = SubjectRelay<Country>()

internal fun getCache() = cache
