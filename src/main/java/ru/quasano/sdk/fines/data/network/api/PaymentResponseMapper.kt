/*
 * Turns a payment ApiResponse into a Single: the data on success, otherwise a typed error. Checks
 * run in order, so an ILLEGAL_HEADER error is tested before INVALID_TOKEN.
 */
package ru.quasano.sdk.fines.data.network.api

import ru.quasano.money.client.api.extensions.InvalidTokenException
import com.yandex.money.api.methods.payments.Payment
import com.yandex.money.api.model.ErrorCode
import com.yandex.money.api.net.ApiResponse
import ru.quasano.sdk.fines.domain.IllegalTimeException
import rx.Single

internal object PaymentResponseMapper : Function1<ApiResponse<Payment>, Single<out Payment>> {
    override fun invoke(response: ApiResponse<Payment>): Single<out Payment> {
        return if (response.isSuccessful) {
            Single.just(response.data)
        } else if (response.error.errorCode == ErrorCode.ILLEGAL_HEADER
            && "iat" == response.error.parameterName
        ) {
            // An ILLEGAL_HEADER error on the iat parameter becomes IllegalTimeException rather
            // than a generic MoneyApiException.
            Single.error(IllegalTimeException())
        } else if (response.error.errorCode == ErrorCode.INVALID_TOKEN) {
            Single.error(InvalidTokenException(response.error.toString()))
        } else {
            Single.error(MoneyApiException(response.error.toString()))
        }
    }
}
