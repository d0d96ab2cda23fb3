/*
 * Declares one overloaded execute per request type, each returning its matching response type, so
 * callers choose the endpoint by the request class they pass.
 */
package api

import payments.api.dto.PaymentOptionsRequest
import payments.api.dto.PaymentOptionsResponse
import payments.api.dto.PaymentRequest
import payments.api.dto.PaymentResponse
import payments.api.dto.PrepareContractRequest
import payments.api.dto.PrepareContractResponse
import payments.api.dto.RepeatPaymentOptionsRequest
import payments.api.dto.RepeatPaymentOptionsResponse
import payments.api.dto.TokensRequest
import payments.api.dto.TokensResponse

/**
 * Overloads are resolved at compile time from the request's static type, so each request class
 * needs exactly one execute here.
 */
interface ApiService {

    fun execute(request: PaymentOptionsRequest): PaymentOptionsResponse

    fun execute(request: TokensRequest): TokensResponse

    fun execute(request: PaymentRequest): PaymentResponse

    fun execute(request: PrepareContractRequest): PrepareContractResponse

    fun execute(request: RepeatPaymentOptionsRequest): RepeatPaymentOptionsResponse
}
