package ru.quasano.money.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.regex.Pattern;

/**
 * Тип идентификатора получателя перевода.
 * <p>
 * The declaration order is stored in the database (PayeeIdentifierTypeConverter), so constants
 * may only be added at the end.
 */
public enum PayeeIdentifierType {

    /**
     * Номер кошелька
     */
    @SerializedName("account")
    ACCOUNT,

    /**
     * Номер телефона
     */
    @SerializedName("phone")
    PHONE,

    /**
     * Адрес электронной почты или логин
     */
    @SerializedName("email")
    EMAIL;

    /**
     * A wallet number: "41" followed by 9 to 31 digits.
     */
    private static final Pattern ACCOUNT_PATTERN = Pattern.compile("41\\d{9,31}");

    /**
     * An optional "+code", an optional "(area)", then digits that may be split by dashes, spaces
     * or dots.
     */
    private static final Pattern PHONE_PATTERN =
            Pattern.compile("(\\+\\d+[\\- .]*)?(\\(\\d+\\)[\\- .]*)?(\\d[\\d\\- .]+\\d)");

    /**
     * A login, or a login followed by "@" and a dotted domain.
     */
    private static final Pattern EMAIL_PATTERN = Pattern.compile(
            "[a-zA-Z0-9+._%\\-]{1,256}(@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+)?");

    /**
     * Determines the type of the given identifier. A wallet number is checked first, then a phone
     * number, then an email address or login.
     *
     * @param identifier the identifier the user entered
     * @return the type, or null when the identifier is null, empty or of none of these forms
     */
    @Nullable
    public static PayeeIdentifierType determine(@Nullable String identifier) {
        if (identifier == null || identifier.isEmpty()) {
            return null;
        }

        if (ACCOUNT_PATTERN.matcher(identifier).matches()) {
            return ACCOUNT;
        } else if (PHONE_PATTERN.matcher(identifier).matches()) {
            return PHONE;
        } else if (EMAIL_PATTERN.matcher(identifier).matches()) {
            return EMAIL;
        } else {
            return null;
        }
    }
}
