/*
 * Holds one immutable card record whose fields carry Gson serialized names and are exposed through
 * the BankCard2 getters. The constructor passes panFragment and digitizedCardId through
 * Preconditions string checks and type and expiry through Preconditions null checks, then stores
 * id as given. getId answers with the digitized card id rather than the id field. The card always
 * reports itself contactless and never returns a holder name.
 */
package card.mcbp;

import androidx.annotation.Nullable;

import app.datetime.format.Preconditions;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import no.CardExpiry;

import ru.quasano.money.account.models.CardBrand;

public final class McbpCard2 implements BankCard2 {

    @SerializedName("pan_fragment")
    public final String panFragment;

    @SerializedName("digitizedCardId")
    public final String digitizedCardId;

    @SerializedName("type")
    public final CardBrand type;

    @SerializedName("expiry")
    public final CardExpiry expiry;

    @SerializedName("id")
    public final String id;

    public McbpCard2(
            @Nullable String panFragment,
            @Nullable String digitizedCardId,
            @Nullable CardBrand type,
            @Nullable CardExpiry expiry,
            @Nullable String id
    ) {
        this.panFragment = Preconditions.requireNonEmptyString(panFragment, "panFragment");
        this.digitizedCardId = Preconditions.requireNonEmptyString(digitizedCardId, "digitalizedCardId");
        this.type = Preconditions.requireNonNull(type, "type");
        this.expiry = Preconditions.requireNonNull(expiry, "expiry");
        // id gets no check and may be null; equals, hashCode and toString all handle a null id.
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        McbpCard2 mcbpCard = (McbpCard2) o;
        // Equality needs all five fields to match, and type is compared by identity with == rather
        // than equals.
        return Objects.equals(panFragment, mcbpCard.panFragment) &&
                Objects.equals(digitizedCardId, mcbpCard.digitizedCardId) &&
                type == mcbpCard.type &&
                Objects.equals(expiry, mcbpCard.expiry) &&
                Objects.equals(id, mcbpCard.id);
    }

    @Override
    public int hashCode() {
        // Combines the field hashes in the same order as equals with the multiply-by-31 scheme and
        // treats null as 0, so equal cards hash alike.
        int result = panFragment != null ? panFragment.hashCode() : 0;
        result = 31 * result + (digitizedCardId != null ? digitizedCardId.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (expiry != null ? expiry.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    @Override
    public String getCardNumber() {
        return panFragment;
    }

    @Override
    @Nullable
    public String getId() {
        // Returns digitizedCardId, so the identifier seen through Identifiable differs from the
        // serialized id field.
        return digitizedCardId;
    }

    @Override
    @Nullable
    public CardBrand getCardBrand() {
        return type;
    }

    @Override
    @Nullable
    public CardExpiry getExpiry() {
        return expiry;
    }

    @Override
    public boolean isContactless() {
        // Every instance answers true whatever its fields hold.
        return true;
    }

    @Override
    @Nullable
    public String getCardholderName() {
        // No holder name is stored, so this is always null.
        return null;
    }

    @Override
    public String toString() {
        return "McbpCard2{" +
                "panFragment='" + panFragment + '\'' +
                ", digitizedCardId='" + digitizedCardId + '\'' +
                ", type=" + type +
                ", expiry=" + expiry +
                ", id='" + id + '\'' +
                '}';
    }
}
