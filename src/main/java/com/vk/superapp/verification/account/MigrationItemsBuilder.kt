/*
 * Builds MigrationData rows that compare an ESIA user record with a diff record of the same DTO
 * type, and joins two record fields into a display name. Each row comes from createMigrationData,
 * which keeps only fields present in the diff. The sex field is first localized through the
 * Context's string resources, so both sides compare as lowercase text.
 */
package com.vk.superapp.verification.account

import android.content.Context
import androidx.annotation.StringRes
import com.vk.api.generated.esia.dto.EsiaEsiaUserInfoDto
import com.vk.superapp.verification.account.VerificationState.MigrationData

internal class MigrationItemsBuilder(
    private val context: Context
) {
    private fun createMigrationData(
        oldValue: String?,
        @StringRes defaultOldValueResId: Int,
        newValue: String?,
        statsName: String
    ): MigrationData? {
        // A null old value yields null, so listOfNotNull in buildMigrationItems drops the row; a
        // null new value is kept as an empty string.
        return oldValue?.let {
            MigrationData(
                oldValue = oldValue,
                newValue = newValue.orEmpty(),
                defaultOldValueResId = defaultOldValueResId,
                statsName = statsName
            )
        }
    }

    /**
     * UNDEFINED maps to an empty string, which still produces a row when it is the old value; any
     * other value, including null, gives null and so no row.
     */
    private fun getLocalizedSex(dto: EsiaEsiaUserInfoDto.SexDto?): String? = when (dto) {
        EsiaEsiaUserInfoDto.SexDto.FEMALE -> context.getString(R.string.vk_female)
        EsiaEsiaUserInfoDto.SexDto.MALE -> context.getString(R.string.vk_male)
        EsiaEsiaUserInfoDto.SexDto.UNDEFINED -> ""
        else -> null
    }?.lowercase()

    /**
     * Joins the non-null results of b() and c() with one space; if both are null, the result is an
     * empty string.
     */
    fun getFullName(
        dto: EsiaEsiaUserInfoDto
    ) = listOfNotNull(
        dto.b(),
        dto.c()
    ).joinToString(" ")

    fun buildMigrationItems(
        esiaUser: EsiaEsiaUserInfoDto,
        vkUserDiff: EsiaEsiaUserInfoDto?
    ) = listOfNotNull(
        createMigrationData(
            vkUserDiff?.b(),
            R.string.vk_account_verification_data_default_first_name,
            esiaUser.b(),
            "first_name"
        ),
        createMigrationData(
            vkUserDiff?.c(),
            R.string.vk_account_verification_data_default_last_name,
            esiaUser.c(),
            "last_name"
        ),
        createMigrationData(
            vkUserDiff?.d(),
            R.string.vk_account_verification_data_default_middle_name,
            esiaUser.d(),
            "middle_name"
        ),
        createMigrationData(
            vkUserDiff?.a(),
            R.string.vk_account_verification_data_default_bdate,
            esiaUser.a(),
            "dob"
        ),
        createMigrationData(
            vkUserDiff?.e(),
            R.string.vk_account_verification_data_default_phone,
            esiaUser.e(),
            "phone"
        ),
        createMigrationData(
            getLocalizedSex(vkUserDiff?.f()),
            R.string.vk_account_verification_data_default_gender,
            getLocalizedSex(esiaUser.f()),
            "sex"
        )
    )
}
