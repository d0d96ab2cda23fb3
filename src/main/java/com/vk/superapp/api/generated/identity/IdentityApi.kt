/*
 * Turns each identity operation (addresses, e-mails, phones, the user card and labels) into an
 * ApiCall that names a remote method such as "identity.addAddress", carries its parameters and
 * holds a parser for the reply. The IdentityApi interface declares the operations with Kotlin
 * default arguments, and the nested IdentityApiCalls object builds them, creating a new
 * InternalApiMethodCall per call and filling its parameters inside apply. Each builder is paired
 * with a private parser that reads the JSON envelope through GsonHolder.gson and returns only its
 * response field. The builders keep no state of their own between calls.
 */
package com.vk.superapp.api.generated.identity

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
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
import com.vk.superapp.api.generated.ApiResponse
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall

/**
 * Identity API Service
 */
interface IdentityApi {
    /**
     * Add user address
     *
     * @param countryId Address country
     * @param cityId Address city
     * @param specifiedAddress Address
     * @param postalCode Postcode
     * @param labelId Label identifier
     * @param labelName Label name
     * @return com.vk.api.generated.identity.dto.IdentityAddressResponseDto
     */
    fun addAddress(
        countryId: Int,
        cityId: Int,
        specifiedAddress: String,
        postalCode: String? = null,
        labelId: IdentityAddAddressLabelIdDto? = null,
        labelName: String? = null,
    ): ApiCall<IdentityAddressResponseDto>

    /**
     * @param email E-mail
     * @param labelId Label identifier
     * @param labelName Label name
     * @return com.vk.api.generated.base.dto.BaseCreateResponseDto
     */
    fun addEmail(
        email: String,
        labelId: IdentityAddEmailLabelIdDto? = null,
        labelName: String? = null,
    ): ApiCall<BaseCreateResponseDto>

    /**
     * @param phoneNumber Phone number.
     * @param labelId Phone label ID.
     * @param labelName Phone label text.
     * @return com.vk.api.generated.identity.dto.IdentityPhoneResponseDto
     */
    fun addPhone(
        phoneNumber: String,
        labelId: IdentityAddPhoneLabelIdDto? = null,
        labelName: String? = null,
    ): ApiCall<IdentityPhoneResponseDto>

    /**
     * Delete user address
     *
     * @param id Address ID.
     * @return base.OkResponse
     */
    fun deleteAddress(id: Int): ApiCall<BaseOkResponseDto>

    /**
     * @param id E-mail identifier
     * @return base.OkResponse
     */
    fun deleteEmail(id: Int): ApiCall<BaseOkResponseDto>

    /**
     * Delete phone.
     *
     * @param id Phone ID.
     * @return base.OkResponse
     */
    fun deletePhone(id: Int): ApiCall<BaseOkResponseDto>

    /**
     * Edit user address
     *
     * @param id Address identifier
     * @param countryId Country identifier
     * @param cityId City identifier
     * @param specifiedAddress Address
     * @param postalCode Postcode
     * @param labelId Label identifier
     * @param labelName Label name
     * @return com.vk.api.generated.identity.dto.IdentityAddressResponseDto
     */
    fun editAddress(
        id: Int,
        countryId: Int,
        cityId: Int,
        specifiedAddress: String,
        postalCode: String? = null,
        labelId: IdentityEditAddressLabelIdDto? = null,
        labelName: String? = null,
    ): ApiCall<IdentityAddressResponseDto>

    /**
     * @param id E-mail identifier
     * @param email E-mail
     * @param labelId Label identifier
     * @param labelName Label name
     * @return base.OkResponse
     */
    fun editEmail(
        id: Int,
        email: String,
        labelId: IdentityEditEmailLabelIdDto? = null,
        labelName: String? = null,
    ): ApiCall<BaseOkResponseDto>

    /**
     * Edit phone.
     *
     * @param id Profile phone ID.
     * @param phoneNumber Phone number
     * @param labelId Phone label ID
     * @param labelName Phone label text
     * @return com.vk.api.generated.identity.dto.IdentityPhoneResponseDto
     */
    fun editPhone(
        id: Int,
        phoneNumber: String,
        labelId: IdentityEditPhoneLabelIdDto? = null,
        labelName: String? = null,
    ): ApiCall<IdentityPhoneResponseDto>

