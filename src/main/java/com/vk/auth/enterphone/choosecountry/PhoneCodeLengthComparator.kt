/*
 * Orders CountryItem values by phone code length, shortest first. Codes of equal length compare as
 * zero.
 */
package com.vk.auth.enterphone.choosecountry

import java.util.Comparator

internal class PhoneCodeLengthComparator : Comparator<CountryItem> {

    override fun compare(first: CountryItem, second: CountryItem): Int {
        return first.country.phoneCode.length.compareTo(second.country.phoneCode.length)
    }
}
