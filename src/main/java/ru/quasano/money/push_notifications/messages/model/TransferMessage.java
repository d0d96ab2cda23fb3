/*
 * Abstract base for transfer push messages, holding account, operation id, amount, currency and
 * status as read by Gson. Unlike the card messages, its currency arrives as a numeric code through
 * NumericCurrencyTypeAdapter. operationId serves as the AccountInfoSource id, and equals compares
 * the amount by value, so its scale does not matter.
 */
package ru.quasano.money.push_notifications.messages.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Objects;

import account.api.AccountInfoSource;
import ru.quasano.money.core.model.Currency;
import ru.quasano.money.core.model.NumericCurrencyTypeAdapter;

public abstract class TransferMessage extends Message implements AccountInfoSource {

    @SerializedName("account")
    public String account;

    @SerializedName("operation_id")
    public String operationId;

    @SerializedName("amount")
    public BigDecimal amount;

    /**
     * The JSON value is parsed as a numeric currency code, not a letter code.
     */
    @JsonAdapter(NumericCurrencyTypeAdapter.class)
    @SerializedName("currency")
    public Currency currency;

    @SerializedName("status")
    public OperationStatus status;

    /**
     * Type starts null and comes from the "type" key during deserialization.
     */
    protected TransferMessage() {
        super(null);
    }

    @Nullable
    @Override
    public String getId() {
        return operationId;
    }

    @Nullable
    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares runtime classes, so transfers of different subclasses never match, even with
        // equal fields.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TransferMessage that = (TransferMessage) o;

        if (!Objects.equals(account, that.account)) return false;
        if (!Objects.equals(operationId, that.operationId)) return false;
        if (amount != null) {
            if (that.amount == null || amount.compareTo(that.amount) != 0) return false;
        } else if (that.amount != null) return false;
        if (currency != that.currency) return false;
        return status == that.status;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (account != null ? account.hashCode() : 0);
        result = 31 * result + (operationId != null ? operationId.hashCode() : 0);
        // Same rule as the decimalHash helpers in the card messages: zero hashes to 0 and other
        // amounts are stripped of trailing zeros, so 7.10 and 7.1 hash alike.
        result = 31 * result + (amount != null && amount.signum() != 0 ? amount.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Omits type; IncomingTransferMessage overrides this to include it.
        return "TransferMessage{" +
                "account='" + account + '\'' +
                ", operationId='" + operationId + '\'' +
                ", amount=" + amount +
                ", currency=" + currency +
                ", status=" + status +
                '}';
    }

}
