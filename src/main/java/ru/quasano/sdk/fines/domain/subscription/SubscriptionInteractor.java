/*
 * Coordinates subscription operations across two SubscriptionRepository implementations:
 * authInteractor when a passport token is stored, otherwise the RemoteSubscriptionRepository held
 * as localRepository, chosen again each time an operation is subscribed. A shared stream, driven
 * by a BehaviorSubject, reloads the list from the chosen repository on each change signal and
 * replays the latest list to subscribers. Single adds and replacements first check that list for
 * an entry of the same type and number. Successful changes signal a reload, and syncSubscriptions
 * moves local entries into authInteractor under a total limit of 20.
 */
package ru.quasano.sdk.fines.domain.subscription;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import app.checkout.PlateUtils;
import app.checkout.SdkPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.quasano.sdk.fines.YooFinesSDK;
import ru.quasano.sdk.fines.domain.subscription.model.Subscription;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.SerializedSubject;

public final class SubscriptionInteractor {

    @NonNull
    private final AuthSubscriptionInteractor authInteractor;
    /**
     * Serves as the fallback repository and as the source that syncSubscriptions and
     * removeLoadedSubscriptions read from.
     */
    private final RemoteSubscriptionRepository localRepository;
    private final SdkPreferences preferences;

    /**
     * Starts with false so the first subscriber to the shared stream triggers an initial load;
     * toSerialized orders onNext calls that arrive from the threads on which completion hooks run.
     */
    private final SerializedSubject<Boolean, Boolean> reloadSubject = BehaviorSubject.create(false).toSerialized();
    /**
     * switchMap drops an in-flight load when a new signal arrives, and replay(1).refCount() shares
     * one load among concurrent subscribers and gives late ones the latest list; once all
     * subscribers leave, the next one reconnects, and because the BehaviorSubject replays its last
     * value, a fresh load starts.
     */
    private final Observable<List<Subscription>> subscriptions = reloadSubject.asObservable()
            .observeOn(Schedulers.io())
            .switchMap(reloaded -> reloadOnChange(reloaded))
            .replay(1)
            .refCount();

    public SubscriptionInteractor(@NonNull AuthSubscriptionInteractor authInteractor,
                                  @NonNull RemoteSubscriptionRepository localRepository,
                                  @NonNull SdkPreferences preferences) {
        this.authInteractor = authInteractor;
        this.localRepository = localRepository;
        this.preferences = preferences;
    }

    /**
     * Keeps, in order, the entries with no match in existing by type and
     * PlateUtils.toCyrillic-converted number; an entry repeated in subscriptions is kept each
     * time.
     */
    private List<Subscription> excludeExisting(@NonNull List<Subscription> subscriptions, @NonNull List<Subscription> existing) {
        List<Subscription> result = new ArrayList<>();
        for (Subscription subscription : subscriptions) {
            boolean present = findSubscription(existing, subscription.getNumber(), subscription.getType()) != null;
            if (!present) {
                result.add(subscription);
            }
        }
        return result;
    }

    /**
     * Public reload trigger; the value pushed is not read by reloadOnChange.
     */
    public void notifyUpdated() {
        reloadSubject.onNext(true);
    }

    @NonNull
    private Single<SubscriptionRepository> repositoryObservable() {
        // fromCallable defers the choice until subscription, so a passport token stored after the
        // Single was built still selects authInteractor.
        return Single.fromCallable(this::chooseRepository);
    }

    @NonNull
    public Single<List<Subscription>> loadSubscriptions() {
        return repositoryObservable()
                .flatMap(SubscriptionRepository::loadSubscriptions)
                .doOnSuccess(subscriptions -> saveCount(subscriptions));
    }

    public Single<Integer> syncSubscriptions() {
        // Both loads run together, and the result is the number of migrated entries, 0 when
        // nothing was migrated, or -1 when the limit would be exceeded.
        return Single.zip(localRepository.loadSubscriptions(), authInteractor.loadSubscriptions(), Pair::new)
                .flatMap(results -> processLoaded(results));
    }

    @NonNull
    public Observable<List<Subscription>> getSubscriptions() {
        return subscriptions;
    }

    @NonNull
    public Completable removeSubscription(@NonNull Subscription subscription) {
        return repositoryObservable().flatMapCompletable(repository -> repository.removeSubscription(subscription))
                .doOnCompleted(() -> onSubscriptionRemoved(subscription))
                .doOnCompleted(this::notifyRemoved);
    }

