package ru.quasano.sdk.fines.data.network.api

import com.yandex.money.api.exceptions.InvalidTokenException
import com.yandex.money.api.methods.payments.Payment
import com.yandex.money.api.model.ErrorCode
import com.yandex.money.api.net.ApiResponse
import ru.quasano.sdk.fines.domain.IllegalTimeException
import rx.d_2

/**
 * Turns an API response into a success or one of three error kinds. Rejection of the "iat" header
 * is checked before the token check.
 */
internal object PaymentResponseMapper : Function1<ApiResponse<Payment>, d_2<out Payment>> {
    override fun invoke(response: ApiResponse<Payment>): d_2<out Payment> {
        return if (response.isSuccessful) {
            d_2.q(response.data)
        } else if (response.error.errorCode == ErrorCode.ILLEGAL_HEADER
            && "iat" == response.error.parameterName
        ) {
            // Only an ILLEGAL_HEADER error on the "iat" parameter maps here. Other ILLEGAL_HEADER
            // errors fall through to the checks below.
            d_2.k(IllegalTimeException())
        } else if (response.error.errorCode == ErrorCode.INVALID_TOKEN) {
            d_2.k(InvalidTokenException(response.error.toString()))
        } else {
            d_2.k(MoneyApiException(response.error.toString()))
        }
    }
}
