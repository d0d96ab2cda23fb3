/*
 * Implements SubscriptionRepository on top of the SubscriptionApi Retrofit client. It turns domain
 * Subscription objects into DocumentDto lists for writes, and SubscribedDocument responses back
 * into Subscriptions for reads. Each method returns the lazy RxJava call from the API, so nothing
 * is sent until the caller subscribes. Every request passes null for both authorization headers,
 * so Retrofit sends only Instance-Id.
 */
package app.nordelor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.net.HttpURLConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;

import ru.quasano.sdk.fines.YooFinesSDK;
import ru.quasano.sdk.fines.data.network.subscription.model.DocumentDto;
import ru.quasano.sdk.fines.data.network.subscription.model.DocumentsRequest;
import ru.quasano.sdk.fines.data.network.subscription.model.SubscribedDocument;
import ru.quasano.sdk.fines.data.network.subscription.model.SubscriptionRequest;
import ru.quasano.sdk.fines.data.network.subscription.model.SubscriptionsResponse;
import ru.quasano.sdk.fines.domain.subscription.model.Subscription;

import rx.Completable;
import rx.Single;

import subscriptions.SubscriptionRepository;

public final class SubscriptionRepositoryImpl implements SubscriptionRepository {

    private final SubscriptionApi api;

    public SubscriptionRepositoryImpl(@NonNull SubscriptionApi api) {
        this.api = api;
    }

    @Override
    @NonNull
    public Completable deleteSubscription(@NonNull String instanceId,
                                          @NonNull String token,
                                          @NonNull Subscription subscription) {
        // Deletes by the subscription's reference value, which becomes the document_id path
        // segment.
        return api.deleteDocument(instanceId, null, null, subscription.getReference());
    }

    @Override
    @NonNull
    public Single<List<Subscription>> getSubscriptions(@NonNull String instanceId, @Nullable String token) {
        // The error handler is attached after the mapping step, so an HTTP 400 becomes an empty
        // list while any other failure still reaches the subscriber.
        return api.getSubscription(instanceId, null, null)
                .map(SubscriptionRepositoryImpl::toDomainSubscriptions)
                .onErrorResumeNext(SubscriptionRepositoryImpl::mapError);
    }

    /**
     * Starts from a new mutable list; a null response or a null document list yields an empty list
     * rather than an error.
     */
    private static List<Subscription> toDomainSubscriptions(SubscriptionsResponse response) {
        List<Subscription> subscriptions = new ArrayList<>();
        if (response != null && response.subscribedDocuments != null) {
            for (SubscribedDocument document : response.subscribedDocuments) {
                try {
                    // A document whose conversion throws IllegalArgumentException is skipped after
                    // its stack trace is printed, so one bad entry does not fail the whole read;
                    // three documents with one invalid give a list of two.
                    subscriptions.add(document.toSubscription());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        return subscriptions;
    }

    // A 400 response means there is no subscription yet
    private static Single mapError(Throwable throwable) {
        // Only an HttpException with code 400 is recovered; timeouts, I/O errors and every other
        // status are re-emitted unchanged.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            return Single.just(Collections.emptyList());
        } else {
            return Single.error(throwable);
        }
    }

    @Override
    @NonNull
    public Completable updateSubscriptions(@NonNull String instanceId,
                                           @NonNull String token,
                                           @NonNull List<Subscription> subscriptions) {
        // The list is sized to the input. Each Subscription becomes one DocumentDto of number,
        // type label and title, in the same order, and an empty input sends an empty document
        // list.
        List<DocumentDto> dtos = new ArrayList<>(subscriptions.size());
        for (Subscription subscription : subscriptions) {
            dtos.add(new DocumentDto(subscription.getNumber(),
                    Subscription.getTypeLabel(subscription),
                    subscription.getTitle()));
        }
        // Posts to the documents endpoint, whereas replaceSubscriptions posts the same kind of
        // list to the subscription endpoint.
        return api.addDocuments(instanceId, null, null, new DocumentsRequest(dtos));
    }

    @Override
    @NonNull
    public Completable replaceSubscriptions(@NonNull String instanceId,
                                            @NonNull String token,
                                            @NonNull List<Subscription> subscriptions) {
        List<DocumentDto> dtos = new ArrayList<>(subscriptions.size());
        for (Subscription subscription : subscriptions) {
            dtos.add(new DocumentDto(subscription.getNumber(),
                    Subscription.getTypeLabel(subscription),
                    subscription.getTitle()));
        }
        // Unlike the other calls, this one puts the token in the request body. The body also
        // carries the enum name of the static YooFinesSDK.applicationType, read at call time.
        return api.createSubscription(instanceId, null, null,
                new SubscriptionRequest(dtos, YooFinesSDK.applicationType.name(), token));
    }
}
