/*
 * Supplies the default IdentityApi implementation. create() returns a new anonymous object on each
 * call, and every method forwards its arguments unchanged to the matching builder in
 * IdentityApi.IdentityApiCalls, passing itself as the api argument. The object declares no fields,
 * so separately created instances behave alike.
 */
package com.vk.superapp.api.generated.identity

import com.vk.api.generated.base.dto.BaseCreateResponseDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.identity.dto.IdentityAddAddressLabelIdDto
import com.vk.api.generated.identity.dto.IdentityAddEmailLabelIdDto
import com.vk.api.generated.identity.dto.IdentityAddPhoneLabelIdDto
import com.vk.api.generated.identity.dto.IdentityAddressResponseDto
import com.vk.api.generated.identity.dto.IdentityEditAddressLabelIdDto
import com.vk.api.generated.identity.dto.IdentityEditEmailLabelIdDto
import com.vk.api.generated.identity.dto.IdentityEditPhoneLabelIdDto
import com.vk.api.generated.identity.dto.IdentityGetCardResponseDto
import com.vk.api.generated.identity.dto.IdentityGetLabelsTypeDto
import com.vk.api.generated.identity.dto.IdentityLabelDto
import com.vk.api.generated.identity.dto.IdentityPhoneResponseDto
import com.vk.common.api.generated.ApiCall

/**
 * Factory for IdentityApi
 */
fun create(): IdentityApi = object : IdentityApi {
    // Overrides may not redeclare default values, so the interface defaults still apply. Calling
    // addAddress(1, 2, "Main st") on the created object passes null for postalCode, labelId and
    // labelName.
    override fun addAddress(
        countryId: Int,
        cityId: Int,
        specifiedAddress: String,
        postalCode: String?,
        labelId: IdentityAddAddressLabelIdDto?,
        labelName: String?,
    ): ApiCall<IdentityAddressResponseDto> = IdentityApi.IdentityApiCalls.addAddress(
        this,
        countryId,
        cityId,
        specifiedAddress,
        postalCode,
        labelId,
        labelName,
    )

    // Forwards the label arguments exactly as received, so a null label stays null and the builder
    // omits its key.
    override fun addEmail(
        email: String,
        labelId: IdentityAddEmailLabelIdDto?,
        labelName: String?,
    ): ApiCall<BaseCreateResponseDto> = IdentityApi.IdentityApiCalls.addEmail(this, email, labelId, labelName)

    override fun addPhone(
        phoneNumber: String,
        labelId: IdentityAddPhoneLabelIdDto?,
        labelName: String?,
    ): ApiCall<IdentityPhoneResponseDto> = IdentityApi.IdentityApiCalls.addPhone(this, phoneNumber, labelId, labelName)

    // The delete, getCard and getLabels overrides are one-line forwards. Argument order must match
    // the builder signatures, with this passed first.
    override fun deleteAddress(id: Int): ApiCall<BaseOkResponseDto> = IdentityApi.IdentityApiCalls.deleteAddress(this, id)

    override fun deleteEmail(id: Int): ApiCall<BaseOkResponseDto> = IdentityApi.IdentityApiCalls.deleteEmail(this, id)

    override fun deletePhone(id: Int): ApiCall<BaseOkResponseDto> = IdentityApi.IdentityApiCalls.deletePhone(this, id)

    // Forwards id ahead of the address fields, matching the order in which
    // IdentityApiCalls.editAddress adds them to the request.
    override fun editAddress(
        id: Int,
        countryId: Int,
        cityId: Int,
        specifiedAddress: String,
        postalCode: String?,
        labelId: IdentityEditAddressLabelIdDto?,
        labelName: String?,
    ): ApiCall<IdentityAddressResponseDto> = IdentityApi.IdentityApiCalls.editAddress(
        this,
        id,
        countryId,
        cityId,
        specifiedAddress,
        postalCode,
        labelId,
        labelName,
    )

    override fun editEmail(
        id: Int,
        email: String,
        labelId: IdentityEditEmailLabelIdDto?,
        labelName: String?,
    ): ApiCall<BaseOkResponseDto> = IdentityApi.IdentityApiCalls.editEmail(this, id, email, labelId, labelName)

    override fun editPhone(
        id: Int,
        phoneNumber: String,
        labelId: IdentityEditPhoneLabelIdDto?,
        labelName: String?,
    ): ApiCall<IdentityPhoneResponseDto> = IdentityApi.IdentityApiCalls.editPhone(this, id, phoneNumber, labelId, labelName)

    override fun getCard(): ApiCall<IdentityGetCardResponseDto> = IdentityApi.IdentityApiCalls.getCard(this)

    // A null type reaches the builder unchanged, and the builder then omits the type key.
    override fun getLabels(type: IdentityGetLabelsTypeDto?): ApiCall<List<IdentityLabelDto>> = IdentityApi.IdentityApiCalls.getLabels(
        this,
        type,
    )
}
