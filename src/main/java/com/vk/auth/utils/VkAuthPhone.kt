package com.vk.auth.utils

import com.vk.auth.enterphone.choosecountry.Country

/**
 * A phone number split by its [country]: [phoneWithoutCode] is the number after the country's
 * phone code, as VkPhoneFormatUtils.splitPhoneByCountry returns it.
 */
data class VkAuthPhone(
    val country: Country,
    val phoneWithoutCode: String
)
