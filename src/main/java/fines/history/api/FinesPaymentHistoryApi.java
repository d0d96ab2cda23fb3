/*
 * Declares two Retrofit GET calls for fines payment history, each wrapped in an RxJava Single of
 * Response, so callers get the status and headers as well as the body.
 */
package fines.history.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Response;

import ru.quasano.sdk.fines.data.network.history.model.PaymentHistoryDetailResponse;
import ru.quasano.sdk.fines.data.network.history.model.PaymentsHistoryResponse;

import rx.Single;

public interface FinesPaymentHistoryApi {

    @GET("api/fines/v2/payments")
    Single<Response<PaymentsHistoryResponse>> getPaymentHistory(@Header("Instance-Id") @NonNull String instanceId,
                                                                @Query("after") @Nullable String after,
                                                                @Query("limit") @Nullable Integer limit);

    @GET("api/fines/v2/payments/{orderId}")
    Single<Response<PaymentHistoryDetailResponse>> getPaymentDetails(@Path("orderId") @NonNull String orderId);
}
