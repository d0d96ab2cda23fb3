/*
 * Keeps the bank cards of a user who is not signed in, splitting the work between local
 * SharedPreferences and an ExternalPaymentRepository. The saved cards are stored as one JSON array
 * under UN_AUTH_SAVED_CARDS, and a separately selected card is stored as a JSON object under
 * TEMP_BANK_CARD; both go through the shared Gson. Payment calls are forwarded to the repository.
 * Every public method returns a lazy Single or Completable, so nothing is read or written until it
 * is subscribed, and changes to the card list follow a load, mutate, save sequence.
 */
package app.evrazo.provider;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.yandex.money.api.methods.payment.RequestExternalPayment;
import com.yandex.money.api.model.ExternalCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import payment.cards2.CardManager;

import ru.quasano.sdk.fines.domain.unauthpayments.ExternalPaymentRequestParams;

import rx.Completable;
import rx.Single;

import payment.external.ExternalPaymentRepository;
import payment.external.ProcessPaymentResponse;

/**
 * Хранилище карт неавторизованного пользователя.
 */
public final class UnauthCardStorage implements CardManager {

    @NonNull
    final SharedPreferences preferences;
    @NonNull
    final ExternalPaymentRepository remoteApi;
    @NonNull
    final Gson gson;

    UnauthCardStorage(@NonNull Context context,
                              @NonNull ExternalPaymentRepository remoteApi, @NonNull Gson gson) {
        // The private preferences file holds both the saved-card list and the selected card.
        this.preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        this.remoteApi = remoteApi;
        this.gson = gson;
    }

    @Override
    @NonNull
    public Completable clear() {
        // Only the repository is cleared; both preference entries stay until unlinkCard or
        // resetSettings removes them.
        return Completable.fromAction(remoteApi::clear);
    }

    @Override
    @NonNull
    public Single<ProcessPaymentResponse> makePayment(@NonNull final String instanceId,
                                                      @NonNull final String contractId, final boolean confirm) {
        // confirm is passed as the third argument of startPayment. Any exception thrown there
        // reaches subscribers as an error.
        return Single.fromCallable(() -> fetchCards(instanceId, contractId, confirm));
    }

    @Override
    @NonNull
    public Single<List<ExternalCard>> listCards() {
        // Each subscription reloads the set from preferences. The list is a read-only copy, and
        // its order follows HashSet iteration, which is unspecified.
        return cardSetObservable().map(UnauthCardStorage::toUnmodifiableList);
    }

    @Override
    @NonNull
    public Completable setDefaultCard(@NonNull final ExternalCard card) {
        // Writes the card only as the selected card under TEMP_BANK_CARD, replacing any earlier
        // one. The saved set is not touched, and getSelectedCard reads this entry back.
        return Completable.fromAction(() -> saveTempCard(card));
    }

    @Override
    @NonNull
    public Completable unlinkCard(@NonNull final ExternalCard card) {
        // Removal uses ExternalCard equality, not the masked-number match that bindCard uses. A
        // card not in the set still causes the unchanged set to be written back.
        return cardSetObservable().flatMapCompletable(set -> removeCardAndSave(card, set));
    }

    @Override
    @NonNull
    public Single<RequestExternalPayment> requestPayment(@NonNull final String patternId,
                                                         @NonNull final ExternalPaymentRequestParams params) {
        // The blocking repository call runs only on subscription, on whatever scheduler the caller
        // picks.
        return Single.fromCallable(() -> requestPaymentBlocking(patternId, params));
    }

    @Override
    @NonNull
    public Single<ProcessPaymentResponse> makeCardPayment(@NonNull final String instanceId,
                                                          @NonNull final String contractId,
                                                          @NonNull final ExternalCard card,
                                                          @Nullable final String csc) {
        // csc may be null and goes to startCardPayment unchanged.
        return Single.fromCallable(() -> fetchCardsWithToken(instanceId, contractId, card, csc));
    }

    @Override
    @NonNull
    public Completable bindCard(@NonNull final ExternalCard card) {
        // Loads the set, adds the card unless a card with a matching masked number is already
        // present, and writes the set back.
        return cardSetObservable().flatMapCompletable(set -> addCardAndSave(card, set));
    }

    @Override
    @NonNull
    public Single<ExternalCard> getSelectedCard() {
        // Fails with IllegalStateException when no selected card is stored.
        return Single.fromCallable(this::loadTempCard);
    }

    @Override
    @NonNull
    public Single<ProcessPaymentResponse> getDefaultCardInfo() {
        // The pending payment comes from the repository, not from preferences.
        return Single.fromCallable(remoteApi::loadPendingPayment);
    }

