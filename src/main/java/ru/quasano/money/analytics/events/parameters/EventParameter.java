package ru.quasano.money.analytics.events.parameters;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Параметры, которые могут быть переданы в опубликовываемое событие.
 */
public interface EventParameter extends Parcelable {

    /**
     * Добавить параметр в карту параметров для последующей отправки в сервис аналитики
     *
     * @param result карта параметров
     */
    void addToMap(@NonNull Map<String, Object> result);
}