    /**
     * Get user card
     *
     * @return com.vk.api.generated.identity.dto.IdentityGetCardResponseDto
     */
    fun getCard(): ApiCall<IdentityGetCardResponseDto>

    /**
     * @param type Categories type
     * @return List<com.vk.api.generated.identity.dto.IdentityLabelDto>
     */
    fun getLabels(type: IdentityGetLabelsTypeDto? = null): ApiCall<List<IdentityLabelDto>>

    /**
     * Holds the request builders that implementations of IdentityApi delegate to. Each builder
     * takes the api instance first, then the same arguments as the matching interface method, and
     * returns the built call with its parser attached.
     */
    object IdentityApiCalls {
        // Builds identity.addAddress, which always adds the three required values and adds each
        // optional one only when it is non-null. For example, addAddress(api, 1, 2, "Main st")
        // carries only country_id=1, city_id=2 and specified_address; passing postalCode =
        // "101000" adds postal_code as well.
        fun addAddress(
            api: IdentityApi,
            countryId: Int,
            cityId: Int,
            specifiedAddress: String,
            postalCode: String? = null,
            labelId: IdentityAddAddressLabelIdDto? = null,
            labelName: String? = null,
        ): ApiCall<IdentityAddressResponseDto> = InternalApiMethodCall(
            "identity.addAddress",
            { parseAddAddressResponse(it) },
        ).apply {
            // Required integer ids go through the addIntParam overload with a third argument of 0.
            // The optional label_id below uses the two-argument form instead.
            this.addIntParam("country_id", countryId, 0)
            this.addIntParam("city_id", cityId, 0)
            this.addStringParam("specified_address", specifiedAddress)
            // A null optional argument leaves the key out of the request entirely rather than
            // sending an empty value. The same let pattern repeats for every optional parameter in
            // this object.
            postalCode?.let { this.addStringParam("postal_code", it) }
            // The label enum is sent as its value property through addIntParam, so it goes out as
            // an integer, not as the constant's name.
            labelId?.let { this.addIntParam("label_id", it.value) }
            labelName?.let { this.addStringParam("label_name", it) }
        }

        // identity.addEmail sends email plus the optional label pair. Its reply is parsed as a
        // BaseCreateResponseDto, while addAddress and addPhone each parse their own response type.
        fun addEmail(
            api: IdentityApi,
            email: String,
            labelId: IdentityAddEmailLabelIdDto? = null,
            labelName: String? = null,
        ): ApiCall<BaseCreateResponseDto> = InternalApiMethodCall(
            "identity.addEmail",
            { parseAddEmailResponse(it) },
        ).apply {
            this.addStringParam("email", email)
            labelId?.let { this.addIntParam("label_id", it.value) }
            labelName?.let { this.addStringParam("label_name", it) }
        }

        // Has the same shape as addEmail, keyed by phone_number; its reply goes through
        // parsePhoneAddResponse into an IdentityPhoneResponseDto.
        fun addPhone(
            api: IdentityApi,
            phoneNumber: String,
            labelId: IdentityAddPhoneLabelIdDto? = null,
            labelName: String? = null,
        ): ApiCall<IdentityPhoneResponseDto> = InternalApiMethodCall(
            "identity.addPhone",
            { parsePhoneAddResponse(it) },
        ).apply {
            this.addStringParam("phone_number", phoneNumber)
            labelId?.let { this.addIntParam("label_id", it.value) }
            labelName?.let { this.addStringParam("label_name", it) }
        }

        // The three delete builders differ only in the method name and the parser. Each sends a
        // single id through the three-argument addIntParam form and reads a BaseOkResponseDto.
        fun deleteAddress(api: IdentityApi, id: Int): ApiCall<BaseOkResponseDto> = InternalApiMethodCall(
            "identity.deleteAddress",
            { parseDeleteAddressResponse(it) },
        ).apply {
            this.addIntParam("id", id, 0)
        }

