/*
 * Turns validator type strings from an XForms showcase form into Validator objects. parse trims
 * the source, splits off an optional parenthesised argument list, and looks the bare type name up
 * in a map that is filled from the enum constants when the class loads. The matching constant then
 * builds or hands back its Validator, and a name with no match falls back to a plain-text
 * validator. Each validator reports the input Type the form should use, and its toString gives a
 * short label for logs.
 */
package ru.quasano.money.showcase.legacy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Input of an XForms showcase form. Holds the types of the validators an input's bind names.
 */
public final class Input {

    /**
     * Private so that Input is never instantiated; it only serves as a namespace for
     * ValidatorType.
     */
    private Input() {
    }

    /**
     * Maps validator type names such as "xsd:integer" or "ym:sum(1,100)" to Validator instances. Only
     * TEXTSIZE and SUM use their arguments; every other type returns a shared instance.
     */
    public enum ValidatorType {
        INTEGER("xsd:integer") {
            @Override
            Validator get(String[] arguments) {
                return INTEGER_VALIDATOR;
            }
        },
        POSITIVE_INTEGER("xsd:positiveInteger") {
            @Override
            Validator get(String[] arguments) {
                return POSITIVE_INTEGER_VALIDATOR;
            }
        },
        NON_NEGATIVE_INTEGER("xsd:nonNegativeInteger") {
            @Override
            Validator get(String[] arguments) {
                return NON_NEGATIVE_INTEGER_VALIDATOR;
            }
        },
        DECIMAL("xsd:decimal") {
            @Override
            Validator get(String[] arguments) {
                return DECIMAL_VALIDATOR;
            }
        },
        EMAIL("xsd:email") {
            @Override
            Validator get(String[] arguments) {
                return EMAIL_VALIDATOR;
            }
        },
        STRING("xsd:string") {
            @Override
            Validator get(String[] arguments) {
                return STRING_VALIDATOR;
            }
        },
        PHONE_PREFIX("ym:phone-prefix") {
            @Override
            Validator get(String[] arguments) {
                return PHONE_PREFIX_VALIDATOR;
            }
        },
        PHONE_NUMBER("ym:phone-number") {
            @Override
            Validator get(String[] arguments) {
                return PHONE_NUMBER_VALIDATOR;
            }
        },
        TEXTSIZE("ym:textsize") {
            @Override
            Validator get(String[] arguments) {
                return new TextSizeValidator(arguments);
            }
        },
        SUM("ym:sum") {
            @Override
            Validator get(String[] arguments) {
                return new SumValidator(arguments);
            }
        };

        /**
         * Shared empty array passed for a bare type name, so TEXTSIZE and SUM keep their default
         * bounds and no array is allocated per call.
         */
        private static final String[] NO_ARGS = new String[0];

        /**
         * Filled once from values() in the static block, keyed by each type's prefix string.
         */
        private static final Map<String, ValidatorType> validators = new HashMap<>();

        /**
         * Exact type name without arguments and the key in the lookup map, so lookup is
         * case-sensitive: "XSD:integer" finds nothing and yields NULL_VALIDATOR.
         */
        private final String typePrefix;

        static {
            // The map is declared above this block, so its initializer has already run when the
            // loop fills it. The ten prefixes are distinct, so no put overwrites another.
            for (ValidatorType type : values()) {
                validators.put(type.typePrefix, type);
            }
        }

        /**
         * Only the bounds are parsed and kept here; getType reports TEXT.
         */
        public static class TextSizeValidator implements Validator {

            private int min = 0;
            private int max = Integer.MAX_VALUE;

            /**
             * Each bound may be "*" to leave it open. For example, "ym:textsize(*,10)" gives min 0 and
             * max 10. A bound that is neither "*" nor a number throws NumberFormatException.
             */
            TextSizeValidator(String[] arguments) {
                // A bare "ym:textsize" gives an empty array, so min stays 0 and max stays
                // Integer.MAX_VALUE. Arguments past the second are ignored.
                if (arguments.length >= 1) {
                    String value = arguments[0].trim();
                    min = "*".equals(value) ? 0 : Integer.parseInt(value);
                }
                // "ym:textsize()" still reaches the first branch: "".split(",") yields [""], and
                // Integer.parseInt("") throws NumberFormatException.
                if (arguments.length >= 2) {
                    String value = arguments[1].trim();
                    max = "*".equals(value) ? Integer.MAX_VALUE : Integer.parseInt(value);
                }
            }

