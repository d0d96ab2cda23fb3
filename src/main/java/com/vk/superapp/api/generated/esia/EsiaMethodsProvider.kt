/*
 * Supplies EsiaMethods instances through create(), which builds a new anonymous implementation on
 * each call. Every override passes its arguments unchanged, together with the instance itself as
 * self, to the matching EsiaMethodsDefaults builder. Calls made through this object therefore
 * build the same requests as the interface's own default bodies.
 */
package com.vk.superapp.api.generated.esia

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.esia.dto.EsiaCheckEsiaLinkFlowDto
import com.vk.api.generated.esia.dto.EsiaCheckEsiaLinkResponseDto
import com.vk.api.generated.esia.dto.EsiaGetEsiaUserInfoFlowDto
import com.vk.api.generated.esia.dto.EsiaGetEsiaUserInfoResponseDto
import com.vk.common.api.generated.ApiCall
import com.vk.superapp.api.generated.esia.EsiaMethods.EsiaMethodsDefaults

/**
 * Factory for EsiaMethods
 */
object EsiaMethodsProvider {

    /**
     * A fresh object is returned per call; it holds no fields, so separate instances behave
     * identically.
     */
    fun create(): EsiaMethods = object : EsiaMethods {
        override fun linkAndVerify(cuaToken: String, esiaSid: String): ApiCall<BaseOkResponseDto> =
            EsiaMethodsDefaults.linkAndVerify(this, cuaToken, esiaSid)

        override fun verifyUser(cuaToken: String): ApiCall<BaseOkResponseDto> =
            EsiaMethodsDefaults.verifyUser(this, cuaToken)

        override fun getEsiaUserInfo(esiaSid: String, flow: EsiaGetEsiaUserInfoFlowDto):
            ApiCall<EsiaGetEsiaUserInfoResponseDto> =
            EsiaMethodsDefaults.getEsiaUserInfo(this, esiaSid, flow)

        override fun createLink(cuaToken: String, esiaSid: String): ApiCall<BaseOkResponseDto> =
            EsiaMethodsDefaults.createLink(this, cuaToken, esiaSid)

        // The instance passes itself as self, matching what the interface default bodies pass.
        override fun checkEsiaLink(flow: EsiaCheckEsiaLinkFlowDto):
            ApiCall<EsiaCheckEsiaLinkResponseDto> = EsiaMethodsDefaults.checkEsiaLink(this, flow)
    }
}
