/*
 * Declares a read-only view of a payment card, with its brand, card number, holder name, expiry
 * and contactless flag, and takes its identity from Identifiable.
 */
package card.mcbp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.CardExpiry;

import oauth.scope.Identifiable;

import ru.quasano.money.account.models.CardBrand;

public interface BankCard2 extends Identifiable {

    @Nullable
    CardBrand getCardBrand();

    @NonNull
    String getCardNumber();

    @Nullable
    String getCardholderName();

    @Nullable
    CardExpiry getExpiry();

    boolean isContactless();
}
