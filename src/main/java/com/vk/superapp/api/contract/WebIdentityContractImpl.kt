/*
 * Reads and edits the user's identity card, one identity API call per method, each turned into a
 * Single with toRequest().toSingle(). Every add or edit sends the label through idOrNull and
 * nameIfAnonymous; these two are exclusive, so a request never carries a label id and a label name
 * together. Delete calls map the reply to true only for BaseOkResponseDto.OK. Add and edit replies
 * are either mapped by IdentityMapper or rebuilt from the caller's input plus the server's id and
 * value. The api and mapper instances are created once and shared by every call.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.identity.dto.IdentityAddAddressLabelIdDto
import com.vk.api.generated.identity.dto.IdentityAddEmailLabelIdDto
import com.vk.api.generated.identity.dto.IdentityAddPhoneLabelIdDto
import com.vk.api.generated.identity.dto.IdentityEditAddressLabelIdDto
import com.vk.api.generated.identity.dto.IdentityEditEmailLabelIdDto
import com.vk.api.generated.identity.dto.IdentityEditPhoneLabelIdDto
import com.vk.api.generated.identity.dto.IdentityGetLabelsTypeDto
import com.vk.superapp.api.contract.mappers.IdentityMapper
import com.vk.superapp.api.dto.identity.WebIdentityAddress
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.api.dto.identity.WebIdentityEmail
import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.api.dto.identity.WebIdentityPhone
import com.vk.superapp.api.generated.identity.create
import com.vk.superapp.api.internal.extensions.toRequest
import io.reactivex.rxjava3.core.Single

/**
 * The user's identity card (e-mails, phones, addresses) through the identity API. A label with an
 * id is sent as label_id, an anonymous one (named by the user) as label_name.
 */
internal class WebIdentityContractImpl : WebIdentityApi {

    /**
     * One generated identity API instance, reused by every method of this contract.
     */
    private val api = create()
    /**
     * IdentityMapper keeps no state, so one instance serves every reply.
     */
    private val mapper = IdentityMapper()

    /**
     * Only the id comes from the reply. The label and the e-mail in the result are the caller's
     * own values.
     */
    override fun saveIdentityEmail(label: WebIdentityLabel, email: String): Single<WebIdentityEmail> {
        return api.addEmail(
            email = email,
            labelId = label.idOrNull()?.let(::IdentityAddEmailLabelIdDto),
            labelName = label.nameIfAnonymous()
        )
            .toRequest()
            .toSingle()
            .map { WebIdentityEmail(label, email, it.id) }
    }

    /**
     * The number in the result is the one the reply carries, not the phoneNumber argument. The
     * label is the caller's.
     */
    override fun saveIdentityPhone(label: WebIdentityLabel, phoneNumber: String): Single<WebIdentityPhone> {
        return api.addPhone(
            phoneNumber = phoneNumber,
            labelId = label.idOrNull()?.let(::IdentityAddPhoneLabelIdDto),
            labelName = label.nameIfAnonymous()
        )
            .toRequest()
            .toSingle()
            .map { WebIdentityPhone(label, it.phone, it.id) }
    }

    /**
     * Card lists the reply leaves out come back as empty lists, never null.
     */
    override fun getIdentityCardData(): Single<WebIdentityCardData> {
        return api.getCard()
            .toRequest()
            .toSingle()
            .map(mapper::mapCardData)
    }

    /**
     * Saves the changes of an address the card already holds (its id).
     */
    override fun saveIdentityAddress(address: WebIdentityAddress): Single<WebIdentityAddress> {
        // The id must name an address already on the card. The result is mapped from the reply, so
        // fields such as fullAddress come from the server rather than from the argument.
        return api.editAddress(
            id = address.id,
            countryId = address.countryId,
            cityId = address.cityId,
            specifiedAddress = address.specifiedAddress,
            postalCode = address.postalCode,
            labelId = address.label.idOrNull()?.let(::IdentityEditAddressLabelIdDto),
            labelName = address.label.nameIfAnonymous()
        )
            .toRequest()
            .toSingle()
            .map(mapper::mapSavedAddress)
    }

    /**
     * Adds a new address to the card.
     */
    override fun saveIdentityAddressLocation(
        label: WebIdentityLabel,
        specifiedAddress: String,
        countryId: Int,
        cityId: Int,
        postalCode: String
    ): Single<WebIdentityAddress> {
        // No id is sent. The new address, its server-assigned id included, is mapped from the
        // reply.
        return api.addAddress(
            countryId = countryId,
            cityId = cityId,
            specifiedAddress = specifiedAddress,
            postalCode = postalCode,
            labelId = label.idOrNull()?.let(::IdentityAddAddressLabelIdDto),
            labelName = label.nameIfAnonymous()
        )
            .toRequest()
            .toSingle()
            .map(mapper::mapSavedAddress)
    }

    /**
     * Any reply value other than OK gives false.
     */
    override fun deleteIdentityEmail(id: Int): Single<Boolean> {
        return api.deleteEmail(id).toRequest().toSingle().map { it == BaseOkResponseDto.OK }
    }

    /**
     * Same OK check as deleteIdentityEmail.
     */
    override fun deleteIdentityPhone(id: Int): Single<Boolean> {
        return api.deletePhone(id).toRequest().toSingle().map { it == BaseOkResponseDto.OK }
    }

    /**
     * identity.editEmail answers only that it was done, so the edited e-mail itself is returned.
     */
    override fun updateIdentityEmail(email: WebIdentityEmail): Single<WebIdentityEmail> {
        return api.editEmail(
            id = email.id,
            email = email.email,
            labelId = email.label.idOrNull()?.let(::IdentityEditEmailLabelIdDto),
            labelName = email.label.nameIfAnonymous()
        )
            .toRequest()
            .toSingle()
            .map { email }
    }

    /**
     * Same OK check as the other deletes.
     */
    override fun deleteIdentityAddress(id: Int): Single<Boolean> {
        return api.deleteAddress(id).toRequest().toSingle().map { it == BaseOkResponseDto.OK }
    }

    override fun updateIdentityPhone(phone: WebIdentityPhone): Single<WebIdentityPhone> {
        // Like saveIdentityPhone, the result takes its number and id from the reply and keeps the
        // caller's label.
        return api.editPhone(
            id = phone.id,
            phoneNumber = phone.number,
            labelId = phone.label.idOrNull()?.let(::IdentityEditPhoneLabelIdDto),
            labelName = phone.label.nameIfAnonymous()
        )
            .toRequest()
            .toSingle()
            .map { WebIdentityPhone(phone.label, it.phone, it.id) }
    }

    /**
     * [type] is one of the card types (phone, email, address); any other type asks for the labels
     * of every type.
     */
    override fun getIdentityLabels(type: String): Single<List<WebIdentityLabel>> {
        // Matching compares the wire value exactly, so a type that differs only in letter case
        // also gives null.
        return api.getLabels(IdentityGetLabelsTypeDto.entries.firstOrNull { it.value == type })
            .toRequest()
            .toSingle()
            .map(mapper::mapLabels)
    }

    /**
     * For a label with id 3 that is not anonymous, this gives 3 and nameIfAnonymous gives null.
     */
    private fun WebIdentityLabel.idOrNull(): Int? = if (isAnonymous) null else id

    /**
     * An anonymous label named "Work" gives "Work" here and null from idOrNull.
     */
    private fun WebIdentityLabel.nameIfAnonymous(): String? = if (isAnonymous) name else null
}
