/*
 * Holds a card-provisioning outcome as a result code plus an optional status and card. Instances
 * are built only through the static factories, which check that the pair fits the code. Code 0
 * carries a card and a success status, and code 1 carries an error status. Other codes, such as
 * RESULT_NO_INSTANCE_ID and RESULT_SDK_ERROR, carry neither. Callers test isSuccess before asking
 * for the card, since both getters throw when their field is null.
 */
package ru.quasano.money.contactless;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.result.StatusInfo;

import card.mcbp.McbpCard2;

import ru.quasano.money.client.api.SimpleStatus;

/**
 * Result of a card provisioning: code 0 is success with a card, code 1 is failure with status info.
 */
final class ProvisionResult {

    /**
     * No instance id (user token) was available, so the wallet could not be registered.
     */
    static final int RESULT_NO_INSTANCE_ID = 2;

    /**
     * The SDK deleted the card or failed to provision it.
     */
    static final int RESULT_SDK_ERROR = 5;

    @NonNull
    static ProvisionResult ofResultCode(int resultCode) {
        // Codes 0 and 1 need extra data, so they are refused; any other int is accepted, for
        // example 5 gives a result with neither field.
        if (resultCode == 0 || resultCode == 1) {
            throw new IllegalArgumentException(
                    "for this result code you must provide extra data: " + resultCode
            );
        }

        return new ProvisionResult(resultCode, null, null);
    }

    @NonNull
    static ProvisionResult ofStatus(int resultCode, @Nullable StatusInfo statusInfo) {
        if (resultCode == 0) {
            throw new IllegalArgumentException("to construct successful result use from(McbpCardProvision) method");
        }

        // Only code 1 may carry a status: ofStatus(2, info) throws, while ofStatus(2, null) gives
        // the same bare result as ofResultCode(2).
        if (resultCode != 1 && statusInfo != null) {
            throw new IllegalArgumentException("incorrect result code for status info: " + resultCode);
        }

        if (resultCode == 1) {
            if (statusInfo == null) {
                throw new NullPointerException("no status info provided");
            }

            if (statusInfo.isSuccess()) {
                throw new IllegalArgumentException("status info must contain error");
            }
        }

        return new ProvisionResult(resultCode, statusInfo, null);
    }

    @NonNull
    private static ProvisionResult ofSuccess(@NonNull McbpCard2 card) {
        return new ProvisionResult(
                0,
                new StatusInfo(SimpleStatus.SUCCESS, null),
                card
        );
    }

    @NonNull
    static ProvisionResult fromOutcome(@NonNull McbpCardProvision provision) {
        // The provision itself is passed as the failure status, so it serves as a StatusInfo; its
        // isSuccess chooses the factory.
        return provision.isSuccess()
                ? ofSuccess(provision.getCard())
                : ofFailure(provision);
    }

    @NonNull
    private static ProvisionResult ofFailure(@NonNull StatusInfo statusInfo) {
        if (statusInfo.isSuccess()) {
            throw new IllegalArgumentException("successful status must contain a card");
        }

        return new ProvisionResult(
                1,
                statusInfo,
                null
        );
    }

    private final int resultCode;

    @Nullable
    private final StatusInfo statusInfo;

    @Nullable
    private final McbpCard2 cardResult;

    private ProvisionResult(
            int resultCode,
            @Nullable StatusInfo statusInfo,
            @Nullable McbpCard2 cardResult
    ) {
        this.resultCode = resultCode;
        this.statusInfo = statusInfo;
        this.cardResult = cardResult;
    }

    @NonNull
    McbpCard2 getCardResult() {
        if (cardResult == null) {
            throw new NullPointerException("check 'result' field before calling this method");
        }

        return cardResult;
    }

    @NonNull
    StatusInfo getStatusInfo() {
        if (statusInfo == null) {
            throw new NullPointerException("check 'result' field before calling this method");
        }

        return statusInfo;
    }

    /**
     * Only code 0 counts as success; 1, 2 and 5 are all failures.
     */
    boolean isSuccess() {
        return resultCode == 0;
    }

}
