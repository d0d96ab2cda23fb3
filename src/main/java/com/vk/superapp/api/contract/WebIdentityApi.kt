package com.vk.superapp.api.contract

import com.vk.superapp.api.dto.identity.WebIdentityAddress
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.api.dto.identity.WebIdentityEmail
import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.api.dto.identity.WebIdentityPhone
import io.reactivex.rxjava3.core.Single

/**
 * CRUD for the user's identity entries: email, phone and address. Save and update calls return the
 * stored entity, and delete calls return a Boolean.
 */
interface WebIdentityApi {

    /**
     * Saves an auth_scope entity describing the user's email.
     *
     * @param label Action label
     * @param email Email
     */
    fun saveIdentityEmail(label: WebIdentityLabel, email: String): Single<WebIdentityEmail>

    /**
     * Saves an auth_scope entity describing the user's phone.
     *
     * @param label Action label
     * @param phoneNumber Phone
     */
    fun saveIdentityPhone(label: WebIdentityLabel, phoneNumber: String): Single<WebIdentityPhone>

    /**
     * Returns the user's identity card data.
     *
     */
    fun getIdentityCardData(): Single<WebIdentityCardData>

    /**
     * Saves an auth_scope entity describing the user's address.
     *
     * @param address Address
     */
    fun saveIdentityAddress(address: WebIdentityAddress): Single<WebIdentityAddress>

    /**
     * Saves an auth_scope entity describing the user's location address.
     *
     * @param label Action label
     * @param specifiedAddress A string describing the address
     * @param countryId Country ID
     * @param cityId City ID
     * @param postalCode Postal code
     */
    fun saveIdentityAddressLocation(
        label: WebIdentityLabel,
        specifiedAddress: String,
        countryId: Int,
        cityId: Int,
        postalCode: String
    ): Single<WebIdentityAddress>

    /**
     * Delete an auth_scope entity describing the user's email.
     *
     * @param id Email ID
     */
    fun deleteIdentityEmail(id: Int): Single<Boolean>

    /**
     * Delete an auth_scope entity describing the user's phone.
     *
     * @param id Phone ID
     */
    fun deleteIdentityPhone(id: Int): Single<Boolean>

    /**
     * Edit an auth_scope entity describing the user' email.
     *
     * @param email Email
     */
    fun updateIdentityEmail(email: WebIdentityEmail): Single<WebIdentityEmail>

    /**
     * Delete an auth_scope entity describing the user's address.
     *
     * @param id Address ID
     */
    fun deleteIdentityAddress(id: Int): Single<Boolean>

    /**
     * Edit an auth_scope entity describing the user' phone.
     *
     * @param phone Phone
     */
    fun updateIdentityPhone(phone: WebIdentityPhone): Single<WebIdentityPhone>

    /**
     * Returns identity labels of the given type.
     *
     * @param type
     */
    fun getIdentityLabels(type: String): Single<List<WebIdentityLabel>>

}
