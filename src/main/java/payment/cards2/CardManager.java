package payment.cards2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.money.api.methods.payment.RequestExternalPayment;
import com.yandex.money.api.model.ExternalCard;

import java.util.List;

import payment.external.ProcessPaymentResponse;

import ru.quasano.sdk.fines.domain.unauthpayments.ExternalPaymentRequestParams;

import rx.a_2;
import rx.d_2;

/**
 * Manages all card operations.
 */
public interface CardManager {
    @NonNull
    d_2<ProcessPaymentResponse> getDefaultCardInfo();
    @NonNull
    a_2 unlinkCard(@NonNull ExternalCard card);
    @NonNull
    d_2<ProcessPaymentResponse> makePayment(@NonNull String orderId,
                                            @NonNull String paymentToken, boolean isMostUsedCard);
    @NonNull
    a_2 clear();
    @NonNull
    d_2<ProcessPaymentResponse> makeCardPayment(@NonNull String orderId,
                                                @NonNull String paymentToken,
                                                @NonNull ExternalCard card,
                                                @Nullable String cvv);
    @NonNull
    d_2<List<ExternalCard>> listCards();
    @NonNull
    a_2 setDefaultCard(@NonNull ExternalCard card);
    @NonNull
    d_2<ExternalCard> getSelectedCard();
    @NonNull
    a_2 resetSettings();
    @NonNull
    d_2<RequestExternalPayment> requestPayment(
            @NonNull String orderId,
            @NonNull ExternalPaymentRequestParams externalPaymentRequestParams);
    @NonNull
    a_2 bindCard(@NonNull ExternalCard card);

}