        fun deleteEmail(api: IdentityApi, id: Int): ApiCall<BaseOkResponseDto> = InternalApiMethodCall(
            "identity.deleteEmail",
            { parseDeleteEmailResponse(it) },
        ).apply {
            this.addIntParam("id", id, 0)
        }

        fun deletePhone(api: IdentityApi, id: Int): ApiCall<BaseOkResponseDto> = InternalApiMethodCall(
            "identity.deletePhone",
            { parseDeletePhoneResponse(it) },
        ).apply {
            this.addIntParam("id", id, 0)
        }

        // Adds the record id first, then the same keys as addAddress in the same order. An
        // optional value left null is simply absent from the edit request.
        fun editAddress(
            api: IdentityApi,
            id: Int,
            countryId: Int,
            cityId: Int,
            specifiedAddress: String,
            postalCode: String? = null,
            labelId: IdentityEditAddressLabelIdDto? = null,
            labelName: String? = null,
        ): ApiCall<IdentityAddressResponseDto> = InternalApiMethodCall(
            "identity.editAddress",
            { parseEditAddressResponse(it) },
        ).apply {
            this.addIntParam("id", id, 0)
            this.addIntParam("country_id", countryId, 0)
            this.addIntParam("city_id", cityId, 0)
            this.addStringParam("specified_address", specifiedAddress)
            postalCode?.let { this.addStringParam("postal_code", it) }
            labelId?.let { this.addIntParam("label_id", it.value) }
            labelName?.let { this.addStringParam("label_name", it) }
        }

        // Unlike addEmail, an e-mail edit parses a BaseOkResponseDto rather than a create
        // response.
        fun editEmail(
            api: IdentityApi,
            id: Int,
            email: String,
            labelId: IdentityEditEmailLabelIdDto? = null,
            labelName: String? = null,
        ): ApiCall<BaseOkResponseDto> = InternalApiMethodCall(
            "identity.editEmail",
            { parseEditEmailResponse(it) },
        ).apply {
            this.addIntParam("id", id, 0)
            this.addStringParam("email", email)
            labelId?.let { this.addIntParam("label_id", it.value) }
            labelName?.let { this.addStringParam("label_name", it) }
        }

        // Parses the same IdentityPhoneResponseDto type as addPhone, but through its own parser,
        // parseEditPhoneResponse.
        fun editPhone(
            api: IdentityApi,
            id: Int,
            phoneNumber: String,
            labelId: IdentityEditPhoneLabelIdDto? = null,
            labelName: String? = null,
        ): ApiCall<IdentityPhoneResponseDto> = InternalApiMethodCall(
            "identity.editPhone",
            { parseEditPhoneResponse(it) },
        ).apply {
            this.addIntParam("id", id, 0)
            this.addStringParam("phone_number", phoneNumber)
            labelId?.let { this.addIntParam("label_id", it.value) }
            labelName?.let { this.addStringParam("label_name", it) }
        }

        // Takes no parameters, so the call is returned directly without an apply block.
        fun getCard(api: IdentityApi): ApiCall<IdentityGetCardResponseDto> =
            InternalApiMethodCall("identity.getCard", { parseGetCardResponse(it) })

        // A null type sends no type key. Otherwise the enum's value property is sent through
        // addStringParam as a string, unlike the integer label ids above.
        fun getLabels(api: IdentityApi, type: IdentityGetLabelsTypeDto? = null): ApiCall<List<IdentityLabelDto>> = InternalApiMethodCall(
            "identity.getLabels",
            { parseGetLabelsResponse(it) },
        ).apply {
            type?.let { this.addStringParam("type", it.value) }
        }

        // Every parser below follows one pattern: build the runtime type ApiResponse<T>, let Gson
        // read the whole envelope from the reader, then return its response field and drop the
        // wrapper.
        private fun parseAddAddressResponse(it: JsonReader): IdentityAddressResponseDto {
            // The type is built at runtime because ApiResponse::class.java alone carries no type
            // argument. Without it, Gson would not know to deserialize the inner field as
            // IdentityAddressResponseDto.
            val type = TypeToken.getParameterized(ApiResponse::class.java, IdentityAddressResponseDto::class.java).type
            // Only the response field of the envelope reaches the caller of the ApiCall.
            return GsonHolder.gson.fromJson<ApiResponse<IdentityAddressResponseDto>>(it, type).response
        }

