/*
 * Implements CardRepository on top of CardManager and adds polling and shared state around card
 * payments. Payment calls return Rx Singles that turn an IN_PROGRESS response into a
 * RepeatException, and retryOnRepeat waits the delay from the response before resubscribing. Two
 * mutable fields carry state between calls. pendingPayment is stored by requestExternalPayment and
 * read by verifyCard and setSaveCardEnabled. savedCard is stored on a SUCCESS in getPaymentInfo
 * and used by removeAllCards. A successful requestExternalPayment must therefore come before
 * verifyCard or setSaveCardEnabled are subscribed.
 */
package ru.quasano.sdk.fines.domain.unauthpayments;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.checkout.SdkPreferences;

import com.yandex.money.api.methods.payment.RequestExternalPayment;
import com.yandex.money.api.model.ExternalCard;

import errors2.ErrorUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import payment.cards2.CardManager;
import payment.cards2.CardRepository;

import payment.external.ProcessPaymentResponse;

import rx.Completable;
import rx.Observable;
import rx.Single;

final class UnAuthPaymentsInteractorImpl implements CardRepository {

    @NonNull
    private final CardManager repository;
    @NonNull
    private final SdkPreferences schedulers;

    /**
     * Written only in handleStatus on a SUCCESS response; while it is null, authorizeSavedCard
     * falls back to the repository's selected card.
     */
    @Nullable
    ExternalCard savedCard;
    /**
     * Set by a successful requestExternalPayment and cleared on its error or after getPaymentInfo
     * finishes; its requestId is read without a null check.
     */
    @Nullable RequestExternalPayment pendingPayment;


    UnAuthPaymentsInteractorImpl(@NonNull CardManager repository, @NonNull SdkPreferences schedulers) {
        this.repository = repository;
        this.schedulers = schedulers;
    }

    @Override
    @NonNull
    public Completable removeCard(@NonNull ExternalCard card) {
        return repository.unlinkCard(card);
    }

    @Override
    @NonNull
    public Single<List<ExternalCard>> getCards() {
        // Flattens the list into single items and collects them again, so the result holds the
        // same elements as the repository list.
        return repository.listCards().flatMapObservable(c -> Observable.from(c)).toList().toSingle();
    }

    @Override
    @NonNull
    public Single<ProcessPaymentResponse> getPaymentInfo() {
        // Polls default card info: IN_PROGRESS is turned into RepeatException and retried after
        // its delay, and the final response clears pendingPayment and the repository before it is
        // emitted.
        return repository.getDefaultCardInfo()
                .flatMap(this::handleStatus)
                .retryWhen(this::retryOnRepeat)
                .flatMap(this::clearAndContinue);
    }

    @Override
    @NonNull
    public Single<RequestExternalPayment> requestExternalPayment(ExternalPaymentRequestParams params) {
        // The successful result becomes pendingPayment for the later verifyCard and
        // setSaveCardEnabled calls; an error clears any earlier pending payment.
        return repository.requestPayment(schedulers.getInstanceId(), params)
                .doOnSuccess(this::savePayment)
                .doOnError(this::clearPayment);
    }

    @Override
    @NonNull
    public Single<ProcessPaymentResponse> verifyCard(@NonNull ExternalCard card, @Nullable String token) {
        return repository.makeCardPayment(schedulers.getInstanceId(), pendingPayment.requestId, card, token)
                .flatMap(this::repeatIfInProgress)
                .retryWhen(this::retryOnRepeat);
    }

    private void savePayment(RequestExternalPayment requestExternalPayment) {
        this.pendingPayment = requestExternalPayment;
    }

    private void clearPayment(Throwable throwable) {
        this.pendingPayment = null;
    }

    @Override
    @NonNull
    public Completable removeAllCards() {
        // Deferred so that the savedCard check runs when the Completable is subscribed, not when
        // it is built.
        return Completable.defer(this::authorizeSavedCard);
    }

    @Override
    @NonNull
    public Single<ProcessPaymentResponse> setSaveCardEnabled(boolean isEnabled) {
        return repository.makePayment(schedulers.getInstanceId(), pendingPayment.requestId, isEnabled)
                .flatMap(this::repeatIfInProgress)
                .retryWhen(this::retryOnRepeat);
    }

    @Override
    @NonNull
    public Completable reset() {
        return repository.resetSettings();
    }


    private Single<ProcessPaymentResponse> handleStatus(ProcessPaymentResponse response) {
        switch (response.status) {
            case IN_PROGRESS: {
                return Single.error(new RepeatException(response.nextRetry));
            }
            case SUCCESS: {
                // Overwritten on every SUCCESS, including with null when the response carries no
                // card.
                savedCard = response.getExternalCard();
                if (savedCard != null) {
                    return repository.setDefaultCard(savedCard)
                            .andThen(Single.just(response));
                }
                return Single.just(response);
            }
            case EXT_AUTH_REQUIRED: {
                return Single.error(new IllegalStateException("EXT_AUTH_REQUIRED after auth"));
            }
            default: return Single.just(response);
        }
    }


    private Single<ProcessPaymentResponse> clearAndContinue(ProcessPaymentResponse response) {
        // pendingPayment is reset before repository.clear() runs, so if clear fails the response
        // is not emitted but the pending payment is already gone.
        pendingPayment = null;
        return repository.clear()
                .andThen(Single.just(response));
    }

    private Completable authorizeSavedCard() {
        if (savedCard == null) {
            return repository.getSelectedCard()
                    .flatMapCompletable(this::authorizeOrFail);
        }

        return authorizeCard(savedCard);
    }

    private Completable authorizeOrFail(ExternalCard card) {
        if (card == null) {
            return Completable.error(new IllegalStateException("ExternalCard is null"));
        } else {
            return authorizeCard(card);
        }
    }

    @NonNull
    private static Observable delayRetry(Throwable e) {
        // Returns a timer for a RepeatException, so retryWhen resubscribes after delayMillis; any
        // other error is rethrown unchecked, which ends the retry and reaches the subscriber.
        // Example: nextRetry 2000 delays the next attempt by two seconds.
        if (e instanceof UnAuthPaymentsInteractorImpl.RepeatException) {
            return Observable.timer(((RepeatException)e).delayMillis, TimeUnit.MILLISECONDS);
        } else {
            throw ErrorUtils.rethrowUnchecked(e);
        }
    }

    @NonNull
    Observable<?> retryOnRepeat(@NonNull Observable<? extends Throwable> errors) {
        return errors.flatMap(UnAuthPaymentsInteractorImpl::delayRetry);
    }

    @NonNull
    Single<ProcessPaymentResponse> repeatIfInProgress(@NonNull ProcessPaymentResponse response) {
        switch (response.status) {
            case IN_PROGRESS:
                return Single.error(new RepeatException(response.nextRetry));
            default:
                return Single.just(response);
        }
    }

    @NonNull
    public Completable authorizeCard(@NonNull ExternalCard card) {
        return repository.bindCard(card);
    }

    /**
     * Signals a response that is still in progress; delayMillis carries that response's nextRetry
     * value into delayRetry.
     */
    static final class RepeatException extends RuntimeException {

        private static final long serialVersionUID = -5015417184139018750L;

        final long delayMillis;

        RepeatException(long delayMillis) {
            this.delayMillis = delayMillis;
        }
    }
}