            @Nullable
            @Override
            public Type getType() {
                return Type.TEXT;
            }

            @Override
            public String toString() {
                return "V(textsize(" + min + "," + max + "))";
            }
        }

        /**
         * Bounds are BigDecimal, so a decimal value such as a step of 0.01 stays exact.
         */
        public static class SumValidator implements Validator {

            private final BigDecimal min;
            private final BigDecimal max;
            private final BigDecimal step;

            /**
             * Gives the same all-null bounds as parsing a bare "ym:sum".
             */
            SumValidator() {
                this.min = null;
                this.max = null;
                this.step = null;
            }

            /**
             * Arguments are min, max and step, in that order; a missing argument or "*" leaves that
             * bound null, meaning unbounded. For example, "ym:sum(1,*,0.01)" gives min 1, no max and a
             * step of 0.01.
             */
            SumValidator(String[] arguments) {
                if (arguments.length >= 1) {
                    String value = arguments[0].trim();
                    min = "*".equals(value) ? null : new BigDecimal(value);
                } else {
                    min = null;
                }

                if (arguments.length >= 2) {
                    String value = arguments[1].trim();
                    max = "*".equals(value) ? null : new BigDecimal(value);
                } else {
                    max = null;
                }

                // String.split drops trailing empty strings, so "ym:sum(1,100,)" yields
                // ["1","100"] and step stays null. An empty middle argument, as in
                // "ym:sum(1,,0.01)", reaches new BigDecimal("") and throws NumberFormatException.
                if (arguments.length >= 3) {
                    String value = arguments[2].trim();
                    step = "*".equals(value) ? null : new BigDecimal(value);
                } else {
                    step = null;
                }
            }

            @Nullable
            public BigDecimal getMax() {
                return max;
            }

            @Nullable
            public BigDecimal getMin() {
                return min;
            }

            @Nullable
            public BigDecimal getStep() {
                return step;
            }

            @NonNull
            @Override
            public Type getType() {
                return Type.AMOUNT;
            }

            @Override
            public String toString() {
                // A null bound prints as "null", for example "V(sum(1,null,0.01))".
                return "V(sum(" + min + "," + max + "," + step + "))";
            }
        }

        /**
         * Single instance that INTEGER returns on every lookup; toString is the only thing telling
         * it apart from the other shared validators.
         */
        static final Validator INTEGER_VALIDATOR = new Validator() {

            @Override
            public Type getType() {
                return Type.SIGNED_NUMBER;
            }

            @Override
            public String toString() {
                return "V(integer)";
            }
        };

        /**
         * This validator and the non-negative one both report UNSIGNED_NUMBER and differ only in
         * their labels.
         */
        static final Validator POSITIVE_INTEGER_VALIDATOR = new Validator() {

            @Override
            public Type getType() {
                return Type.UNSIGNED_NUMBER;
            }

            @Override
            public String toString() {
                return "V(integer>0)";
            }
        };

        static final Validator NON_NEGATIVE_INTEGER_VALIDATOR = new Validator() {

            @Override
            public Type getType() {
                return Type.UNSIGNED_NUMBER;
            }

            @Override
            public String toString() {
                return "V(integer>=0)";
            }
        };

        static final Validator DECIMAL_VALIDATOR = new Validator() {

            @NonNull
            @Override
            public Type getType() {
                return Type.SIGNED_DECIMAL;
            }

            @NonNull
            @Override
            public String toString() {
                return "V(decimal)";
            }
        };

