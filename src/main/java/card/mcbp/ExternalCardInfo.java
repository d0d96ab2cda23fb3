/*
 * Adapts an external money source to BankCard2. A Builder collects four nullable values, build
 * copies them into public final fields, and the getters return moneySourceToken as the id,
 * panFragment as the number and type as the brand. The holder name, expiry and contactless flag
 * are fixed at null, null and false.
 */
package card.mcbp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.CardExpiry;

import ru.quasano.money.account.models.CardBrand;

/**
 * A card saved as an external money source: its brand, the visible part of its number and the
 * token that pays with it. Its identity is the money source token.
 */
public class ExternalCardInfo implements BankCard2 {

    public final CardBrand type;
    public final String panFragment;
    /**
     * No getter returns this value, so it is readable only through this public field.
     */
    public final String fundingSourceType;
    public final String moneySourceToken;

    /**
     * Reads the builder once. Setters called on the same builder afterwards affect only cards
     * built later.
     */
    protected ExternalCardInfo(@NonNull Builder builder) {
        type = builder.type;
        panFragment = builder.panFragment;
        fundingSourceType = builder.fundingSourceType;
        moneySourceToken = builder.moneySourceToken;
    }

    @Override
    public String getId() {
        return moneySourceToken;
    }

    @Override
    @Nullable
    public CardBrand getCardBrand() {
        return type;
    }

    @Override
    @NonNull
    public String getCardNumber() {
        return panFragment;
    }

    @Override
    @Nullable
    public String getCardholderName() {
        return null;
    }

    @Override
    @Nullable
    public CardExpiry getExpiry() {
        return null;
    }

    @Override
    public boolean isContactless() {
        return false;
    }

    public static class Builder {
        private CardBrand type;
        private String panFragment;
        private String fundingSourceType;
        private String moneySourceToken;

        public Builder type(@Nullable CardBrand type) {
            this.type = type;
            return this;
        }

        public Builder panFragment(@Nullable String panFragment) {
            this.panFragment = panFragment;
            return this;
        }

        public Builder fundingSourceType(@Nullable String fundingSourceType) {
            this.fundingSourceType = fundingSourceType;
            return this;
        }

        public Builder moneySourceToken(@Nullable String moneySourceToken) {
            this.moneySourceToken = moneySourceToken;
            return this;
        }

        /**
         * Each call creates a new card from the builder's current values, so one builder can
         * produce several cards.
         */
        public ExternalCardInfo build() {
            return new ExternalCardInfo(this);
        }
    }
}
