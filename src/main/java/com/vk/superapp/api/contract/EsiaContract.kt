package com.vk.superapp.api.contract

import com.vk.api.generated.esia.dto.EsiaCheckEsiaLinkResponseDto
import com.vk.api.generated.esia.dto.EsiaGetEsiaUserInfoResponseDto
import com.vk.superapp.api.dto.esia.EsiaCheckEsiaLinkFlow
import io.reactivex.rxjava3.core.Single

/**
 * ESIA account linking. Sid and token parameters that are nullable may be omitted; the non-null
 * ones must be supplied.
 */
interface EsiaContract {
    fun getEsiaUserInfo(
        esiaSid: String?,
        flow: EsiaCheckEsiaLinkFlow?
    ): Single<EsiaGetEsiaUserInfoResponseDto>

    /**
     * Emits whether the given token is currently accepted.
     */
    fun isCuaTokenValid(cuaToken: String): Single<Boolean>

    fun linkEsiaAccount(esiaSid: String, cuaToken: String?): Single<Boolean>

    fun confirmEsiaLink(esiaSid: String, cuaToken: String?): Single<Boolean>

    /**
     * The flow is required here, unlike in getEsiaUserInfo, where it may be null.
     */
    fun checkEsiaLink(flow: EsiaCheckEsiaLinkFlow): Single<EsiaCheckEsiaLinkResponseDto>
}
