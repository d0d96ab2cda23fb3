package ru.quasano.money.payments.payment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.Dispatchers;

import app.utils.extensions.ShowcaseExtensionsKt;

import errors.notices.ErrorHandlerOwner;
import errors.notices.ErrorResultListener;
import errors.notices.ErrorResults;
import api.error.ErrorMapper;

import java.util.Collections;
import java.util.Map;

import ru.quasano.money.App;
import ru.quasano.money.analytics.events.parameters.CategoryLevel;
import ru.quasano.money.core.api.ApiRequest;
import ru.quasano.money.showcase.legacy.ShowcaseContext;
import ru.quasano.money.showcase.legacy.Showcase;
import ru.quasano.money.showcase.legacy.ShowcaseProcess;
import ru.quasano.money.showcase.legacy.components.containers.Group;
import ru.quasano.money.showcase.showcase2.ShowcaseContextParc;

/**
 * Fragment for showcase payments form.
 */
public class ShowcaseFragment extends BaseShowcaseFragment<ShowcaseContextParc> {

    /**
     * Created once a context is loaded or restored. nextStep and previousStep throw while it is
     * still null.
     */
    @Nullable
    private ShowcaseProcess showcaseProcess;
    @Nullable
    private String url;
    @Nullable
    private ApiRequest.Method urlMethod;

