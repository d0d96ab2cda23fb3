/*
 * Turns identity API replies into card models. mapCardData maps each list of the card with a
 * private per-item mapper. Every item's label goes through mapLabel, so anonymous labels come out
 * with id 0 everywhere. mapSavedAddress serves the single address that add and edit calls return.
 * Lists the reply leaves out become empty ArrayLists, and a card item without an id gets id 0. The
 * class keeps no state, so one instance can be shared.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.base.dto.BaseCityDto
import com.vk.api.generated.base.dto.BaseCountryDto
import com.vk.api.generated.identity.dto.IdentityAddressDto
import com.vk.api.generated.identity.dto.IdentityAddressResponseDto
import com.vk.api.generated.identity.dto.IdentityEmailDto
import com.vk.api.generated.identity.dto.IdentityGetCardResponseDto
import com.vk.api.generated.identity.dto.IdentityLabelDto
import com.vk.api.generated.identity.dto.IdentityLimitDto
import com.vk.api.generated.identity.dto.IdentityPhoneDto
import com.vk.superapp.api.dto.identity.WebCity
import com.vk.superapp.api.dto.identity.WebCountry
import com.vk.superapp.api.dto.identity.WebIdentityAddress
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.api.dto.identity.WebIdentityEmail
import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.api.dto.identity.WebIdentityLimit
import com.vk.superapp.api.dto.identity.WebIdentityPhone

/**
 * Turns the identity API's answers into the identity card models of the mini-app screens.
 */
class IdentityMapper {

    /**
     * A label without an id is an anonymous one (id 0), named by the user.
     */
    fun mapLabel(label: IdentityLabelDto): WebIdentityLabel = WebIdentityLabel(label.id ?: 0, label.name)

    /**
     * Keeps the server's order, one label per DTO.
     */
    fun mapLabels(labels: List<IdentityLabelDto>): List<WebIdentityLabel> = labels.map(::mapLabel)

    /**
     * Each list goes through orEmpty() and then mapTo(ArrayList()). For example, a card with no
     * phones field gives an empty, mutable phones list rather than null.
     */
    fun mapCardData(card: IdentityGetCardResponseDto): WebIdentityCardData = WebIdentityCardData(
        phones = card.phones.orEmpty().mapTo(ArrayList(), ::mapPhone),
        emails = card.emails.orEmpty().mapTo(ArrayList(), ::mapEmail),
        addresses = card.addresses.orEmpty().mapTo(ArrayList(), ::mapAddress),
        countries = card.countries.orEmpty().mapTo(ArrayList(), ::mapCountry),
        cities = card.cities.orEmpty().mapTo(ArrayList(), ::mapCity),
        limits = card.limits.orEmpty().mapTo(ArrayList(), ::mapLimit)
    )

    /**
     * The address saved by identity.addAddress / identity.editAddress.
     */
    fun mapSavedAddress(address: IdentityAddressResponseDto): WebIdentityAddress = WebIdentityAddress(
        label = mapLabel(address.label),
        fullAddress = address.fullAddress,
        postalCode = address.postalCode,
        specifiedAddress = address.specifiedAddress,
        id = address.id,
        cityId = address.cityId,
        countryId = address.countryId
    )

    /**
     * A phone without an id gets 0.
     */
    private fun mapPhone(phone: IdentityPhoneDto): WebIdentityPhone =
        WebIdentityPhone(mapLabel(phone.label), phone.number, phone.id ?: 0)

    /**
     * A missing e-mail id becomes 0, as for phones.
     */
    private fun mapEmail(email: IdentityEmailDto): WebIdentityEmail =
        WebIdentityEmail(mapLabel(email.label), email.email, email.id ?: 0)

    /**
     * Unlike mapSavedAddress, a card address may lack an id, which becomes 0.
     */
    private fun mapAddress(address: IdentityAddressDto): WebIdentityAddress = WebIdentityAddress(
        label = mapLabel(address.label),
        fullAddress = address.fullAddress,
        postalCode = address.postalCode,
        specifiedAddress = address.specifiedAddress,
        id = address.id ?: 0,
        cityId = address.cityId,
        countryId = address.countryId
    )

    /**
     * The card names a country only by id and title; it carries no local name, region or
     * popularity.
     */
    private fun mapCountry(country: BaseCountryDto): WebCountry = WebCountry(country.id, country.title, "", "", false)

    /**
     * Filled the same way as mapCountry: id and title from the card, empty strings and false for
     * the rest.
     */
    private fun mapCity(city: BaseCityDto): WebCity = WebCity(city.id, city.title, "", "", false)

    /**
     * Copies the limit's type and maxCount as they are.
     */
    private fun mapLimit(limit: IdentityLimitDto): WebIdentityLimit = WebIdentityLimit(limit.type, limit.maxCount)
}
