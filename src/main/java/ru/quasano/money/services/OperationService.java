/*
 * Serves operation data as an intent service. Static link methods build action intents with extras
 * and start a session, and handleAction dispatches on the action string to one handler per request
 * type. Each handler runs its work inline, then delivers either a session intent carrying a
 * parcelable result or an error intent keyed by the same action. The requests cover operation
 * details by id, repeat-payment options for an operation, full operation history and history of
 * unaccepted incoming transfers. A history request without a start record first removes the
 * account's stored operations through an OperationDao.
 */
package ru.quasano.money.services;

import app.tasks.OperationDetailsByIdTask;
import app.tasks.OperationDetailsTask;
import app.tasks.OperationHistoryTask;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dao.OperationDao;

import java.util.Collections;
import java.util.Set;

import extensions.BundleMaps;

import ru.quasano.money.App;
import ru.quasano.money.core.errors.ErrorData;
import ru.quasano.money.database.repositories.OperationsDatabaseRepositoryImpl;
import ru.quasano.money.model.Operation;
import ru.quasano.money.model.OperationDetailsResponse;
import ru.quasano.money.model.OperationHistory;
import ru.quasano.money.model.OperationParcelable;
import ru.quasano.money.payments.api.repository.PaymentApiRepositoryImpl;
import ru.quasano.money.payments.model.parcelable.v4.RepeatPaymentOptionParcelable;
import ru.quasano.money.payments.payment.v4.PaymentsApiFactory;
import ru.quasano.money.utils.parc.OperationDetailsParcelable;
import ru.quasano.money.utils.parc.OperationHistoryParcelable;

import api.result.Outcome;

import payments.api.dto.RepeatPaymentOptionsSuccessResponse;

public class OperationService extends BaseIntentService {

    @NonNull
    public static String operationDetailsLink(@NonNull Context context,
                                              @NonNull String accountId, @NonNull String operationId) {
        // The account and operation ids travel as extras and are read back under the same keys in
        // handleAction.
        Intent intent = createServiceIntent(context, "ru.quasano.money.action.OPERATION_DETAILS");
        intent.putExtra("ru.quasano.money.extra.ACCOUNT_ID", accountId);
        intent.putExtra("ru.quasano.money.extra.OPERATION_ID", operationId);
        return startSession(context, intent);
    }

    @NonNull
    public static String repeatPaymentLink(@NonNull Context context, @NonNull Operation operation) {
        Intent intent = createServiceIntent(context, "ru.quasano.money.action.REPEAT_PAYMENT_OPTIONS");
        // The whole operation is parcelled so that handleRepeatPayment can later return it
        // alongside the options.
        intent.putExtra("ru.quasano.money.extra.EXTRA_OPERATION", new OperationParcelable(operation));
        return startSession(context, intent);
    }

    @Override
    protected void handleAction(@NonNull String action, @NonNull Intent intent, @NonNull String sessionId) {
        String accountId;
        String operationId;
        OperationParcelable operation;

        // An action matching no case falls through the switch, and no reply or error is delivered.
        switch (action) {
            case "ru.quasano.money.action.OPERATION_DETAILS":
                accountId = intent.getStringExtra("ru.quasano.money.extra.ACCOUNT_ID");
                operationId = intent.getStringExtra("ru.quasano.money.extra.OPERATION_ID");
                handleOperationDetailsRequest(accountId, operationId, sessionId);
                break;

            case "ru.quasano.money.action.REPEAT_PAYMENT_OPTIONS":
                operation = intent.getParcelableExtra("ru.quasano.money.extra.EXTRA_OPERATION");
                handleRepeatPayment(operation, sessionId);
                break;

            case "ru.quasano.money.action.OPERATION_HISTORY":
                accountId = intent.getStringExtra("ru.quasano.money.extra.ACCOUNT_ID");
                // A null or empty START_RECORD marks the first request of a history sequence.
                String startRecord = intent.getStringExtra("ru.quasano.money.extra.START_RECORD");
                handleOperationHistory(accountId, startRecord, sessionId);
                break;
            case "ru.quasano.money.action.ACTION_UNACCEPTED_OPERATIONS_HISTORY":
                accountId = intent.getStringExtra("ru.quasano.money.extra.ACCOUNT_ID");
                String nextRecord = intent.getStringExtra("ru.quasano.money.extra.START_RECORD");
                handleUnacceptedHistory(accountId, nextRecord, sessionId);
                break;
        }
    }

    private static void handleUnacceptedHistory(@NonNull final String accountId,
                                                @Nullable final String startRecord,
                                                String sessionId) {
        OperationDao operationDao = getOperationDao();

        // On a first request the stored operations for the account are removed with clear(),
        // whereas handleOperationHistory uses delete().
        if (isEmptyString(startRecord)) {
            operationDao.clear(accountId);
        }

        // Restricts the request to the single filter type for unaccepted incoming transfers and
        // asks for details, as the full history request also does.
        Set<OperationHistory.FilterType> unacceptedOperationFilterTypes = Collections.singleton(
                OperationHistory.FilterType.INCOMING_TRANSFER_UNACCEPTED
        );

        OperationHistory.OperationHistoryRequest request = new OperationHistory.OperationHistoryRequest.Builder()
                .startRecord(startRecord)
                .filterTypes(unacceptedOperationFilterTypes)
                .details(true)
                .build();

        OperationHistoryTask task = new OperationHistoryTask(accountId, request);
        // runInline hands back the task after running it, and buildHistoryIntent reads the task's
        // result or error to pick the reply.
        Intent intent = buildHistoryIntent(
                runInline(task),
                "ru.quasano.money.action.ACTION_UNACCEPTED_OPERATIONS_HISTORY",
                sessionId
        );

        deliverIntent(intent);
    }

