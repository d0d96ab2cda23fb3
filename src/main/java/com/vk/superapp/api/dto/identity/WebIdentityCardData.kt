/*
 * Holds a user's phone, email and address cards along with the country, city and limit lists, and
 * supports look-up, insertion, replacement and removal of cards by type string. Routing goes
 * through getCards, which maps the three TYPE_ constants to the backing lists and returns a fresh
 * empty list for any other type. Anonymous labels are gathered in init, so labelsByType reflects
 * only the cards present at construction; putCard and removeCard never update it. The Serializer
 * constructor reads the six lists in the order serializeTo writes them.
 */
package com.vk.superapp.api.dto.identity

import com.vk.core.serialize.Serializer

class WebIdentityCardData(
    private val phones: MutableList<WebIdentityPhone>,
    private val emails: MutableList<WebIdentityEmail>,
    private val addresses: MutableList<WebIdentityAddress>,
    private val countries: MutableList<WebCountry>,
    private val cities: MutableList<WebCity>,
    private val limits: MutableList<WebIdentityLimit>
) : Serializer.StreamParcelableAdapter() {
    /**
     * Maps a card type to its distinct anonymous labels. A type with none gets no entry, and
     * getLabels then returns a new empty list.
     */
    private val labelsByType = HashMap<String, ArrayList<WebIdentityLabel>>()

    /**
     * Throws if any list reads back null. This read order must match serializeTo.
     */
    constructor(s: Serializer) : this(
            phones = s.readArrayList(WebIdentityPhone::class.java.classLoader)!!,
            emails = s.readArrayList(WebIdentityEmail::class.java.classLoader)!!,
            addresses = s.readArrayList(WebIdentityAddress::class.java.classLoader)!!,
            countries = s.readArrayList(WebCountry::class.java.classLoader)!!,
            cities = s.readArrayList(WebCity::class.java.classLoader)!!,
            limits = s.readArrayList(WebIdentityLimit::class.java.classLoader)!!
    )

    /**
     * Uses indexOf, so duplicates are judged by WebIdentityLabel's equals, and labels keep
     * first-seen order. For example, labels A, B, A where only A is anonymous yield [A].
     */
    private fun collectLabels(type: String) {
        val list = arrayListOf<WebIdentityLabel>()
        for (card in getCards(type)) {
            val label = card.label
            if (label.isAnonymous && list.indexOf(label) == -1) {
                list.add(label)
            }
        }
        if (list.isNotEmpty()) {
            labelsByType[type] = list
        }
    }

    /**
     * Adds the city only when no equal city is already present. addCountry works the same way.
     */
    fun addCity(city: WebCity) {
        if (cities.indexOf(city) == -1) {
            cities.add(city)
        }
    }

    fun addCountry(country: WebCountry) {
        if (countries.indexOf(country) == -1) {
            countries.add(country)
        }
    }

    /**
     * singleOrNull returns null both when no address matches and when more than one does. The
     * other getXById methods behave the same way.
     */
    fun getAddressById(id: Int): WebIdentityAddress? = addresses.singleOrNull { it.addressId == id }

    fun getAddresses(): List<WebIdentityAddress> = addresses

    /**
     * Returns null for an unknown type as well as for a missing id.
     */
    fun findCard(type: String, id: Int): WebIdentityCard? {
        when (type) {
            WebIdentityCard.TYPE_PHONE -> return getPhoneById(id)
            WebIdentityCard.TYPE_EMAIL -> return getEmailById(id)
            WebIdentityCard.TYPE_ADDRESS -> return getAddressById(id)
            else -> return null
        }
    }

    fun getCityById(id: Int): WebCity? = cities.singleOrNull { it.cityKey == id }

    fun getCountryById(id: Int): WebCountry? = countries.singleOrNull { it.countryKey == id }

    fun getEmailById(id: Int): WebIdentityEmail? = emails.singleOrNull { it.id == id }

    fun getEmails(): List<WebIdentityEmail> = emails

    /**
     * For a stored type this returns the stored list itself, so changes to it alter labelsByType.
     */
    fun getLabels(type: String): ArrayList<WebIdentityLabel> = labelsByType[type] ?: arrayListOf()

    /**
     * The casts return the live backing lists, so adding to the result changes this object, and
     * they hold only while those lists are ArrayList instances. An unknown type gets a throwaway
     * empty list.
     */
    @Suppress("UNCHECKED_CAST")
    fun getCards(type: String): ArrayList<WebIdentityCard> = when (type) {
        WebIdentityCard.TYPE_PHONE -> phones as ArrayList<WebIdentityCard>
        WebIdentityCard.TYPE_EMAIL -> emails as ArrayList<WebIdentityCard>
        WebIdentityCard.TYPE_ADDRESS -> addresses as ArrayList<WebIdentityCard>
        else -> arrayListOf()
    }

    fun getPhoneById(id: Int): WebIdentityPhone? = phones.singleOrNull { it.id == id }

    fun getPhones(): List<WebIdentityPhone> = phones

    fun putCard(identityCard: WebIdentityCard) {
        var index = -1

        identityCard.let {
            // If ids repeat, the last match wins. For example, phones with ids [4, 7, 9] and a new
            // id 7 give index 1, so the new card goes back in at 1.
            index = getCards(it.type).indexOfLast { card -> card.id == it.id }
        }

        // an existing card with the same id is replaced in place
        if (index != -1) {
            removeCardAt(identityCard.type, index)
        }
        // A type outside the three constants adds nothing.
        when (identityCard.type) {
            WebIdentityCard.TYPE_PHONE -> if (index == -1) phones.add(identityCard as WebIdentityPhone) else phones.add(index, identityCard as WebIdentityPhone)
            WebIdentityCard.TYPE_EMAIL -> if (index == -1) emails.add(identityCard as WebIdentityEmail) else emails.add(index, identityCard as WebIdentityEmail)
            WebIdentityCard.TYPE_ADDRESS -> if (index == -1) addresses.add(identityCard as WebIdentityAddress) else addresses.add(index, identityCard as WebIdentityAddress)
        }
    }

    /**
     * Returns true as soon as one requested type has no cards. Unknown type strings are skipped,
     * and an empty request list gives false.
     */
    fun hasEmptyCategory(requestTypes: List<String>): Boolean {
        for (type in requestTypes) {
            when (type) {
                WebIdentityCard.TYPE_PHONE -> if (phones.isEmpty()) return true
                WebIdentityCard.TYPE_EMAIL -> if (emails.isEmpty()) return true
                WebIdentityCard.TYPE_ADDRESS -> if (addresses.isEmpty()) return true
            }
        }
        return false
    }

    /**
     * Compares the card count with maxCount of the one limit for this type; the !! throws when
     * there is no such limit or more than one. For example, 3 emails with maxCount 3 gives true.
     */
    fun isLimitReached(type: String): Boolean {
        val cards = getCards(type).size
        return cards >= with(limits.singleOrNull { it.type == type }!!) {
            maxCount
        }
    }

    /**
     * The index must lie within the list. An unknown type does nothing.
     */
    fun removeCardAt(type: String, index: Int) {
        when (type) {
            WebIdentityCard.TYPE_PHONE -> phones.removeAt(index)
            WebIdentityCard.TYPE_EMAIL -> emails.removeAt(index)
            WebIdentityCard.TYPE_ADDRESS -> addresses.removeAt(index)
            else -> {}
        }
    }

    /**
     * A null card is ignored. Otherwise the last card with the same type and id is removed.
     */
    fun removeCard(identityCard: WebIdentityCard?) {
        identityCard?.let {
            removeCardAt(it.type, getCards(it.type).indexOfLast { card -> card.id == it.id })
        }
    }

    /**
     * labelsByType is not written; init rebuilds it when the object is read back.
     */
    override fun serializeTo(s: Serializer) = with(s) {
        writeList(phones)
        writeList(emails)
        writeList(addresses)
        writeList(countries)
        writeList(cities)
        writeList(limits)
    }

    /**
     * Compares only the six lists and leaves out the derived labelsByType.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is WebIdentityCardData -> false
        else -> phones == other.phones && emails == other.emails &&
                addresses == other.addresses && countries == other.countries &&
                cities == other.cities && limits == other.limits
    }

    override fun hashCode(): Int {
        var result = phones.hashCode()
        result = 31 * result + emails.hashCode()
        result = 31 * result + addresses.hashCode()
        result = 31 * result + countries.hashCode()
        result = 31 * result + cities.hashCode()
        result = 31 * result + limits.hashCode()
        return result
    }

    override fun toString(): String =
        "WebIdentityCardData(phones=$phones, emails=$emails, addresses=$addresses, countries=$countries, cities=$cities, limits=$limits)"

    /**
     * Declared after labelsByType, so the map already exists when collectLabels runs. Kotlin runs
     * initializers in declaration order, so moving this block above the map would make
     * collectLabels hit a null map.
     */
    init {
        collectLabels(WebIdentityCard.TYPE_PHONE)
        collectLabels(WebIdentityCard.TYPE_EMAIL)
        collectLabels(WebIdentityCard.TYPE_ADDRESS)
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<WebIdentityCardData> {
            override fun createFromSerializer(s: Serializer) = WebIdentityCardData(s)

            override fun newArray(size: Int) = arrayOfNulls<WebIdentityCardData?>(size)
        }
    }
}
