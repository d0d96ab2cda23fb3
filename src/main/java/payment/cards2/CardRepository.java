/*
 * Declares the storage and network side of card handling as RxJava Single and Completable results.
 * It covers reading and removing cards, requesting and verifying external payments, toggling card
 * saving, and resetting.
 */
package payment.cards2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.money.api.methods.payment.RequestExternalPayment;
import com.yandex.money.api.model.ExternalCard;

import java.util.List;

import payment.external.ProcessPaymentResponse;

import ru.quasano.sdk.fines.domain.unauthpayments.ExternalPaymentRequestParams;

import rx.Completable;
import rx.Single;

public interface CardRepository {

    @NonNull
    Completable removeCard(@NonNull ExternalCard card);
    @NonNull
    Single<List<ExternalCard>> getCards();
    @NonNull
    Single<ProcessPaymentResponse> getPaymentInfo();
    @NonNull
    Single<RequestExternalPayment> requestExternalPayment(
            @NonNull ExternalPaymentRequestParams externalPaymentRequestParams);
    /**
     * The cvv may be null, matching CardManager.makeCardPayment.
     */
    @NonNull
    Single<ProcessPaymentResponse> verifyCard(@NonNull ExternalCard card,
                                           @Nullable String cvv);

    @NonNull
    Completable removeAllCards();
    /**
     * Yields a payment response instead of only signalling completion.
     */
    @NonNull
    Single<ProcessPaymentResponse> setSaveCardEnabled(boolean enabled);
    @NonNull
    Completable reset();
}
