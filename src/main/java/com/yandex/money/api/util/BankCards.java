package com.yandex.money.api.util;

import androidx.annotation.NonNull;

/**
 * Checks of bank card numbers.
 */
public final class BankCards {

    private BankCards() {
    }

    /**
     * Luhn check of a card number.
     *
     * @param cardNumber digits only
     * @return {@code true} when the number is non-empty, all digits and its check digit is right
     */
    public static boolean check(@NonNull String cardNumber) {
        if (cardNumber.isEmpty()) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            char c = cardNumber.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            int digit = c - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
