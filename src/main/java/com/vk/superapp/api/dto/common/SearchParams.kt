/*
 * Keeps a chosen country and city, each as an object plus its integer key, where 0 means none. The
 * setters keep key and object in step. isEmpty, equals and hashCode read only the keys, while
 * serializeTo writes the keys and then the objects. appendLocation passes the country name and
 * then the city name to AddressBuilder, which joins them into one comma-separated string.
 */
package com.vk.superapp.api.dto.common

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.identity.WebCity
import com.vk.superapp.api.dto.identity.WebCountry

/**
 * @see SearchParams.setCountry
 * @see SearchParams.setCity
 */
abstract class SearchParams : Serializer.StreamParcelableAdapter() {
    private var countryId: Int = 0
    private var cityId: Int = 0
    private var country: WebCountry? = null
    private var city: WebCity? = null

    /**
     * Stores the city together with its key; passing null clears both and leaves cityId at 0.
     */
    fun setCity(city: WebCity?) {
        this.cityId = city?.cityKey ?: 0
        this.city = city
    }

    fun setCountry(country: WebCountry?) {
        this.countryId = country?.countryKey ?: 0
        this.country = country
    }

    fun getCity(): WebCity? = city

    fun getCityId(): Int = cityId

    fun getCountryId(): Int = countryId

    /**
     * Zero in both ids means no location is set.
     */
    open fun isEmpty(): Boolean {
        return countryId == 0 && cityId == 0
    }

    open fun clear() {
        setCity(null)
        setCountry(null)
    }

    /**
     * Copies all four fields directly, without the setters, so ids and objects end up exactly as
     * in sp.
     */
    open fun <T : SearchParams> copyFrom(sp: T) {
        countryId = sp.countryId
        cityId = sp.cityId
        country = sp.country
        city = sp.city
    }

    /**
     * Only the two ids are compared and the country and city objects are ignored, which matches
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchParams) return false

        if (countryId != other.countryId) return false
        if (cityId != other.cityId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = countryId
        result = 31 * result + cityId
        return result
    }

    /**
     * Writes the ids before the objects, so a reader must take them back in this order.
     */
    override fun serializeTo(serializer: Serializer) {
        serializer.writeInt(countryId)
        serializer.writeInt(cityId)
        serializer.writeStreamParcelable(country)
        serializer.writeStreamParcelable(city)
    }

    fun appendLocation(sb: AddressBuilder) {
        country?.let { sb.appendText(it.countryName) }
        city?.let { sb.appendText(it.cityName) }
    }

    class AddressBuilder {
        private val sb = StringBuilder()

        /**
         * The first part is capitalized and later parts follow ", " unchanged: "russia" then
         * "Moscow" gives "Russia, Moscow".
         */
        fun appendText(text: String) {
            if (sb.isEmpty()) {
                sb.append(text.capitalize())
            } else {
                sb.append(", ").append(text)
            }
        }

        /**
         * Appends [text] to this [AddressBuilder] after first character decapitalized.
         * If it is not first part of address then comma will be added before [text].
         */
        fun appendDecapitalized(text: String) {
            if (sb.isEmpty()) {
                sb.append(text.capitalize())
            } else {
                sb.append(", ").append(text.decapitalize())
            }
        }

        override fun toString(): String = sb.toString()
    }

    companion object
}
