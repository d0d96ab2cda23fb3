/*
 * Formats card numbers for display. maskCardNumber hides middle characters behind asterisks and
 * spaces the groups, while groupDigits separates the characters with non-breaking spaces. Both
 * handle only 16- and 15-character inputs specially: maskCardNumber returns an empty string for
 * null or any other length, and groupDigits leaves other lengths ungrouped.
 */
package card;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class CardNumberFormatter {
    /** Masks the middle digits of a 15- or 16-digit card number and groups the result with spaces. */
    public static String maskCardNumber(@Nullable String cardNumber) {
        if (cardNumber == null) {
            return "";
        }

        // Example: 1234567890123456 becomes 123456 plus eight asterisks plus 56. Spaces are
        // inserted at 4, 9 and 14, and each index counts the spaces already added, giving "1234
        // 56** **** **56".
        if (cardNumber.length() == 16) {
            String firstSixDigits = cardNumber.substring(0, 6);
            String lastTwoDigits = cardNumber.substring(cardNumber.length() - 2, cardNumber.length());
            StringBuilder cardNumberWithAsterisk = new StringBuilder(firstSixDigits + "********" + lastTwoDigits);
            cardNumberWithAsterisk.insert(4, " ");
            cardNumberWithAsterisk.insert(9, " ");
            cardNumberWithAsterisk.insert(14, " ");
            return cardNumberWithAsterisk.toString();
        }
        // Only the final character is kept here. Example: 123456789012345 becomes
        // "123456********5", and spaces at 4 and then 11 give "1234 56**** ****5".
        if (cardNumber.length() == 15) {
            String firstSixDigits = cardNumber.substring(0, 6);
            String lastTwoDigits = cardNumber.substring(cardNumber.length() - 1, cardNumber.length());
            StringBuilder cardNumberWithAsterisk = new StringBuilder(firstSixDigits + "********" + lastTwoDigits);
            cardNumberWithAsterisk.insert(4, " ");
            cardNumberWithAsterisk.insert(11, " ");
            return cardNumberWithAsterisk.toString();
        }

        return "";
    }

    public static String groupDigits(@Nullable CharSequence digits) {
        if (TextUtils.isEmpty(digits)) {
            return "";
        }

        StringBuilder grouped = new StringBuilder(20);
        for (int i = 0, digitsLength = digits.length(); i < digitsLength; i++) {
            // The input never changes inside the loop, so every index takes the same branch.
            // Sixteen characters get a separator before indices 4, 8 and 12; fifteen get one
            // before 4 and 10 (4-6-5 grouping); other lengths get none.
            if (digits.length() == 16) {
                if (i != 0 && i % 4 == 0) {
                    // 0xA0 is the Unicode non-breaking space, so a line break cannot fall between
                    // groups.
                    grouped.append((char) 0xA0);
                }
            } else if (digits.length() == 15) {
                if (i == 4 || i == 10) {
                    grouped.append((char) 0xA0);
                }
            }
            grouped.append(digits.charAt(i));
        }

        return grouped.toString();
    }
}