        private fun parseAddEmailResponse(it: JsonReader): BaseCreateResponseDto {
            val type = TypeToken.getParameterized(ApiResponse::class.java, BaseCreateResponseDto::class.java).type
            return GsonHolder.gson.fromJson<ApiResponse<BaseCreateResponseDto>>(it, type).response
        }

        private fun parsePhoneAddResponse(it: JsonReader): IdentityPhoneResponseDto {
            val type = TypeToken.getParameterized(ApiResponse::class.java, IdentityPhoneResponseDto::class.java).type
            return GsonHolder.gson.fromJson<ApiResponse<IdentityPhoneResponseDto>>(it, type).response
        }

        private fun parseDeleteAddressResponse(it: JsonReader): BaseOkResponseDto {
            val type = TypeToken.getParameterized(ApiResponse::class.java, BaseOkResponseDto::class.java).type
            return GsonHolder.gson.fromJson<ApiResponse<BaseOkResponseDto>>(it, type).response
        }

        private fun parseDeleteEmailResponse(it: JsonReader): BaseOkResponseDto {
            val type = TypeToken.getParameterized(ApiResponse::class.java, BaseOkResponseDto::class.java).type
            return GsonHolder.gson.fromJson<ApiResponse<BaseOkResponseDto>>(it, type).response
        }

        private fun parseDeletePhoneResponse(it: JsonReader): BaseOkResponseDto {
            val type = TypeToken.getParameterized(ApiResponse::class.java, BaseOkResponseDto::class.java).type
            return GsonHolder.gson.fromJson<ApiResponse<BaseOkResponseDto>>(it, type).response
        }

        private fun parseEditAddressResponse(it: JsonReader): IdentityAddressResponseDto {
            val type = TypeToken.getParameterized(ApiResponse::class.java, IdentityAddressResponseDto::class.java).type
            return GsonHolder.gson.fromJson<ApiResponse<IdentityAddressResponseDto>>(it, type).response
        }

        private fun parseEditEmailResponse(it: JsonReader): BaseOkResponseDto {
            val type = TypeToken.getParameterized(ApiResponse::class.java, BaseOkResponseDto::class.java).type
            return GsonHolder.gson.fromJson<ApiResponse<BaseOkResponseDto>>(it, type).response
        }

        private fun parseEditPhoneResponse(it: JsonReader): IdentityPhoneResponseDto {
            val type = TypeToken.getParameterized(ApiResponse::class.java, IdentityPhoneResponseDto::class.java).type
            return GsonHolder.gson.fromJson<ApiResponse<IdentityPhoneResponseDto>>(it, type).response
        }

        // Follows the same pattern as the parsers above, with IdentityGetCardResponseDto as the
        // type argument.
        private fun parseGetCardResponse(it: JsonReader): IdentityGetCardResponseDto {
            val type = TypeToken.getParameterized(ApiResponse::class.java, IdentityGetCardResponseDto::class.java).type
            return GsonHolder.gson.fromJson<ApiResponse<IdentityGetCardResponseDto>>(it, type).response
        }

        // The reply is a list, so the type is nested. The inner getParameterized yields
        // List<IdentityLabelDto>, and the outer one wraps it as
        // ApiResponse<List<IdentityLabelDto>>.
        private fun parseGetLabelsResponse(it: JsonReader): List<IdentityLabelDto> {
            val type = TypeToken.getParameterized(
                ApiResponse::class.java,
                TypeToken.getParameterized(List::class.java, IdentityLabelDto::class.java).type,
            ).type
            // If the inner parameterization were dropped, Gson would have no element type, and the
            // list items would not be read as IdentityLabelDto.
            return GsonHolder.gson.fromJson<ApiResponse<List<IdentityLabelDto>>>(it, type).response
        }
    }
}
