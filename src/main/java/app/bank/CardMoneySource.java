/*
 * A card money source whose brand, masked number and contactless flag are fixed. Its only
 * instances are the two constants, because the constructor is private.
 */
package app.bank;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import card.mcbp.ExternalCardInfo;

import ru.quasano.money.account.models.CardBrand;

public final class CardMoneySource extends ExternalCardInfo {

    public static final CardMoneySource UNKNOWN = new CardMoneySource(CardBrand.UNKNOWN, "****************", false);
    public static final CardMoneySource MASTER_CARD = new CardMoneySource(CardBrand.MASTER_CARD, "****************", true);
    public final boolean contactless;

    /**
     * Hands ExternalCardInfo a Builder holding the brand, the mask and two fixed literal strings
     * for the token and funding source type; isContactless then returns the stored flag.
     */
    private CardMoneySource(@NonNull CardBrand brand, @Nullable String mask, boolean contactless) {
        super(new Builder().type(brand).panFragment(mask).moneySourceToken("moneySourceToken").fundingSourceType("fundingSourceType"));
        this.contactless = contactless;
    }

    @Override
    public boolean isContactless() {
        return contactless;
    }
}
