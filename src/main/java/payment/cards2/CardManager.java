/*
 * Declares card and payment operations as RxJava Single and Completable results. They cover
 * listing, binding, unlinking and choosing a default card, requesting and making payments, and
 * clearing or resetting stored state. Callers subscribe to a returned Single for a value, or to a
 * Completable for completion or error.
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

/**
 * Manages all card operations.
 */
public interface CardManager {
    @NonNull
    Single<ProcessPaymentResponse> getDefaultCardInfo();
    @NonNull
    Completable unlinkCard(@NonNull ExternalCard card);
    /**
     * Pays for an order with a payment token and no explicit card. The flag is passed through
     * without any handling at this level.
     */
    @NonNull
    Single<ProcessPaymentResponse> makePayment(@NonNull String orderId,
                                            @NonNull String paymentToken, boolean isMostUsedCard);
    @NonNull
    Completable clear();
    /**
     * Takes the card explicitly, unlike makePayment, and cvv may be null.
     */
    @NonNull
    Single<ProcessPaymentResponse> makeCardPayment(@NonNull String orderId,
                                                @NonNull String paymentToken,
                                                @NonNull ExternalCard card,
                                                @Nullable String cvv);
    @NonNull
    Single<List<ExternalCard>> listCards();
    @NonNull
    Completable setDefaultCard(@NonNull ExternalCard card);
    @NonNull
    Single<ExternalCard> getSelectedCard();
    @NonNull
    Completable resetSettings();
    @NonNull
    Single<RequestExternalPayment> requestPayment(
            @NonNull String orderId,
            @NonNull ExternalPaymentRequestParams externalPaymentRequestParams);
    @NonNull
    Completable bindCard(@NonNull ExternalCard card);

}
