package app.datetime.format;

/**
 * Provides common behaviour of lookup methods for {@link Enum Enums}
 * having string field &quot;code&quot;.
 *
 */
public final class CodedEnumLookup {

    /**
     * Searches enum values that have some code value.
     *
     * @param prototype an instance of the type to search
     * @param code      a string value of enum's field
     * @return a value with field name equals to given code,
     * null if no such enum found or code is null
     */
    @SuppressWarnings("unchecked")
    public static <T extends CodedValue<T>> T findByCode(T prototype, String code) {
        return findByCodeOrDefault(prototype, null, code);
    }

    /**
     * Searches enum values that have some code value.
     *
     * @param prototype    an instance of the type to search
     * @param defaultValue a default value to use if code is null or given code
     *                     is not found
     * @param code         a string value of enum's field
     * @return a value with field name equals to given code,
     * <tt>defaultValue</tt> otherwise
     */
    @SuppressWarnings("unchecked")
    public static <T extends CodedValue<T>> T findByCodeOrDefault(
            T prototype,
            T defaultValue,
            String code) {
        if (code == null) {
            return defaultValue;
        }

        Preconditions.requireNonNull(prototype, "prototype");
        for (T value : prototype.getValues()) {
            if (code.equals(value.getCode())) {
                return value;
            }
        }
        return defaultValue;
    }

    /**
     * Searches enum values that have some code value.
     *
     * @param <T>          an implementing enum type
     * @param prototype    an instance of the type to search
     * @param code         a string value of enum's field
     * @return a value with field name equals to given code,
     * @throws EnumConstantNotPresentException if enum is absent with the code
     */
    public static <T extends Enum & CodedValue<T>> T requireByCode(T prototype, String code) {
        @SuppressWarnings("unchecked")
        T result = findByCodeOrDefault((T)prototype, null, code);
        if (result != null) {
            return result;
        } else {
            throw new EnumConstantNotPresentException(prototype.getClass(), code);
        }
    }

    /**
     * An interface to mark enum values that have some code.
     *
     * @param <T> a type implementing this interface
     */
    public interface CodedValue<T> {

        /**
         * Returns all values of the implementing type
         *
         * @return the values to search in
         */
        T[] getValues();

        /**
         * Returns code associated with an enum value
         *
         * @return a code
         */
        String getCode();
    }
}
