package ru.quasano.money.showcase.legacy.components;

/**
 * Form element that submits a named value.
 */
public interface Parameter {

    String getName();

    String getValue();

    void setValue(String value);

    /**
     * Macro the server puts in place of a value that the client fills in itself.
     */
    enum AutoFill {
        /**
         * The account number of the current user.
         */
        CURRENT_USER_ACCOUNT("currentuser_accountkey");

        public final String code;

        AutoFill(String code) {
            this.code = code;
        }

        /**
         * @return the macro with this code, or null when the code is null or unknown
         */
        public static AutoFill parse(String code) {
            for (AutoFill value : values()) {
                if (value.code.equals(code)) {
                    return value;
                }
            }
            return null;
        }
    }
}