    @Override
    @NonNull
    public Completable resetSettings() {
        // Removes only the selected card; the saved card list remains.
        return Completable.fromAction(this::clearTempCard);
    }

    Single<Set<ExternalCard>> cardSetObservable() {
        // Each subscription returns a new mutable HashSet, so the callers that add or remove cards
        // can change it before saveCardSet.
        return Single.fromCallable(this::loadSavedCards);
    }

    @NonNull
    Completable saveCardSet(@NonNull final Set<ExternalCard> set) {
        return Completable.fromAction(() -> saveCards(set));
    }

    private void saveCards(Set<ExternalCard> set) {
        // The set is written as an array so that loadSavedCards can parse it back as
        // ExternalCard[]. apply() updates memory at once and writes to disk asynchronously.
        preferences.edit().putString("UN_AUTH_SAVED_CARDS", gson.toJson(set.toArray())).apply();
    }

    private ProcessPaymentResponse fetchCards(String pattern, String payment, boolean saveCard) throws Exception {
        return remoteApi.startPayment(pattern, payment, saveCard);
    }

    private ProcessPaymentResponse fetchCardsWithToken(@NonNull String pattern, @NonNull String payment, @NonNull ExternalCard card, @Nullable String cvc) throws Exception {
        return remoteApi.startCardPayment(pattern, payment, card, cvc);
    }

    private Completable removeCardAndSave(ExternalCard externalCard, Set<ExternalCard> cards) {
        // The change reaches preferences only through the saveCardSet that follows.
        cards.remove(externalCard);
        return saveCardSet(cards);
    }

    private void clearTempCard() {
        // commit() writes synchronously, so the entry is removed from disk before the Completable
        // completes.
        preferences.edit().remove("TEMP_BANK_CARD").commit();
    }

    private RequestExternalPayment requestPaymentBlocking(String pattern, ExternalPaymentRequestParams params) throws Exception {
        return remoteApi.requestPayment(pattern, params);
    }

    private Completable addCardAndSave(ExternalCard externalCard, Set<ExternalCard> cards) {
        // Duplicates are found by masked-number comparison, not by set equality. For example, a
        // stored "4111****1111" and a new "4111********1111" share the first four and last four
        // characters, so the new card is not added and the stored one is kept.
        boolean contain = false;
        for (ExternalCard card : cards) {
            if (same(card.panFragment, externalCard.panFragment)) {
                contain = true;
                break;
            }
        }
        if (!contain) cards.add(externalCard);
        // The set is written back even when nothing was added.
        return saveCardSet(cards);
    }

    private void saveTempCard(ExternalCard externalCard) {
        preferences.edit().putString("TEMP_BANK_CARD", gson.toJson(externalCard)).apply();
    }

    // Masked card numbers match when their first four and last four characters match.
    private boolean same(@Nullable String pan1, @Nullable String pan2) {
        // When either fragment is null the cards count as different, so a card whose panFragment
        // is null is always added by addCardAndSave.
        if (pan1 != null && pan2 != null) {
            // The middle of the string is ignored. For example, "5555ab4444" and "5555xyzw4444"
            // match because both start with "5555" and end with "4444".
            String startUnhidden1 = pan1.substring(0, 4);
            String endUnhidden1 = pan1.substring(pan1.length() - 4);

            String startUnhidden2 = pan2.substring(0, 4);
            String endUnhidden2 = pan2.substring(pan2.length() - 4);

            return TextUtils.equals(startUnhidden1, startUnhidden2) && TextUtils.equals(endUnhidden1, endUnhidden2);
        }
        return false;
    }

    private static List toUnmodifiableList(Set<ExternalCard> set) {
        // The set is copied first, so later changes to it do not show through the returned list.
        return Collections.unmodifiableList(new ArrayList<>(set));
    }

    private Set<ExternalCard> loadSavedCards() throws Exception {
        // A missing key and a stored empty string both give an empty set.
        String json = preferences.getString("UN_AUTH_SAVED_CARDS", null);
        if (TextUtils.isEmpty(json)) {
            return new HashSet<>();
        }
        // Entries that are equal as ExternalCard objects collapse into one when the array becomes
        // a HashSet.
        return new HashSet<>(Arrays.asList(gson.fromJson(json, ExternalCard[].class)));
    }

    private ExternalCard loadTempCard() throws Exception {
        // The default "" sends a missing key into the same empty check, which throws.
        String json = preferences.getString("TEMP_BANK_CARD", "");
        if (TextUtils.isEmpty(json)) {
            throw new IllegalStateException("Temp bank card empty");
        }
        return gson.fromJson(json, ExternalCard.class);
    }
}
