package ru.quasano.money.push_notifications.messages;

/**
 * Supplies a value
 *
 * @param <T> value type
 */
public interface ValueSupplier<T> {
    /**
     * @return a value
     */
    T get();
}
