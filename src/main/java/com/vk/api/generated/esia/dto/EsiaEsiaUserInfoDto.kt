package com.vk.api.generated.esia.dto

import com.google.gson.annotations.SerializedName

/**
 * A person's data as the state services account holds it: name parts, birth date, phone and sex.
 * Any part may be missing.
 */
data class EsiaEsiaUserInfoDto(
    @SerializedName("birthdate")
    private val birthdate: String? = null,
    @SerializedName("first_name")
    private val firstName: String? = null,
    @SerializedName("last_name")
    private val lastName: String? = null,
    @SerializedName("middle_name")
    private val middleName: String? = null,
    @SerializedName("phone")
    private val phone: String? = null,
    @SerializedName("sex")
    private val sex: SexDto? = null
) {

    /**
     * Sex as the server sends it: 0 undefined, 1 female, 2 male.
     */
    enum class SexDto(val value: Int) {
        @SerializedName("0")
        UNDEFINED(0),
        @SerializedName("1")
        FEMALE(1),
        @SerializedName("2")
        MALE(2)
    }

    /** The birth date. */
    fun a(): String? = birthdate

    /** The first name. */
    fun b(): String? = firstName

    /** The last name. */
    fun c(): String? = lastName

    /** The middle name. */
    fun d(): String? = middleName

    /** The phone. */
    fun e(): String? = phone

    /** The sex. */
    fun f(): SexDto? = sex
}
