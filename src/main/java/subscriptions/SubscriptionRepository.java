/*
 * Defines the subscription storage contract used by the domain layer. It has one read returning
 * the current list and three writes returning completion signals. All of them are keyed by an
 * instance id plus an optional token.
 */
package subscriptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ru.quasano.sdk.fines.domain.subscription.model.Subscription;

import rx.Completable;
import rx.Single;

public interface SubscriptionRepository {

    @NonNull
    Completable deleteSubscription(@NonNull String instanceId, @Nullable String token, @NonNull Subscription subscription);

    @NonNull
    Single<List<Subscription>> getSubscriptions(@NonNull String instanceId, @Nullable String token);

    /**
     * In SubscriptionRepositoryImpl this posts documents to the documents endpoint, while
     * replaceSubscriptions below posts a whole subscription request.
     */
    @NonNull
    Completable updateSubscriptions(@NonNull String instanceId, @Nullable String token, @NonNull List<Subscription> subscriptions);

    @NonNull
    Completable replaceSubscriptions(@NonNull String instanceId, @Nullable String token, @NonNull List<Subscription> subscriptions);
}
