/*
 * Push message model for a completed card operation. It carries the amount, the account-side sum,
 * commission, remaining limit and amount with commission, each paired with its own currency field
 * read by letter code through AlphaCurrencyTypeAdapter. Gson fills it from the keys in
 * @SerializedName, and the no-arg constructor leaves the type to the JSON. Its id for
 * AccountInfoSource is operationId, so distinct operations on one account stay distinct. equals
 * compares amounts with compareTo and hashCode strips trailing zeros, keeping the two consistent.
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

public class SuccessCardOperationMessage extends Message implements AccountInfoSource {

    @SerializedName("account")
    public String account;

    /**
     * Read from the snake_case key operation_id, while the other keys here are camelCase; the key
     * must match the payload exactly.
     */
    @SerializedName("operation_id")
    public String operationId;

    @SerializedName("amount")
    public BigDecimal amount;

    @JsonAdapter(AlphaCurrencyTypeAdapter.class)
    @SerializedName("currency")
    public Currency currency;

    @SerializedName("paymentName")
    public String paymentName;

    @SerializedName("accountSum")
    public BigDecimal accountSum;

    @JsonAdapter(AlphaCurrencyTypeAdapter.class)
    @SerializedName("accountCurrency")
    public Currency accountCurrency;

    @SerializedName("paymentCommission")
    public BigDecimal paymentCommission;

    @JsonAdapter(AlphaCurrencyTypeAdapter.class)
    @SerializedName("paymentCommissionCurrency")
    public Currency paymentCommissionCurrency;

    @SerializedName("remainingLimit")
    public BigDecimal remainingLimit;

    @JsonAdapter(AlphaCurrencyTypeAdapter.class)
    @SerializedName("remainingLimitCurrency")
    public Currency remainingLimitCurrency;

    @SerializedName("amountWithCommission")
    public BigDecimal amountWithCommission;

    @JsonAdapter(AlphaCurrencyTypeAdapter.class)
    @SerializedName("amountWithCommissionCurrency")
    public Currency amountWithCommissionCurrency;

    /**
     * Gson creates instances through this constructor; type starts null and is then set from the
     * "type" key.
     */
    protected SuccessCardOperationMessage() {
        super(null);
    }

    @Nullable
    @Override
    public String getId() {
        // The operation id, not the account, identifies this message; it is null if the payload
        // had no operation_id.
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
        // The getClass check means a subclass instance never equals a base one, since this class
        // is not final.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SuccessCardOperationMessage that = (SuccessCardOperationMessage) o;
        if (!Objects.equals(account, that.account)) return false;
        if (!Objects.equals(operationId, that.operationId)) return false;
        // Null-safe numeric comparison: both null matches, one null fails, otherwise compareTo
        // ignores scale, so 100 and 100.00 are equal.
        if (amount != null) {
            if (that.amount == null || amount.compareTo(that.amount) != 0) return false;
        } else if (that.amount != null) return false;
        // Currencies are compared with ==, by reference.
        if (currency != that.currency) return false;
        if (!Objects.equals(paymentName, that.paymentName)) return false;
        if (accountSum != null) {
            if (that.accountSum == null || accountSum.compareTo(that.accountSum) != 0) return false;
        } else if (that.accountSum != null) return false;
        if (accountCurrency != that.accountCurrency) return false;
        if (paymentCommission != null) {
            // Same null-and-compareTo pattern for the commission, remaining limit and amount with
            // commission.
            if (that.paymentCommission == null || paymentCommission.compareTo(that.paymentCommission) != 0)
                return false;
        } else if (that.paymentCommission != null) return false;
        if (remainingLimit != null) {
            if (that.remainingLimit == null || remainingLimit.compareTo(that.remainingLimit) != 0)
                return false;
        } else if (that.remainingLimit != null) return false;
        if (remainingLimitCurrency != that.remainingLimitCurrency) return false;
        if (amountWithCommission != null) {
            if (that.amountWithCommission == null ||
                    amountWithCommission.compareTo(that.amountWithCommission) != 0) return false;
        } else if (that.amountWithCommission != null) return false;
        if (amountWithCommissionCurrency != that.amountWithCommissionCurrency) return false;
        // paymentCommissionCurrency is checked last rather than beside paymentCommission; the
        // order has no effect on the result.
        return paymentCommissionCurrency == that.paymentCommissionCurrency;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, so field order changes the
        // value; amounts go through decimalHash so they agree with the compareTo-based equals.
        int result = super.hashCode();
        result = 31 * result + (account != null ? account.hashCode() : 0);
        result = 31 * result + (operationId != null ? operationId.hashCode() : 0);
        result = 31 * result + decimalHash(amount);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (paymentName != null ? paymentName.hashCode() : 0);
        result = 31 * result + decimalHash(accountSum);
        result = 31 * result + (accountCurrency != null ? accountCurrency.hashCode() : 0);
        result = 31 * result + decimalHash(paymentCommission);
        result = 31 * result + (paymentCommissionCurrency != null ? paymentCommissionCurrency.hashCode() : 0);
        result = 31 * result + decimalHash(remainingLimit);
        result = 31 * result + (remainingLimitCurrency != null ? remainingLimitCurrency.hashCode() : 0);
        result = 31 * result + decimalHash(amountWithCommission);
        result = 31 * result + (amountWithCommissionCurrency != null ? amountWithCommissionCurrency.hashCode() : 0);
        return result;
    }

    /**
     * Zero gives 0 directly; any other value loses trailing zeros before hashing, so 12.30 and
     * 12.3 both hash as 12.3, matching equals.
     */
    private static int decimalHash(@Nullable BigDecimal value) {
        if (value == null || value.signum() == 0) return 0;
        return value.stripTrailingZeros().hashCode();
    }

    @Override
    public String toString() {
        // Lists type and every field of this class.
        return "SuccessCardOperationMessage{" +
                "type=" + type +
                ", account='" + account +
                ", operationId='" + operationId +
                ", amount=" + amount +
                ", currency=" + currency +
                ", paymentName='" + paymentName +
                ", accountSum=" + accountSum +
                ", accountCurrency=" + accountCurrency +
                ", paymentCommission=" + paymentCommission +
                ", paymentCommissionCurrency=" + paymentCommissionCurrency +
                ", remainingLimit=" + remainingLimit +
                ", remainingLimitCurrency=" + remainingLimitCurrency +
                ", amountWithCommission=" + amountWithCommission +
                ", amountWithCommissionCurrency=" + amountWithCommissionCurrency +
                '}';
    }
}
