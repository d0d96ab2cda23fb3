/*
 * Push message model for a rejected card operation, filled by Gson from the JSON keys named in
 * @SerializedName. Three currency fields go through AlphaCurrencyTypeAdapter, so they arrive as
 * letter codes. For AccountInfoSource the account serves as both id and account. equals and
 * hashCode treat amounts by numeric value rather than scale, so 10.0 and 10.00 are equal and hash
 * alike; decimalHash keeps hashCode consistent with the compareTo checks in equals.
 */
package ru.quasano.money.push_notifications.messages.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Objects;

import account.api.AccountInfoSource;
import ru.quasano.money.core.model.Currency;
import ru.quasano.money.push_notifications.messages.deserialization.AlphaCurrencyTypeAdapter;

public final class FailedCardOperationMessage extends Message implements AccountInfoSource {

    @SerializedName("account")
    public String account;

    @SerializedName("amount")
    public BigDecimal amount;

    @JsonAdapter(AlphaCurrencyTypeAdapter.class)
    @SerializedName("currency")
    public Currency currency;

    @SerializedName("accountSum")
    public BigDecimal accountSum;

    @JsonAdapter(AlphaCurrencyTypeAdapter.class)
    @SerializedName("accountCurrency")
    public Currency accountCurrency;

    @JsonAdapter(AlphaCurrencyTypeAdapter.class)
    @SerializedName("accountSumCurrency")
    public Currency accountSumCurrency;

    @SerializedName("cardId")
    public String cardId;

    @SerializedName("cardType")
    public CardType cardType;

    @SerializedName("merchantName")
    public String merchantName;

    @SerializedName("limit")
    public BigDecimal limit;

    /**
     * Passes a null type to Message; the final type field is left for Gson to set from the JSON
     * "type" key.
     */
    protected FailedCardOperationMessage() {
        super(null);
    }

    @Nullable
    @Override
    public String getId() {
        // This message has no operation id field, so the account number doubles as the id; two
        // failures on one account share an id.
        return account;
    }

    @Nullable
    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so an object of any other class never compares equal.
        if (o == null || FailedCardOperationMessage.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        FailedCardOperationMessage that = (FailedCardOperationMessage) o;

        if (!Objects.equals(account, that.account)) return false;
        // BigDecimal is compared with compareTo, not equals, so scale is ignored: 5.0 and 5.00
        // match, while BigDecimal.equals would reject them.
        if (amount != null) {
            if (that.amount == null || amount.compareTo(that.amount) != 0) return false;
        } else if (that.amount != null) return false;
        // Currencies are compared with ==, by reference.
        if (currency != that.currency) return false;
        if (accountSum != null) {
            if (that.accountSum == null || accountSum.compareTo(that.accountSum) != 0) return false;
        } else if (that.accountSum != null) return false;
        if (accountCurrency != that.accountCurrency) return false;
        if (accountSumCurrency != that.accountSumCurrency) return false;
        if (!Objects.equals(cardId, that.cardId)) return false;
        if (cardType != that.cardType) return false;
        if (!Objects.equals(merchantName, that.merchantName)) return false;
        return limit != null ? that.limit != null && limit.compareTo(that.limit) == 0 : that.limit == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (account != null ? account.hashCode() : 0);
        result = 31 * result + decimalHash(amount);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + decimalHash(accountSum);
        result = 31 * result + (accountCurrency != null ? accountCurrency.hashCode() : 0);
        result = 31 * result + (accountSumCurrency != null ? accountSumCurrency.hashCode() : 0);
        result = 31 * result + (cardId != null ? cardId.hashCode() : 0);
        result = 31 * result + (cardType != null ? cardType.hashCode() : 0);
        result = 31 * result + (merchantName != null ? merchantName.hashCode() : 0);
        result = 31 * result + decimalHash(limit);
        return result;
    }

    /**
     * Zero returns 0 outright and other values are stripped of trailing zeros first, so numbers
     * equal under compareTo hash alike: 2.50 and 2.5000 both become 2.5 before hashing, and 0, 0.0
     * and 0.00 all give 0.
     */
    private static int decimalHash(@Nullable BigDecimal value) {
        return value == null || value.signum() == 0 ? 0 : value.stripTrailingZeros().hashCode();
    }

    @Override
    public String toString() {
        // Lists type and every field of this class.
        return "FailedCardOperationMessage{" +
                "type=" + type +
                ", account='" + account +
                ", amount=" + amount +
                ", currency=" + currency +
                ", accountSum=" + accountSum +
                ", accountCurrency=" + accountCurrency +
                ", accountSumCurrency=" + accountSumCurrency +
                ", cardId='" + cardId +
                ", cardType=" + cardType +
                ", merchantName='" + merchantName +
                ", limit=" + limit +
                '}';
    }
}