    @NonNull
    public Completable removeSubscriptions(@NonNull List<Subscription> subscriptions) {
        if (subscriptions.isEmpty()) {
            return Completable.complete();
        } else {
            // Bulk removal signals a reload but does not call YooFinesSDK.onSubscriptionsChanged.
            return repositoryObservable().flatMapCompletable(repository -> repository.removeSubscriptions(subscriptions))
                    .doOnCompleted(this::notifyRemovedAll);
        }
    }

    @Nullable
    public Subscription findSubscription(@Nullable List<Subscription> subscriptions, @NonNull String number, @NonNull Subscription.Type type) {
        // A null list behaves like an empty one and yields null.
        if (subscriptions == null) {
            return null;
        }

        for (Subscription subscription : subscriptions) {
            // Both numbers go through PlateUtils.toCyrillic before comparison, and the first match
            // in list order is returned.
            if (type == subscription.getType() && TextUtils.equals(PlateUtils.toCyrillic(number), PlateUtils.toCyrillic(subscription.getNumber()))) {
                return subscription;
            }
        }
        return null;
    }

    @NonNull
    public Completable replaceSubscription(@NonNull Subscription oldSubscription, @NonNull Subscription newSubscription) {
        // take(1) uses the cached list or waits for the first load, which this subscription starts
        // if none is running, and checks it once.
        return getSubscriptions().take(1)
                .flatMapCompletable(oldList -> replaceIfNotDuplicate(oldSubscription, newSubscription, oldList))
                .toCompletable();
    }

    @NonNull
    public Completable addSubscription(@NonNull Subscription subscription) {
        return getSubscriptions().take(1)
                .flatMapCompletable(existing -> addIfNotDuplicate(subscription, existing))
                .toCompletable();
    }

    @NonNull
    public Completable addSubscriptions(@NonNull List<Subscription> subscriptionList) {
        // An empty list completes without choosing a repository, and bulk adds skip the duplicate
        // check.
        if (subscriptionList.isEmpty()) {
            return Completable.complete();
        } else {
            return repositoryObservable().flatMapCompletable(repository -> repository.addSubscriptions(subscriptionList))
                    .doOnCompleted(() -> onSubscriptionsAdded(subscriptionList))
                    .doOnCompleted(this::notifyAddedAll);
        }
    }

    public Completable removeLoadedSubscriptions() {
        // Removes everything localRepository currently returns; individual deletion failures are
        // swallowed by that repository.
        return localRepository.loadSubscriptions()
                .flatMapCompletable(localRepository::removeSubscriptions);
    }

    @NonNull
    public Completable emitLazily() {
        // The reload signal is sent only when the returned Completable is subscribed, not when
        // emitLazily is called.
        return Completable.fromAction(this::notifyChangedLater);
    }

    private void notifyChangedLater() {
        reloadSubject.onNext(true);
    }

    // Implementation details
    private SubscriptionRepository chooseRepository() throws Exception {
        if (preferences.hasPassportToken()) {
            return authInteractor;
        } else {
            return localRepository;
        }
    }

    private void saveCount(@NonNull List<Subscription> subscriptions) {
        preferences.setSubscriptionsCount(YooFinesSDK.packageName, subscriptions.size());
    }

    /**
     * Nulls count as empty lists; numbers are grouped into two number-to-title maps, driver
     * licenses apart from all other types, and remote entries are added after local ones, so for a
     * number in both lists the remote title wins.
     */
    private Single<Integer> processLoaded(@NonNull Pair<List<Subscription>, List<Subscription>> results) {
        Map<String, String> json = new HashMap<>();
        Map<String, String> jsonDl = new HashMap<>();

        List<Subscription> local = results.first;
        List<Subscription> remote = results.second;

        if (local == null) {
            local = Collections.emptyList();
        }
        if (remote == null) {
            remote = Collections.emptyList();
        }
        List<Subscription> subscriptions = new ArrayList<>();
        subscriptions.addAll(local);
        subscriptions.addAll(remote);

        for (Subscription s : subscriptions) {
            if (s.getType() == Subscription.Type.DRIVER_LICENSE) {
                jsonDl.put(s.getNumber(), s.getTitle());
            } else {
                json.put(s.getNumber(), s.getTitle());
            }
        }

        YooFinesSDK.setMigrationParams(json, jsonDl);

        return addNewSubscriptionsLazy(local, remote);
    }

