/*
 * Supplies a UtilsApi whose two methods forward their arguments unchanged to the matching
 * UtilsApiDefaults builder and return the request it builds. Each create call makes a new
 * anonymous instance with no state of its own. The null defaults come from the interface, since
 * overrides cannot redeclare them.
 */
package com.vk.superapp.api.generated.utils

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.utils.dto.UtilsGuessUserSexResponseDto
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.utils.UtilsApi.UtilsApiDefaults

object UtilsApiFactory {
    fun create(): UtilsApi {
        return object : UtilsApi {
            override fun utilsGuessUserSex(
                firstName: String?,
                lastName: String?,
                fullName: String?
            ): ApiCall<UtilsGuessUserSexResponseDto> {
                return UtilsApiDefaults.buildGuessUserSex(this, firstName, lastName, fullName)
            }

            override fun utilsCheckUserName(
                firstName: String?,
                lastName: String?,
                fullName: String?
            ): ApiCall<BaseOkResponseDto> {
                return UtilsApiDefaults.buildCheckUserName(this, firstName, lastName, fullName)
            }
        }
    }
}
