/*
 * Implements the ESIA contract by turning each call into a generated ESIA request, wrapping it
 * with toRequest and exposing it as a Single. The two flow-based calls map the shared
 * EsiaCheckEsiaLinkFlow onto the flow enum that each generated method expects. The three token
 * calls reduce a BaseOkResponseDto to a Boolean. A new methods provider is created on every call,
 * so the class holds no state.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.esia.dto.EsiaCheckEsiaLinkFlowDto
import com.vk.api.generated.esia.dto.EsiaGetEsiaUserInfoFlowDto
import com.vk.superapp.api.dto.esia.EsiaCheckEsiaLinkFlow
import com.vk.superapp.api.generated.esia.EsiaMethodsProvider
import com.vk.superapp.api.internal.extensions.toRequest
import io.reactivex.rxjava3.core.Single

class EsiaServiceImpl : EsiaContract {

    override fun checkEsiaLink(flow: EsiaCheckEsiaLinkFlow): Single<com.vk.api.generated.esia.dto.EsiaCheckEsiaLinkResponseDto> =
        EsiaMethodsProvider.create().checkEsiaLink(
            when (flow) {
                EsiaCheckEsiaLinkFlow.VERIFY -> EsiaCheckEsiaLinkFlowDto.VERIFY
                EsiaCheckEsiaLinkFlow.LOGIN -> EsiaCheckEsiaLinkFlowDto.LOGIN
            }
        ).toRequest().toSingle()

    override fun getEsiaUserInfo(
        esiaSid: String,
        flow: EsiaCheckEsiaLinkFlow
    ): Single<com.vk.api.generated.esia.dto.EsiaGetEsiaUserInfoResponseDto> =
        EsiaMethodsProvider.create().getEsiaUserInfo(
            esiaSid,
            when (flow) {
                EsiaCheckEsiaLinkFlow.VERIFY -> EsiaGetEsiaUserInfoFlowDto.VERIFY
                EsiaCheckEsiaLinkFlow.LOGIN -> EsiaGetEsiaUserInfoFlowDto.LOGIN
            }
        ).toRequest().toSingle()

    override fun confirmEsiaLink(
        esiaSid: String,
        cuaToken: String
    ): Single<Boolean> = EsiaMethodsProvider.create().createLink(cuaToken, esiaSid)
        .toRequest().toSingle().map(::isCreateOk)

    override fun linkEsiaAccount(
        esiaSid: String,
        cuaToken: String
    ): Single<Boolean> = EsiaMethodsProvider.create().linkAndVerify(cuaToken, esiaSid)
        .toRequest().toSingle().map(::isLinkOk)

    override fun isCuaTokenValid(cuaToken: String): Single<Boolean> =
        EsiaMethodsProvider.create().verifyUser(cuaToken).toRequest().toSingle().map(::isVerifyOk)

    private fun isVerifyOk(dto: BaseOkResponseDto): Boolean =
        dto == BaseOkResponseDto.OK

    private fun isLinkOk(dto: BaseOkResponseDto): Boolean =
        dto == BaseOkResponseDto.OK

    private fun isCreateOk(dto: BaseOkResponseDto): Boolean =
        dto == BaseOkResponseDto.OK
}
