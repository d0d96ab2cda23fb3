/*
 * Moves payment parameter maps into a fragment argument Bundle and reads them back. toArguments
 * picks the phone number and the amounts from one of two key layouts. getAmount and getPhoneNumber
 * read them from the Bundle, with the due amount taking precedence over the plain amount. The keys
 * are prefixed with this class's name so they do not clash with other arguments in the same
 * Bundle.
 */
package ru.quasano.money.utils;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Map;

import common.extensions.StringExtKt;

import ru.quasano.money.client.api.extensions.IllegalAmountException;
import ru.quasano.money.model.Operation;
import ru.quasano.money.model.OperationStatus;
import ru.quasano.money.showcase.legacy.Fee;

public final class OperationExtensions {
    private static final String phoneNumberKey = OperationExtensions.class.getName() + ".KEY_PHONE_NUMBER";
    private static final String amountDueKey = OperationExtensions.class.getName() + ".KEY_AMOUNT_DUE";
    private static final String amountKey = OperationExtensions.class.getName() + ".KEY_AMOUNT";

    private OperationExtensions() {
    }

    @NonNull
    private static Bundle createArguments(@Nullable String phoneNumber, @Nullable String amountDue, @Nullable String amount) {
        Bundle arguments = new Bundle();
        arguments.putString(phoneNumberKey, phoneNumber);
        arguments.putString(amountDueKey, amountDue);
        arguments.putString(amountKey, amount);
        return arguments;
    }

    /**
     * A non-empty due amount is returned as parsed, with no fee applied, or null if it does not
     * parse; e.g. amountDue 100 returns 100 whatever the amount is. Otherwise the plain amount
     * goes through fee.netAmount when the fee is calculable, and an IllegalAmountException leaves
     * the plain amount as is. Returns null when neither value is set.
     */
    @Nullable
    public static BigDecimal getAmount(@NonNull Bundle arguments, @Nullable Fee fee) {
        String amountDueValue = arguments.getString(amountDueKey);
        if (!TextUtils.isEmpty(amountDueValue)) {
            return StringExtKt.toBigDecimalOrNull(amountDueValue);
        }

        String amountValue = arguments.getString(amountKey);
        if (!TextUtils.isEmpty(amountValue)) {
            BigDecimal amount = StringExtKt.toBigDecimalOrNull(amountValue);
            if (fee != null && fee.isCalculable()) {
                try {
                    amount = fee.netAmount(amount);
                } catch (IllegalAmountException e) {
                    // keep the amount without the fee applied
                }
            }
            return amount;
        }

        return null;
    }

    /**
     * Tries the exact key first. If that value is missing or empty, it returns the first key that
     * matches ignoring case in the map's iteration order, which can be the empty exact entry
     * itself. For example, target sum with only SUM=50 gives 50. With no match it returns the
     * exact lookup, null or empty.
     */
    @Nullable
    private static String getValueIgnoreCase(@NonNull String target, @NonNull Map<String, String> fields) {
        String found = fields.get(target);
        if (!TextUtils.isEmpty(found)) {
            return found;
        }

        for (Map.Entry<String, String> entry : fields.entrySet()) {
            if (target.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return found;
    }

    @Nullable
    public static String getPhoneNumber(@NonNull Bundle arguments) {
        return arguments.getString(phoneNumberKey);
    }

    @Nullable
    public static String joinProperties(@NonNull Map<String, String> fields) {
        // Joined without a separator, e.g. PROPERTY1 12 and PROPERTY2 345 give 12345. Null unless
        // both keys exist.
        if (hasProperties(fields)) return fields.get("PROPERTY1") + fields.get("PROPERTY2");
        return null;
    }

    public static boolean isIncomingInProgress(@Nullable Operation operation) {
        return operation != null
                && operation.direction == Operation.Direction.INCOMING
                && operation.status == OperationStatus.IN_PROGRESS;
    }

    public static boolean hasProperties(@NonNull Map<String, String> fields) {
        return fields.containsKey("PROPERTY1") && fields.containsKey("PROPERTY2");
    }

    /**
     * True when the payment parameters hold the phone number in one of the two forms
     * {@link #toArguments(Map)} reads: PROPERTY1 and PROPERTY2, or phone-number.
     */
    public static boolean isPaymentParametersSupported(@Nullable Map<String, String> fields) {
        return fields != null && (hasProperties(fields) || !TextUtils.isEmpty(fields.get("phone-number")));
    }

    @NonNull
    public static Bundle toArguments(@NonNull Map<String, String> fields) {
        // The PROPERTY layout takes netSum as the due amount and sum as the plain amount, both
        // matched ignoring case. The other layout uses the exact keys phone-number and amount and
        // never sets a due amount.
        if (hasProperties(fields)) {
            String phoneNumber = fields.get("PROPERTY1") + fields.get("PROPERTY2");
            String amountDue = getValueIgnoreCase("netSum", fields);
            String amount = getValueIgnoreCase("sum", fields);

            return createArguments(phoneNumber, amountDue, amount);
        } else {
            return createArguments(fields.get("phone-number"), null, fields.get("amount"));
        }
    }
}