    private static void handleOperationHistory(@NonNull final String accountId,
                                               @Nullable final String startRecord,
                                               String sessionId) {
        OperationDao operationDao = getOperationDao();

        // Same first-request rule as for unaccepted history: an empty or null start record removes
        // the account's stored operations before fetching.
        if (isEmptyString(startRecord)) {
            operationDao.delete(accountId);
        }

        OperationHistory.OperationHistoryRequest request = new OperationHistory.OperationHistoryRequest.Builder()
                .startRecord(startRecord)
                .details(true)
                .build();

        OperationHistoryTask task = new OperationHistoryTask(accountId, request);
        Intent intent = buildHistoryIntent(runInline(task), "ru.quasano.money.action.OPERATION_HISTORY", sessionId);
        deliverIntent(intent);
    }

    private static void handleOperationDetailsRequest(@NonNull final String accountId,
                                                      @NonNull final String operationId,
                                                      final String sessionId) {
        // OperationDetailsByIdTask is accepted where an OperationDetailsTask is expected, so it is
        // a subtype; the shared handler decides the reply.
        handleOperationDetails(runInline(new OperationDetailsByIdTask(accountId, operationId)), sessionId);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty.
     */
    private static boolean isEmptyString(@Nullable String s) {
        return TextUtils.isEmpty(s);
    }

    private static void handleRepeatPayment(@NonNull OperationParcelable parcelable, String sessionId) {
        // The repository gets PaymentsApiFactory::getService as its service source; both optional
        // arguments of repeatPaymentOptions are passed as null.
        PaymentApiRepositoryImpl paymentApiRepository = new PaymentApiRepositoryImpl(PaymentsApiFactory::getService);
        Outcome<RepeatPaymentOptionsSuccessResponse> result = paymentApiRepository.repeatPaymentOptions(parcelable.operation.operationId, null, null);
        Intent intent;

        // Any outcome other than Success maps to ErrorData.DEFAULT, so the failure's own details
        // do not reach the receiver.
        if (result instanceof Outcome.Success) {
            RepeatPaymentOptionsSuccessResponse successResponse = ((Outcome.Success<RepeatPaymentOptionsSuccessResponse>) result).getValue();

            intent = createSessionIntent("ru.quasano.money.action.REPEAT_PAYMENT_OPTIONS", sessionId);
            intent.putExtra(
                    "ru.quasano.money.extra.REPEAT_PAYMENT_OPTIONS",
                    new RepeatPaymentOptionParcelable(successResponse.getItems())
            );
            // Payment parameters are converted from a map to a Bundle with BundleMaps so they can
            // travel as an intent extra.
            intent.putExtra(
                    "ru.quasano.money.extra.PAYMENT_PARAMS",
                    BundleMaps.fromMap(successResponse.getPaymentParameters())
            );
            // The original operation is echoed back so the receiver has it together with the
            // options.
            intent.putExtra("ru.quasano.money.extra.EXTRA_OPERATION", parcelable);

        } else {
            intent = createErrorIntent("ru.quasano.money.action.REPEAT_PAYMENT_OPTIONS", ErrorData.DEFAULT, sessionId);
        }

        deliverIntent(intent);
    }

    private static void handleOperationDetails(@NonNull final OperationDetailsTask task, final String sessionId) {
        // Three outcomes: success with a result delivers RESPONSE; success with a null result
        // reports ErrorData.DEFAULT; failure reports the task's own error.
        if (task.isSuccessful()) {
            OperationDetailsResponse result = task.getResult();
            if (result != null) {
                Intent intent = createSessionIntent("ru.quasano.money.action.OPERATION_DETAILS", sessionId);
                intent.putExtra("ru.quasano.money.extra.RESPONSE", new OperationDetailsParcelable(result));
                deliverIntent(intent);
            } else {
                reportError("ru.quasano.money.action.OPERATION_DETAILS", ErrorData.DEFAULT, sessionId);
            }
        } else {
            reportResultError("ru.quasano.money.action.OPERATION_DETAILS", task, sessionId);
        }
    }

    @NonNull
    private static Intent buildHistoryIntent(@NonNull OperationHistoryTask task, @NonNull String key, String sessionId) {
        OperationHistory result = task.getResult();
        Intent intent;
        // A null result is treated as failure even if the task succeeded; the task's error is used
        // when present, otherwise ErrorData.DEFAULT.
        if (result == null) {
            ErrorData errorData = task.getError();
            intent = createErrorIntent(key, errorData == null ? ErrorData.DEFAULT : errorData, sessionId);
        } else {
            intent = createSessionIntent(key, sessionId);
            intent.putExtra("ru.quasano.money.extra.RESPONSE", new OperationHistoryParcelable(result));
        }
        return intent;
    }

    /**
     * Builds a new repository on every call from the app database's operations DAO and the app
     * feature flags.
     */
    private static OperationDao getOperationDao() {
        return new OperationsDatabaseRepositoryImpl(
                App.getInstance().getDatabase().getOperationsDao(),
                App.getInstance().getFeatureFlags()
        );
    }

    private static Intent createServiceIntent(Context context, String action) {
        return newActionIntent(context, action, OperationService.class);
    }
}
