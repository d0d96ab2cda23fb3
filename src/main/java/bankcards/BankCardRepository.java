package bankcards;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.yandex.money.api.model.ExternalCard;

import java.util.List;

import rx.Completable;
import rx.Single;

/**
 * Bank cards saved on the device without a wallet, and their transfer to the wallet.
 */
public interface BankCardRepository {

    /**
     * The instance id paired with the cards saved on the device.
     */
    @NonNull
    Single<Pair<String, List<ExternalCard>>> loadCards();

    /**
     * Binds the card to the wallet of the user authorised by userId.
     */
    @NonNull
    Completable linkCard(@NonNull String userId, @NonNull String instanceId, @NonNull ExternalCard card);

    /**
     * Removes the card from the device.
     */
    @NonNull
    Completable deleteCard(@NonNull ExternalCard card);
}
