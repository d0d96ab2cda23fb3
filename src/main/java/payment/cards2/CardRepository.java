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

public interface CardRepository {

    @NonNull
    a_2 removeCard(@NonNull ExternalCard card);
    @NonNull
    d_2<List<ExternalCard>> getCards();
    @NonNull
    d_2<ProcessPaymentResponse> getPaymentInfo();
    @NonNull
    d_2<RequestExternalPayment> requestExternalPayment(
            @NonNull ExternalPaymentRequestParams externalPaymentRequestParams);
    @NonNull
    d_2<ProcessPaymentResponse> verifyCard(@NonNull ExternalCard card,
                                           @Nullable String cvv);

    @NonNull
    a_2 removeAllCards();
    @NonNull
    d_2<ProcessPaymentResponse> setSaveCardEnabled(boolean enabled);
    @NonNull
    a_2 reset();
}