    /**
     * Creates new ShowcaseFragment with given arguments. To create the arguments use {@link #createScidArguments(long, Map, CategoryLevel)}, {@link #createUrlArguments(String, Map)}, {@link #createUrlMethodArguments(String, ApiRequest.Method, Map)}
     *
     * @param arguments fragment arguments
     */
    @NonNull
    public static ShowcaseFragment newInstance(@NonNull final Bundle arguments) {
        ShowcaseFragment fragment = new ShowcaseFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Creates arguments for showcase by category ID.
     *
     * @param scid             showcase ID
     * @param categoryId       category ID
     * @param parameters       initial process parameters
     * @param categoryLevel optional category level to update analytic events with
     * @return arguments to pass into {@link #newInstance(Bundle)} method
     */
    @NonNull
    static Bundle newCategoryArguments(
            final long scid,
            final long categoryId,
            @Nullable final Map<String, String> parameters,
            @Nullable final CategoryLevel categoryLevel
    ) {
        // The category ID is added on top of the scid arguments under its own key.
        Bundle arguments = createScidArguments(scid, parameters, categoryLevel);
        arguments.putLong("ru.quasano.money.key.CATEGORY_ID", categoryId);
        return arguments;
    }

    /**
     * Creates arguments for showcase by scid.
     *
     * @param scid       scid of showcase
     * @param parameters initial process parameters
     * @return arguments to pass into {@link #newInstance(Bundle)} method
     */
    @NonNull
    public static Bundle newScidArguments(
            final long scid, @Nullable final Map<String, String> parameters
    ) {
        return createScidArguments(scid, parameters, null);
    }

    /**
     * Creates arguments for showcase by scid.
     *
     * @param scid          scid of showcase
     * @param parameters    initial process parameters
     * @param categoryLevel optional category level to update analytic events with
     * @return arguments to pass into {@link #newInstance(Bundle)} method
     */
    @NonNull
    public static Bundle createScidArguments(
            final long scid,
            @Nullable final Map<String, String> parameters,
            @Nullable final CategoryLevel categoryLevel
    ) {
        Bundle arguments = new Bundle();
        arguments.putLong("ru.quasano.money.key.SCID", scid);
        putFormParameters(arguments, parameters);
        // categoryLevel may be null; a null is stored as the value for this key.
        arguments.putParcelable("ru.quasano.money.key.CATEGORY_LEVEL", categoryLevel);
        return arguments;
    }

    /**
     * Creates arguments to load showcase by form url.
     *
     * @param formUrl    url of showcase form
     * @param parameters initial process parameters
     * @return arguments to pass into {@link #newInstance(Bundle)} method
     */
    @NonNull
    public static Bundle createUrlArguments(
            @NonNull final String formUrl,
            @NonNull final Map<String, String> parameters) {
        Bundle args = new Bundle();
        // The key "url" is the one onCreate reads. Its presence switches loadFormDescription to
        // loading by URL instead of by showcase ID.
        args.putString("url", formUrl);
        putFormParameters(args, parameters);
        return args;
    }

    /**
     * Creates arguments to load showcase by form url with given request method.
     *
     * @param formUrl    url of showcase form
     * @param method     request method to load the form with
     * @param parameters initial process parameters
     * @return arguments to pass into {@link #newInstance(Bundle)} method
     */
    @NonNull
    public static Bundle createUrlMethodArguments(
            @NonNull final String formUrl,
            @NonNull final ApiRequest.Method method,
            @NonNull final Map<String, String> parameters
    ) {
        Bundle args = new Bundle();
        args.putString("url", formUrl);
        // Read in onCreate. When it is missing, the form is requested without an explicit method.
        args.putSerializable("url_method", method);
        putFormParameters(args, parameters);
        return args;
    }

    protected void onContextReset() {
        // do nothing
    }

    protected void onRetryReset() {
        // called if error occurred on context load
    }

    protected void onFormLoaded() {
        // called once a loaded context is shown
    }

    /**
     * Collects the form's current values into its validity: true while the form may be submitted.
     */
    protected boolean collectFormValues() {
        return isFormValid();
    }

    /**
     * Publishes the form's initial state once its view exists; later changes come through
     * {@link #applyIdentificationData()}.
     */
    protected void subscribeToOpenIdentification() {
        applyIdentificationData();
    }

    /**
     * Update context and its form.
     *
     * @param context new context
     */
    void updateContext(@NonNull final ShowcaseContext context) {
        setFormDescription(new ShowcaseContextParc(context));
    }

    @NonNull
    @Override
    public Map<String, String> getPaymentParameters() {
        ShowcaseContextParc parc = getFormDescription();
        if (parc == null) {
            return Collections.emptyMap();
        }

        ShowcaseContext context = parc.getContext();
        Map<String, String> paymentParameters = context.getParams();
        Map<String, String> recipientParameters = context.getCurrentStep().showcase.getPaymentParameters();

        // Payment parameters take priority. The showcase recipient parameters are used only when
        // the payment parameters are null or empty.
        return paymentParameters == null || paymentParameters.isEmpty()
                ? recipientParameters : paymentParameters;
    }

    @Override
    public boolean hasNextStep() {
        ShowcaseContextParc form = getFormDescription();
        if (form == null) {
            return false;
        }

        ShowcaseContext.State state = form.getContext().getState();
        // INVALID_PARAMS also counts as a next step, so the user can resubmit after the server
        // rejects the parameters.
        return state == ShowcaseContext.State.HAS_NEXT_STEP || state == ShowcaseContext.State.INVALID_PARAMS;
    }

    @Override
    @Nullable
    public String getExtraFormId() {
        return url;
    }

    @Override
    public final boolean hasPreviousStep() {
        ShowcaseContextParc form = getFormDescription();
        if (form == null) {
            return false;
        }

        // Step 0 is the first form, so only later steps allow going back.
        return form.getContext().getStep() > 0;
    }

    @Override
    protected void loadFormDescription() {
        showProgress();
        final Showcase.Request request;
        // A URL, when given, overrides the showcase ID. The form parameters are sent only with URL
        // requests.
        if (url == null) {
            request = new Showcase.Request(showcaseId);
        } else {
            request = urlMethod == null
                    ? new Showcase.Request(url, getFormParameters())
                    : new Showcase.Request(url, urlMethod, getFormParameters());
        }
        // The request is built on the caller's thread, then fetched on the IO dispatcher. The
        // result and error callbacks are bound to this fragment.
        CoroutineFragmentHelper.launch(Dispatchers.getIO(), this, () -> loadShowcaseContext(request),
                ctx -> onContextLoaded(ctx),
                e -> onLoadError(e));
    }

    private static ShowcaseContext loadShowcaseContext(Showcase.Request request) throws Exception {
        return App.getAuthorizedClient().execute(request);
    }

    /**
     * The process is rebuilt from the freshly loaded context before the form is updated, so later
     * submits act on the new context.
     */
    private void onContextLoaded(ShowcaseContext ctx) {
        hideProgress();
        hideNotice();
        onContextReset();
        showcaseProcess = new ShowcaseProcess(App.getAuthorizedClient(), ctx);
        updateContext(ctx);

        onFormLoaded();
        analyticsSender.onEvent(getAnalyticsEvent());

        // Last operations are requested only for a real scid, excluding the two listed IDs.
        if (isValidScid()) {
            requestLastOperations();
        }
    }

    private void onLoadError(@NonNull Throwable e) {
        hideProgress();
        onRetryReset();
        // Retry hides the notice and loads the form again from the start.
        showNotice(ErrorResults.buildErrorResult(requireContext(), ErrorMapper.toErrorData((Exception) e), null).notice.message,
                null, () -> retry());
    }

    private void retry() {
        hideNotice();
        loadFormDescription();
    }

    @Override
    public boolean nextStep() {
        hideSimilarPayments();

        // A changed UIN stops the step with an alert. No submit happens and the caller is told the
        // step did not complete.
        if (isUinChanged()) {
            showUinCheckAlert();
            return false;
        } else if (isValid()) {
            ShowcaseContextParc form = getFormDescription();
            if (form == null) {
                return false;
            }

            ShowcaseProcess process = showcaseProcess;
            if (process == null) {
                throw new IllegalStateException("process is not initialized");
            }

            final Map<String, String> params = form.getContext().getParams();

            // Existing payment parameters reset the process before it is submitted again.
            if (!params.isEmpty()) {
                process.reset();
            }

            showProgress();
            CoroutineFragmentHelper.launch(Dispatchers.getIO(), this, () -> process.submit(),
                    i -> onContextProcessed(i),
                    e -> onProcessError(e));
            // Returns false because the step finishes asynchronously in onContextProcessed or
            // onProcessError.
            return false;
        } else {
            // An invalid form resets the showcase and returns true.
            resetShowcase();
            return true;
        }
    }

    private void onContextProcessed(Boolean invalidParams) {
        // TRUE means the server rejected the parameters. The form is rebuilt and refilled from the
        // returned payment parameters instead of moving on. The progress indicator is hidden in
        // both branches.
        if (Boolean.TRUE.equals(invalidParams)) {
            applyFormParams(showcaseProcess.context.getParams());
            hideProgress();
        } else {
            updateContext(showcaseProcess.context);
            hideProgress();
        }
    }

    private void applyFormParams(@NonNull Map<String, String> params) {
        // Drops the showcase items before refilling, so the parameters are merged into a process
        // with an empty item list; the rebuilt context is then shown with them.
        rebuildProcess();
        mergeParameters(params);
        updateContext(showcaseProcess.context);
    }

    private void onProcessError(@NonNull Throwable e) {
        hideProgress();
        reportError(e);
        updateForm();
    }

    @Override
    public boolean previousStep() {
        if (showcaseProcess == null) {
            throw new IllegalArgumentException("process is not initialized");
        }

        // Steps the process back and shows its context. Similar payments return once the first
        // step is reached again.
        showcaseProcess.reset();
        updateContext(showcaseProcess.context);
        if (!hasPreviousStep() && isValidScid()) {
            updateSimilarPaymentsVisibility();
        }
        return true;
    }

    private boolean isValidScid() {
        // Zero means no scid was given or parsed. The two listed IDs are treated as invalid.
        return showcaseId != 0 && (showcaseId != 949631L &&
                showcaseId != 900641L);
    }

    @Override
    @NonNull
    protected Showcase getShowcase(@NonNull ShowcaseContextParc form) {
        return form.getContext().getCurrentStep().showcase;
    }

    /**
     * Uses the last path segment of the URL as the scid. It returns 0 when the URL is empty or the
     * segment is not a number.
     */
    private long parseScidFromUrl() {
        long result = 0L;
        if (!TextUtils.isEmpty(url)) {
            try {
                final Uri uri = Uri.parse(url);
                String fromLastSegment = uri.getLastPathSegment();
                // A URL with no path gives a null segment, which parseLong also rejects with
                // NumberFormatException.
                result = Long.parseLong(fromLastSegment);
            } catch (NumberFormatException e) {
                Log.d("Common", e.getMessage(), e);
            }
        }
        return result;
    }

    /**
     * Rebuilds showcase process with an empty item list of the showcase.
     */
    private void rebuildProcess() {
        // Does nothing when there is no process or the items are already empty. History, steps,
        // parameters and state are all carried over.
        ShowcaseContext context = showcaseProcess == null ? null : showcaseProcess.context;
        if (context != null && !context.getCurrentStep().showcase.form.components.isEmpty()) {
            ShowcaseContext.Step step = context.getCurrentStep();
            Group form = (Group) new Group.Builder().setLayout(step.showcase.form.layout)
                    .setText(step.showcase.form.text).build();
            Showcase showcase = ShowcaseExtensionsKt.toBuilder(step.showcase)
                    .setForm(form)
                    .setParameters(step.showcase.parameters)
                    .create();
            ShowcaseContext updatedContext = new ShowcaseContext(context.getSteps(), context.getRequestDate(),
                    new ShowcaseContext.Step(showcase, step.submitUrl), context.getParams(), context.getState());
            showcaseProcess = new ShowcaseProcess(App.getAuthorizedClient(), updatedContext);
        }
    }

    protected final void reportError(@NonNull Throwable e) {
        Log.w("Common", "caught exception", e);
        ErrorResultListener handler = null;
        FragmentActivity activity = getActivity();
        if (activity instanceof ErrorHandlerOwner) {
            handler = ((ErrorHandlerOwner) activity).getErrorHandler();
        }

        // Errors are reported only when the activity provides a handler; otherwise they are only
        // logged.
        if (handler != null) {
            ErrorResults.report(requireContext(), handler, ErrorMapper.toErrorData((Exception) e), null);
        }
    }

    public boolean hasProcess() {
        return showcaseProcess != null;
    }

    /**
     * Ends the showcase process once its payment parameters have been handed on: the form no
     * longer has a process to step back through, and {@link #hasProcess()} turns false.
     */
    public void finishProcess() {
        showcaseProcess = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments is assumed non-null, so newInstance must always have been given a Bundle.
        url = arguments.getString("url");
        if (arguments.getSerializable("url_method") != null) {
            urlMethod = (ApiRequest.Method) arguments.getSerializable("url_method");
        }
        // A scid passed in the arguments takes priority over one parsed from the URL.
        if (showcaseId == 0L) {
            showcaseId = parseScidFromUrl();
        }
        // A form description restored from earlier state rebuilds the process without reloading
        // it.
        ShowcaseContextParc form = getFormDescription();
        if (form != null) {
            showcaseProcess = new ShowcaseProcess(App.getAuthorizedClient(), form.getContext());
        }
    }

    @Override
    public void onDismiss() {
    }

    public void onConfirm() {
    }
}
