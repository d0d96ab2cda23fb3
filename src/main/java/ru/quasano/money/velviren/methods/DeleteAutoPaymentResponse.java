/*
 * Deletes an autopayment of a given kind with an HTTP DELETE and wraps the reply.
 * DeleteAutoPaymentRequest takes the id and the AutoPaymentType, which together form the URL path,
 * and it sets no JSON body or content type. parseResponse passes the reply to ResponseParser. The
 * DeleteAutoPaymentResponse constructor then keeps the status, the mapped Error and the body's raw
 * AutoPaymentError.
 */
package ru.quasano.money.velviren.methods;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.result.FormRequest;
import api.result.StatusInfo;

import app.datetime.format.Preconditions;

import network.converter.ApiEnvironment;
import network.ApiResponse;

import ru.quasano.money.client.api.SimpleStatus;
import ru.quasano.money.core.api.ApiRequest;
import ru.quasano.money.core.errors.Error;

public final class DeleteAutoPaymentResponse extends StatusInfo {

    public final AutoPaymentError error;

    public DeleteAutoPaymentResponse(@NonNull SimpleStatus status,
                                     @Nullable Error statusError,
                                     @NonNull DeleteAutoPaymentResponseBody body) {
        super(status, statusError);
        this.error = body.error;
    }

    /**
     * Adds no fields, so the reply body is read only for the inherited error, and the status
     * follows from whether that error is present.
     */
    static final class DeleteAutoPaymentResponseBody extends BaseResponseBody {

    }

    public static class DeleteAutoPaymentRequest extends FormRequest<DeleteAutoPaymentResponse> {

        private final String autopaymentId;
        private final AutoPaymentType paymentType;

        public DeleteAutoPaymentRequest(@NonNull String autopaymentId, @NonNull AutoPaymentType paymentType) {
            // The id goes through the null check because it becomes the last segment of the URL.
            this.autopaymentId = Preconditions.requireNonNull(autopaymentId, "autopaymentId");
            this.paymentType = paymentType;
        }

        @NonNull
        @Override
        public ApiRequest.Method getMethod() {
            return ApiRequest.Method.DELETE;
        }

        @NonNull
        @Override
        public String getUrl(@NonNull ApiEnvironment environment) {
            // For example, PRE_APPROVED with id 42 yields
            // "/wallet/v1/velviren/pre-approved/42".
            return environment.getMoneyApi() + "/wallet/v1/velviren/" + paymentType.getCode() + "/" + autopaymentId;
        }

        @NonNull
        @Override
        public DeleteAutoPaymentResponse parseResponse(@NonNull ApiResponse response)
                throws Exception {
            return ResponseParser.parse(response, DeleteAutoPaymentResponseBody.class, DeleteAutoPaymentResponse::new);
        }
    }
}
