package ru.quasano.sdk.fines.domain.subscription.model;

import java.io.IOError;

/**
 * Ошибка добавления подписки.
 *
 * <p>Содержит в качестве причины ошибки то, с чем добавление подписки не удалось.</p>
 */
public class AddSubscriptionError extends IOError {

    /**
     * Создание исключения с указанием причины ошибки.
     * @param cause причина ошибки
     */
    public AddSubscriptionError(Throwable cause) {
        // IOError is an Error rather than an exception, so catch blocks for Exception do not
        // intercept it; the cause is required.
        super(cause);
    }
}
