/*
 * Implements BankCardRepository by splitting work between the card store and the migration API.
 * Listing and unlinking cards go to CardManager, and linking a saved card sends a bind request
 * through MigrateCardApi. Loaded cards are paired with the instance id read from SdkPreferences.
 */
package api.factories;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import bankcards.BankCardRepository;

import payment.cards2.CardManager;

import app.checkout.SdkPreferences;

import com.yandex.money.api.model.ExternalCard;

import java.util.List;

import rx.Completable;
import rx.Single;

import ru.quasano.sdk.fines.data.migration.savedbankcardmigration.BindSavedCardRequest;

final class BankCardRepositoryImpl implements BankCardRepository {

	@NonNull
	private final MigrateCardApi api;
	@NonNull
	private final CardManager store;
	@NonNull
	private final SdkPreferences user;

	BankCardRepositoryImpl(@NonNull MigrateCardApi api,
						   @NonNull CardManager store,
						   @NonNull SdkPreferences user) {

		this.api = api;
		this.store = store;
		this.user = user;
	}

	/**
	 * Runs inside map, so the instance id is read when the card list is emitted, not when
	 * loadCards was called.
	 */
	private Pair<String, List<ExternalCard>> pairWithUser(List<ExternalCard> cards) {
		return Pair.create(this.user.getInstanceId(), cards);
	}

	@NonNull
	@Override
	public Completable deleteCard(@NonNull ExternalCard card) {
		return store.unlinkCard(card);
	}

	/**
	 * Retrieves link data (instance id and associated bank cards).
	 */
	@NonNull
	@Override
	public Single<Pair<String, List<ExternalCard>>> loadCards() {
		return store.listCards().map(this::pairWithUser);
	}

	@NonNull
	@Override
	public Completable linkCard(@NonNull String userId, @NonNull String instanceId, @NonNull ExternalCard card) {
		// The request carries the card's money source token and the passed instance id, while
		// userId is passed only as a separate argument to the API call.
		BindSavedCardRequest request = BindSavedCardRequest.create(card.moneySourceToken, instanceId);
		// toCompletable() turns the API response stream into a Completable, so callers see only
		// completion or error, not the response body.
		return api.bindSavedCard(userId, request).toCompletable();
	}

}
