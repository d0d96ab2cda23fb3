/*
 * Models the card provisioning call. The nested request sends device id, mobile PIN and version,
 * plus optional flags, to the money API path "/mcbpCardProvision". The response fields are filled
 * by Gson from the keys given in the annotations and exposed through the `BankCard2` getters.
 * `getCard` builds an `McbpCard2` from those fields once, and only on a successful status.
 */
package ru.quasano.money.contactless;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import api.result.ObjectRequest;
import api.result.StatusInfo;
import ru.quasano.money.client.api.SimpleStatus;
import card.mcbp.BankCard2;
import card.mcbp.McbpCard2;
import no.CardExpiry;
import network.converter.ApiEnvironment;
import ru.quasano.money.account.models.CardBrand;
import com.google.gson.annotations.SerializedName;
import app.datetime.format.Preconditions;

public class McbpCardProvision extends StatusInfo implements BankCard2 {

    public static final class CardProvisionRequest extends ObjectRequest<McbpCardProvision> {

        public CardProvisionRequest(
                @Nullable String deviceId, @Nullable String mobilePin, @Nullable String mcbpVersion,
                boolean isYPhone, @Nullable String tmxSessionId) {
            super(McbpCardProvision.class);
            // The three required values pass through `Preconditions.requireNonNull` under their
            // own names; the optional values below are left out entirely when absent.
            putParam("deviceId", Preconditions.requireNonNull(deviceId, "deviceId"));
            putParam("mobilePin", Preconditions.requireNonNull(mobilePin, "mobilePin"));
            putParam("mcbpVersion", Preconditions.requireNonNull(mcbpVersion, "mcbpVersion"));
            // The flag is sent only when true; false is shown by the parameter being absent.
            if (isYPhone) {
                putBooleanParam("isYPhone", Boolean.TRUE);
            }

            if (tmxSessionId != null) {
                putParam("tmxSessionId", tmxSessionId);
            }
        }

        @Override
        @NonNull
        protected String getUrl(@NonNull ApiEnvironment environment) {
            return environment.getMoneyApi() + "/mcbpCardProvision";
        }
    }

    @SerializedName("digitizedCardId")
    public String digitizedCardId;

    @SerializedName("pan_fragment")
    public String panFragment;

    @SerializedName("expiry")
    public CardExpiry expiry;

    @SerializedName("type")
    public CardBrand type;

    @SerializedName("id")
    public String id;

    /**
     * Transient, so Gson skips it; it caches the card built by `getCard`.
     */
    private transient McbpCard2 card;

    /**
     * A new instance starts with SUCCESS status and a null second value.
     */
    protected McbpCardProvision() {
        super(SimpleStatus.SUCCESS, null);
    }

    @Nullable
    public McbpCard2 getCard() {
        // Calling this on a failed status throws; a successful one builds the card on first use
        // and then returns that same instance, so later field changes don't reach it.
        if (!isSuccess()) {
            throw new IllegalStateException("check status");
        }
        if (card == null) {
            card = new McbpCard2(
                    panFragment, digitizedCardId, type, expiry, id
            );
        }
        return card;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Equality adds the five parsed fields to the superclass check and leaves out the cached
        // card, so calling `getCard` never changes equality.
        if (!super.equals(o)) return false;

        McbpCardProvision that = (McbpCardProvision) o;
        return Objects.equals(digitizedCardId, that.digitizedCardId)
                && Objects.equals(panFragment, that.panFragment)
                && Objects.equals(expiry, that.expiry)
                && type == that.type && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Hashes the same five fields as `equals`, with the usual 31 multiplier and 0 for null.
        result = 31 * result + (digitizedCardId != null ? digitizedCardId.hashCode() : 0);
        result = 31 * result + (panFragment != null ? panFragment.hashCode() : 0);
        result = 31 * result + (expiry != null ? expiry.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    @Nullable
    @Override
    public CardBrand getCardBrand() {
        return type;
    }

    @NonNull
    @Override
    public String getCardNumber() {
        return panFragment;
    }

    @Nullable
    @Override
    public String getCardholderName() {
        // The provisioning response carries no cardholder name, so this is always null.
        return null;
    }

    @Nullable
    @Override
    public CardExpiry getExpiry() {
        return expiry;
    }

    @Nullable
    @Override
    public String getId() {
        // The id reported to `BankCard2` is the digitized card id, not the separate "id" field.
        return digitizedCardId;
    }

    @Override
    public boolean isContactless() {
        return true;
    }

    @Override
    public String toString() {
        // The cached card shows as null until `getCard` has run.
        return "McbpCardProvision{" +
                "digitizedCardId='" + digitizedCardId + '\'' +
                ", panFragment='" + panFragment + '\'' +
                ", expiry=" + expiry +
                ", type=" + type +
                ", id='" + id + '\'' +
                ", card=" + card +
                ", status=" + status +
                ", error=" + error +
                '}';
    }
}
