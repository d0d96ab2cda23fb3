package ru.quasano.money.model;

import androidx.annotation.NonNull;

import api.result.ObjectRequest;

import network.converter.ApiEnvironment;

/**
 * Запрос деталей операции по её идентификатору. The response is read as
 * {@link OperationDetailsResponse}.
 */
public final class OperationDetailsRequest extends ObjectRequest<OperationDetailsResponse> {

    private OperationDetailsRequest(@NonNull String operationId) {
        super(OperationDetailsResponse.class);
        putParam("operation_id", operationId);
    }

    /**
     * @param operationId идентификатор операции
     * @return запрос деталей этой операции
     */
    @NonNull
    public static OperationDetailsRequest createWithOperationId(@NonNull String operationId) {
        return new OperationDetailsRequest(operationId);
    }

    @NonNull
    @Override
    public String getUrl(@NonNull ApiEnvironment environment) {
        return environment.getMoneyApi() + "/operation-details";
    }
}
