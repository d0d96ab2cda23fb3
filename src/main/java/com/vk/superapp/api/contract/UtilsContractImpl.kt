/*
 * Implements UtilsContract over the generated utils API: each method builds a request, applies
 * defaults to it, runs it as an Observable and maps the answer to a Boolean or a VkGender.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.superapp.api.generated.utils.UtilsApiFactory
import com.vk.superapp.api.internal.extensions.toRequest
import com.vk.superapp.core.api.models.VkGender
import io.reactivex.rxjava3.core.Observable

internal class UtilsContractImpl : UtilsContract {

    override fun checkNameAvailable(firstName: String, lastName: String): Observable<Boolean> {
        // Both name checks use utilsCheckUserName: this one passes first and last name, while
        // checkFullNameAvailable passes only the full name.
        return UtilsApiFactory.create().utilsCheckUserName(
            firstName = firstName,
            lastName = lastName,
        ).toRequest()
            .also { it.applyDefaults() }
            .toObservable()
            .map { response ->
                response == BaseOkResponseDto.OK
            }
    }

    override fun guessUserSex(firstName: String, lastName: String): Observable<VkGender> {
        return UtilsApiFactory.create().utilsGuessUserSex(
            firstName = firstName,
            lastName = lastName,
        ).toRequest()
            .also { it.applyDefaults() }
            .toObservable()
            .map { response ->
                VkGender.fromValue(response.sex.value)
            }
    }

    /**
     * Any answer other than BaseOkResponseDto.OK maps to false, as in checkNameAvailable.
     */
    override fun checkFullNameAvailable(fullName: String): Observable<Boolean> {
        return UtilsApiFactory.create().utilsCheckUserName(
            fullName = fullName,
        ).toRequest()
            .also { it.applyDefaults() }
            .toObservable()
            .map { response ->
                response == BaseOkResponseDto.OK
            }
    }
}
