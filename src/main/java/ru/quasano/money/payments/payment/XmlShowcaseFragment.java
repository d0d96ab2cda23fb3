/*
 * Loads a showcase form description through a request and broadcast exchange, then shows it as a
 * form. loadFormDescription checks the network, shows progress and stores the session id returned
 * by ShowcaseService. The receiver, registered in onAttach and unregistered in onDetach, passes
 * GET_SHOWCASE broadcasts to onShowcaseResponse. That method drops any broadcast whose session id
 * differs, routes errors to the error handler, and otherwise wraps the Showcase and sets it as the
 * form description. The fragment's own error handler, made in onAttach, takes precedence over the
 * host activity's, and its retry action either finishes the activity or reloads.
 */
package ru.quasano.money.payments.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.Map;

import app.actions2.UserActionDispatcher;
import app.actions2.UserActionHandler;
import errors.notices.ErrorHandlerOwner;
import errors.notices.ErrorResultListener;
import errors.notices.ErrorResults;
import broadcast.IntentDispatcher;
import core.actions.DefaultNoticeDialogHandler;
import core.actions.UserActionPerformerBase;
import core.actions.UserActionsPerformer;
import ru.quasano.money.analytics.events.parameters.CategoryLevel;
import ru.quasano.money.core.actions.UserAction;
import ru.quasano.money.core.errors.ErrorCode;
import ru.quasano.money.core.errors.ErrorData;
import ru.quasano.money.forms.FormFragment;
import ru.quasano.money.services.ShowcaseService;
import ru.quasano.money.showcase.legacy.Showcase;
import ru.quasano.money.showcase.showcase2.ShowcaseParcelable;
import app.datetime.format.DeviceUtils;

public final class XmlShowcaseFragment extends BaseShowcaseFragment<ShowcaseParcelable> {

    /**
     * Built during field initialisation, so its handler table exists before onAttach registers it.
     */
    private final IntentDispatcher receiver = createReceiver();
    /**
     * Null until the first load, so every broadcast before that is ignored. Each load replaces it,
     * so replies to earlier requests stop matching.
     */
    @Nullable
    private String sessionId;
    /**
     * Set in onAttach and preferred over any handler the activity supplies.
     */
    private ErrorResultListener errorHandler;

    /**
     * A response is applied only when this returns true. Progress is hidden either way.
     */
    private boolean checkResponse(@NonNull Intent response) {
        return ErrorResults.handleIntentError(requireContext(), response, getErrorHandler());
    }

    /**
     * Resolution order: the fragment's own handler if set, else the activity's handler when the
     * activity is an ErrorHandlerOwner, else null. createErrorHandler never returns null, so after
     * onAttach the fragment's handler is the one returned.
     */
    @Nullable
    private ErrorResultListener getErrorHandler() {
        ErrorResultListener activityHandler = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof ErrorHandlerOwner) {
            activityHandler = ((ErrorHandlerOwner) activity).getErrorHandler();
        }

        if (errorHandler != null) {
            activityHandler = errorHandler;
        }