    /**
     * Defers the migration so its repository calls run only when the returned Single is
     * subscribed.
     */
    private Single<Integer> addNewSubscriptionsLazy(@NonNull List<Subscription> local, @NonNull List<Subscription> remote) {
        return Single.defer(() -> addNewSubscriptions(local, remote));
    }

    private Single<Integer> addNewSubscriptions(@NonNull List<Subscription> local, @NonNull List<Subscription> remote) throws Exception {
        int local1 = local.size();
        if (local1 == 0) {
            return Single.just(0);
        } else {
            // Only local entries not already present in the remote list are migrated.
            List<Subscription> limitedSubscriptions = excludeExisting(local, remote);
            int limitedSize = limitedSubscriptions.size();
            if (limitedSize == 0) {
                return Single.just(0);
            }
            // The limit counts remote entries plus new ones: with 15 remote and 7 local, 2 of them
            // already remote, 15 + 5 = 20 passes and 5 is returned; with 16 remote the sum is 21
            // and -1 is returned with nothing changed.
            if (remote.size() + limitedSize <= 20) {
                return authInteractor.addSubscriptions(limitedSubscriptions)
                        .andThen(localRepository.removeSubscriptions(local))
                        .toSingleDefault(limitedSize);
            } else {
                return Single.just(-1); // too many subscriptions in total
            }
        }
    }

    /**
     * The flag is not read; every signal causes a full load from the currently chosen repository.
     */
    private Observable<List<Subscription>> reloadOnChange(Boolean reloaded) {
        return loadSubscriptions()
                .toObservable();
    }

    private Completable replaceIfNotDuplicate(Subscription oldSubscription, @NonNull Subscription newSubscription, List<Subscription> existing) {
        for (Subscription subscription : existing) {
            // The entry equal to oldSubscription is skipped so a replacement keeping the same type
            // and number does not clash with itself; numbers are compared as given, without
            // Cyrillic conversion.
            boolean same = subscription.equals(oldSubscription);
            boolean duplicate = !same && subscription.getType() == newSubscription.getType() &&
                    TextUtils.equals(newSubscription.getNumber(), subscription.getNumber());
            if (duplicate) {
                return Completable.error(new DuplicateDocumentException(subscription));
            }
        }

        return repositoryObservable().flatMapCompletable(repository -> repository.replaceSubscription(oldSubscription, newSubscription))
                .doOnCompleted(() -> onSubscriptionReplaced(oldSubscription, newSubscription))
                .doOnCompleted(this::notifyReplaced);
    }

    /**
     * The argument is not read; these four hooks just call YooFinesSDK.onSubscriptionsChanged.
     */
    private static void onSubscriptionAdded(Subscription subscription) {
        YooFinesSDK.onSubscriptionsChanged();
    }

    private static void onSubscriptionsAdded(List<Subscription> subscriptions) {
        YooFinesSDK.onSubscriptionsChanged();
    }

    private static void onSubscriptionRemoved(Subscription subscription) {
        YooFinesSDK.onSubscriptionsChanged();
    }

    private static void onSubscriptionReplaced(Subscription oldSubscription, Subscription newSubscription) {
        YooFinesSDK.onSubscriptionsChanged();
    }

    /**
     * Each notify method pushes true into the reload subject, which triggers a reload of the
     * shared list.
     */
    private void notifyReplaced() {
        reloadSubject.onNext(true);
    }

    private void notifyAdded() {
        reloadSubject.onNext(true);
    }

    private void notifyRemoved() {
        reloadSubject.onNext(true);
    }

    private void notifyRemovedAll() {
        reloadSubject.onNext(true);
    }

    private void notifyAddedAll() {
        reloadSubject.onNext(true);
    }

    private Completable addIfNotDuplicate(Subscription subscription, List<Subscription> existing) {
        for (Subscription exist : existing) {
            boolean isTypeTheSame = exist.getType() == subscription.getType();
            // Unlike findSubscription, no PlateUtils.toCyrillic conversion is applied before
            // comparing.
            boolean isNumberTheSame = TextUtils.equals(subscription.getNumber(), exist.getNumber());
            if (isTypeTheSame && isNumberTheSame) {
                return Completable.error(new DuplicateDocumentException(exist));
            }
        }

        // The repository is chosen only after the duplicate check passes.
        return repositoryObservable().flatMapCompletable(repository -> repository.addSubscription(subscription))
                .doOnCompleted(() -> onSubscriptionAdded(subscription))
                .doOnCompleted(this::notifyAdded);
    }
}
