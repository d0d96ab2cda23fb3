package ru.quasano.money.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import api.result.ObjectRequest;

import network.converter.ApiEnvironment;

/**
 * Результат поиска операций по строке запроса.
 */
public final class OperationSearch {

    /**
     * Найденные операции; null, если ответ их не содержит
     */
    @SerializedName("operations")
    @Nullable
    public final List<Operation> operations;

    public OperationSearch(@Nullable List<Operation> operations) {
        this.operations = operations;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OperationSearch that = (OperationSearch) o;

        return Objects.equals(operations, that.operations);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(operations);
    }

    @Override
    public String toString() {
        return "OperationSearch{" +
                "operations=" + operations +
                '}';
    }

    /**
     * Тип операций, среди которых идёт поиск. code is the value sent in the request's "type"
     * parameter.
     */
    public enum FilterType {

        /**
         * Зачисления
         */
        DEPOSITION("deposition"),

        /**
         * Платежи
         */
        PAYMENT("payment");

        @NonNull
        public final String code;

        FilterType(@NonNull String code) {
            this.code = code;
        }
    }

    /**
     * Запрос поиска операций одного типа.
     */
    public static final class Request extends ObjectRequest<OperationSearch> {

        /**
         * @param query    строка поиска
         * @param records  наибольшее число операций в ответе
         * @param type     тип операций
         */
        public Request(@NonNull String query, int records, @NonNull FilterType type) {
            super(OperationSearch.class);
            putParam("query", query);
            putIntParam("records", records);
            putParam("type", type.code);
        }

        @NonNull
        @Override
        public String getUrl(@NonNull ApiEnvironment environment) {
            return environment.getMoneyApi() + "/operation-search";
        }
    }
}