        static final Validator EMAIL_VALIDATOR = new Validator() {

            private final Pattern pattern = Pattern.compile("^[-a-z0-9!#$%&'*+/=?^_`{|}~]+(?:\\.[-a-z0-9!#$%&'*+/=?^_`{|}~]+)*@(?:[a-z0-9]([-a-z0-9]{0,61}[a-z0-9])?\\.)*(?:aero|arpa|asia|biz|cat|com|coop|edu|gov|info|int|jobs|mil|mobi|museum|name|net|org|pro|tel|travel|[a-z][a-z])$");

            @Override
            public Type getType() {
                return Type.EMAIL;
            }

            @Override
            public String toString() {
                return "V(e-mail)";
            }
        };

        /**
         * The prefix and number validators both report PHONE and differ only in their labels.
         */
        static final Validator PHONE_PREFIX_VALIDATOR = new Validator() {
            @Override
            public Type getType() {
                return Type.PHONE;
            }

            @Override
            public String toString() {
                return "V(phone-prefix)";
            }
        };

        static final Validator PHONE_NUMBER_VALIDATOR = new Validator() {
            @Override
            public Type getType() {
                return Type.PHONE;
            }

            @Override
            public String toString() {
                return "V(phone-number)";
            }
        };

        static final Validator STRING_VALIDATOR = new Validator() {

            @Override
            public Type getType() {
                return Type.TEXT;
            }

            @Override
            public String toString() {
                return "V(string)";
            }
        };

        /**
         * Returned for type names that are not registered, so unknown validators behave as plain text
         * instead of failing.
         */
        static final Validator NULL_VALIDATOR = new Validator() {
            @Override
            public Type getType() {
                return Type.TEXT;
            }

            @Override
            public String toString() {
                return "V(NULL)";
            }
        };



        /**
         * True only when value is non-null, exactly length characters long and made up entirely of
         * digits; null or a length mismatch returns false.
         */
        static boolean isDigitString(String value, int length) {
            // A negative length can never match, so it also returns false here.
            if (value == null || value.length() != length) {
                return false;
            }
            // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9. For
            // example, ("12a45", 5) passes the length check and then fails at index 2.
            for (int i = 0; i < length; i++) {
                if (!Character.isDigit(value.charAt(i))) {
                    return false;
                }
            }
            return true;
        }

        @Nullable
        public static Validator parse(@Nullable String validator) {
            // A null source throws IllegalArgumentException; parse never returns null.
            if (validator == null) {
                throw new IllegalArgumentException("source is null");
            }

            String source = validator.trim();
            int lp = source.indexOf('(');
            // The check is lp > 0 rather than >= 0, so a string that starts with "(" is looked up
            // whole as a type name.
            if (lp > 0) {
                // Trimmed, so "ym:sum (1,100)" still finds "ym:sum".
                String type = source.substring(0, lp).trim();
                // Assumes the source ends with ")" and drops its last character. The split on ","
                // keeps spaces around each argument, which the validators then trim. For example,
                // "ym:sum(1, 100)" yields ["1", " 100"].
                String arguments = source.substring(lp + 1, source.length() - 1);
                ValidatorType valueType = validators.get(type);
                // For example, "ym:sum(1,100)" has lp 6, type "ym:sum" and arguments "1,100". Its
                // split gives ["1","100"], so SUM builds a SumValidator with min 1, max 100 and a
                // null step. "foo(x)" finds no type and yields NULL_VALIDATOR without reading its
                // arguments.
                return valueType != null ? valueType.get(arguments.split(",")) : NULL_VALIDATOR;

            } else {
                // For example, "xsd:integer" has no "(", so lp is -1 and the whole trimmed string
                // is looked up, returning the shared INTEGER_VALIDATOR.
                ValidatorType valueType = validators.get(source);
                return valueType != null ? valueType.get(NO_ARGS) : NULL_VALIDATOR;
            }
        }

        ValidatorType(String typePrefix) {
            this.typePrefix = typePrefix;
        }

        /**
         * Every constant overrides this. When called from parse, arguments is never null: it is
         * either NO_ARGS or the result of split.
         */
        abstract Validator get(String arguments[]);
    }
}
