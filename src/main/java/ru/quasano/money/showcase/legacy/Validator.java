package ru.quasano.money.showcase.legacy;

/**
 * Validator an XForms input's bind names; its type tells which control the input becomes.
 *
 * @see Input.ValidatorType#parse(String)
 */
public interface Validator {

    Type getType();

    /**
     * Kind of value a validator accepts.
     */
    enum Type {
        TEXT,
        AMOUNT,
        SIGNED_NUMBER,
        UNSIGNED_NUMBER,
        SIGNED_DECIMAL,
        EMAIL,
        PHONE
    }
}