        return activityHandler;
    }

    @NonNull
    private ErrorResultListener createErrorHandler(@NonNull Activity activity) {
        UserActionHandler tryAgainHandler = createErrorAction();
        return new DefaultNoticeDialogHandler(activity, tryAgainHandler);
    }

    @NonNull
    private UserActionHandler createErrorAction() {
        // Each error handler gets a new dispatcher holding only the TRY_AGAIN handler registered
        // below.
        UserActionDispatcher actionsPerformer = UserActionsPerformer.createActionsPerformer();
        final UserAction tryAgain = UserAction.TRY_AGAIN;
        return actionsPerformer.registerHandler(tryAgain, new UserActionPerformerBase(tryAgain) {
            // Without a bundle, the action closes the host activity. getActivity is null once
            // detached, so nothing happens then.
            @Override
            public void handle(@NonNull UserAction action) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }

            // With a bundle, the action retries instead: loadFormDescription sends a new request
            // under a new session id.
            @Override
            public void handleWithBundle(@NonNull UserAction action, @Nullable Bundle data) {
                loadFormDescription();
            }
        });
    }

    private IntentDispatcher createReceiver() {
        IntentDispatcher receiver = new IntentDispatcher();
        // This is the only action mapped. Other broadcasts the filter admits have no handler here.
        receiver.addHandler("ru.quasano.money.action.GET_SHOWCASE", this::onShowcaseResponse);
        return receiver;
    }

    /**
     * A broadcast that matches and passes checkResponse but lacks the RESPONSE extra throws
     * IllegalStateException. Any matching broadcast hides the progress, while non-matching ones
     * leave it shown.
     */
    private void onShowcaseResponse(Intent response) {
        if (isSessionMatch(sessionId, response)) {
            if (checkResponse(response)) {
                ShowcaseParcelable showcase = response.getParcelableExtra("ru.quasano.money.extra.RESPONSE");
                if (showcase == null) {
                    throw new IllegalStateException("response should not be null");
                }
                applyResponse(showcase.showcase);
            }
            hideProgress();
        }
    }

    /**
     * For example, a stored "abc" and an incoming "abc" give true. A missing incoming extra gives
     * false, because equals(null) is false. A null stored id never matches.
     */
    private static boolean isSessionMatch(@Nullable String sessionId,
                                          @NonNull Intent response) {
        String incomeSessionId = response.getStringExtra("ru.quasano.money.extra.SESSION_ID");
        return sessionId != null && sessionId.equals(incomeSessionId);
    }

    /**
     * categoryLevel may be null and is then stored as a null parcelable. The form parameters are
     * written into the same bundle by FormFragment.putFormParameters.
     */
    @NonNull
    static XmlShowcaseFragment newInstance(long showcaseId,
                                           long categoryId,
                                           @Nullable Map<String, String> args,
                                           @Nullable CategoryLevel categoryLevel) {
        final Bundle arguments = new Bundle();
        arguments.putLong("ru.quasano.money.key.SCID", showcaseId);
        arguments.putLong("ru.quasano.money.key.CATEGORY_ID", categoryId);
        FormFragment.putFormParameters(arguments, args);
        arguments.putParcelable("ru.quasano.money.key.CATEGORY_LEVEL", categoryLevel);

        XmlShowcaseFragment fragment = new XmlShowcaseFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Does nothing if no handler resolves, which is possible only before onAttach unless the
     * activity supplies one.
     */
    private void showError(@NonNull ErrorCode errorCode) {
        ErrorResultListener errorHandler = getErrorHandler();
        if (errorHandler != null) {
            ErrorResults.report(requireContext(), errorHandler, new ErrorData(errorCode), null);
        }
    }

    @NonNull
    @Override
    protected Showcase getShowcase(@NonNull ShowcaseParcelable showcaseParcelable) {
        return showcaseParcelable.showcase;
    }

    /**
     * Without a network, the error is reported, no progress is shown and sessionId keeps its old
     * value. With a network, progress is shown before the request, and the returned id is kept so
     * that only the matching reply is accepted.
     */
    @Override
    protected void loadFormDescription() {
        if (DeviceUtils.isNetworkAvailable(requireContext())) {
            showProgress();
            sessionId = ShowcaseService.getShowcaseLink(getActivity(), showcaseId);
        } else {
            showError(ErrorCode.NETWORK_NOT_AVAILABLE);
        }
    }

    /**
     * Returns an empty map until a response has been applied.
     */
    @NonNull
    @Override
    public Map<String, String> getPaymentParameters() {
        ShowcaseParcelable showcase = getFormDescription();
        return showcase != null ? showcase.showcase.getPaymentParameters() : Collections.emptyMap();
    }

    /**
     * The base proceed runs only when isValid returns true.
     */
    @Override
    protected void proceed() {
        if (isValid()) {
            super.proceed();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity. Any other context throws
        // ClassCastException here.
        errorHandler = createErrorHandler((Activity) context);

        // Registration comes after super.onAttach so that requireContext has a context to return.
        requireContext().registerReceiver(receiver, receiver.createFilter());
    }

    @Override
    public void onDetach() {
        // Unregistering must come before super.onDetach, because requireContext throws once the
        // fragment is detached.
        requireContext().unregisterReceiver(receiver);
        super.onDetach();
    }

    private void applyResponse(@NonNull Showcase response) {
        setFormDescription(new ShowcaseParcelable(response));
    }

    public void onCancel() {

    }

    @Override
    public void onDismiss() {

    }
}
