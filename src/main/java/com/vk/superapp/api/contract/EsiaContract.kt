/*
 * Declares the ESIA calls as RxJava Singles: fetching user info and checking a link return the
 * generated DTOs, while token validation, linking and link confirmation each emit a single
 * Boolean.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.esia.dto.EsiaCheckEsiaLinkResponseDto
import com.vk.api.generated.esia.dto.EsiaGetEsiaUserInfoResponseDto
import com.vk.superapp.api.dto.esia.EsiaCheckEsiaLinkFlow
import io.reactivex.rxjava3.core.Single

/**
 * ESIA account linking; every sid and token parameter must be supplied.
 */
interface EsiaContract {
    fun getEsiaUserInfo(
        esiaSid: String,
        flow: EsiaCheckEsiaLinkFlow
    ): Single<EsiaGetEsiaUserInfoResponseDto>

    fun isCuaTokenValid(cuaToken: String): Single<Boolean>

    fun linkEsiaAccount(esiaSid: String, cuaToken: String): Single<Boolean>

    fun confirmEsiaLink(esiaSid: String, cuaToken: String): Single<Boolean>

    /**
     * Takes only the flow, with no sid or token, unlike the other calls.
     */
    fun checkEsiaLink(flow: EsiaCheckEsiaLinkFlow): Single<EsiaCheckEsiaLinkResponseDto>
}
