package ru.quasano.money.showcase.legacy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Map;
import java.util.Stack;

import datetime.DateTime;
import network.ApiResponse;
import network.converter.ApiEnvironment;
import network.converter.ParametersBuffer;
import ru.quasano.money.core.api.ApiRequest;

/**
 * Progress through the steps of a showcase: the steps passed so far, the current one, and, once
 * the last step is submitted, the payment parameters the server returned.
 */
public final class ShowcaseContext {

    /**
     * Steps passed so far, the latest on top.
     */
    @NonNull
    private final Stack<Step> steps;

    /**
     * When the showcase was requested; sent back so the server can tell whether it changed.
     */
    @NonNull
    private final DateTime requestDate;

    @NonNull
    private Step currentStep;

    /**
     * Payment parameters of the completed showcase; empty until the last step is submitted.
     */
    @NonNull
    private Map<String, String> params;

    @NonNull
    private State state;

    public ShowcaseContext(@NonNull Stack<Step> steps, @NonNull DateTime requestDate,
                           @NonNull Step currentStep, @NonNull Map<String, String> params,
                           @NonNull State state) {
        if (steps == null) throw new NullPointerException("steps is null");
        if (requestDate == null) throw new NullPointerException("requestDate is null");
        if (currentStep == null) throw new NullPointerException("currentStep is null");
        if (params == null) throw new NullPointerException("params is null");
        if (state == null) throw new NullPointerException("state is null");
        this.steps = steps;
        this.requestDate = requestDate;
        this.currentStep = currentStep;
        this.params = params;
        this.state = state;
    }

    /**
     * @return the steps passed so far, the latest on top
     */
    @NonNull
    public Stack<Step> getSteps() {
        return steps;
    }

    /**
     * @return the number of steps passed before the current one
     */
    public int getStep() {
        return steps.size();
    }

    @NonNull
    public Step getCurrentStep() {
        return currentStep;
    }

    @NonNull
    public DateTime getRequestDate() {
        return requestDate;
    }

    /**
     * @return payment parameters of the completed showcase, or an empty map before completion
     */
    @NonNull
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Drops the payment parameters, so the current step's form is submitted again.
     */
    public void clearParams() {
        params = Collections.emptyMap();
    }

    /**
     * Returns to the step passed before the current one; its form is to be filled and submitted
     * again.
     *
     * @throws java.util.EmptyStackException when no step was passed
     */
    public void popStep() {
        currentStep = steps.pop();
        params = Collections.emptyMap();
        state = State.HAS_NEXT_STEP;
    }

    /**
     * Ends a completed showcase: the passed steps are dropped, so there is no step to go back to.
     * The payment parameters and the current step stay.
     */
    public void finish() {
        steps.clear();
    }

    @NonNull
    public State getState() {
        return state;
    }

    public void setState(@NonNull State state) {
        if (state == null) throw new NullPointerException("state is null");
        this.state = state;
    }

    /**
     * @return request that submits the current step's form to its address; the answer updates
     * this context and is this context
     */
    @NonNull
    public ApiRequest<ShowcaseContext> nextStepRequest() {
        return new NextStepRequest(this);
    }

    /**
     * Submits the payment parameters of the current step. The server answers 200 with the payment
     * parameters of the completed showcase, 300 with the next step, or 400 with the current step
     * and its errors.
     */
    private static final class NextStepRequest implements ApiRequest<ShowcaseContext> {

        @NonNull
        private final ShowcaseContext context;
        @NonNull
        private final String url;
        @NonNull
        private final Map<String, String> parameters;

        NextStepRequest(@NonNull ShowcaseContext context) {
            Step step = context.currentStep;
            if (step.submitUrl == null) throw new IllegalStateException("current step has no submit url");
            if (step.showcase == null) throw new IllegalStateException("current step has no showcase");
            this.context = context;
            this.url = step.submitUrl;
            this.parameters = step.showcase.getPaymentParameters();
        }

        @Override
        public String buildUrl(ApiEnvironment apiEnvironment) {
            return url;
        }

        @Override
        public Method getMethod() {
            return Method.POST;
        }

        @Override
        public Map<String, String> getParameters() {
            return Collections.unmodifiableMap(parameters);
        }

        @Override
        public Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }

        @Override
        public byte[] getBody() {
            return new ParametersBuffer().setParameters(parameters).toByteArray();
        }

        @Override
        public String getContentType() {
            return "application/x-www-form-urlencoded";
        }

        /**
         * @throws IOException for any other answer
         */
        @Override
        public ShowcaseContext parseResponse(ApiResponse rawResponse) throws Exception {
            int code = rawResponse.getCode();
            switch (code) {
                case HttpURLConnection.HTTP_OK:
                    context.params = ShowcaseJson.readParams(rawResponse);
                    context.state = State.COMPLETED;
                    return context;
                case HttpURLConnection.HTTP_MULT_CHOICE: {
                    Step step = new Step(ShowcaseJson.readShowcase(rawResponse),
                            rawResponse.getHeader("Location"));
                    context.steps.push(context.currentStep);
                    context.currentStep = step;
                    context.state = State.HAS_NEXT_STEP;
                    return context;
                }
                case HttpURLConnection.HTTP_BAD_REQUEST:
                    context.currentStep = new Step(ShowcaseJson.readShowcase(rawResponse),
                            rawResponse.getHeader("Location") != null ? rawResponse.getHeader("Location") : url);
                    context.state = State.INVALID_PARAMS;
                    return context;
                default:
                    throw new IOException("HTTP " + code + " " + rawResponse.getMessage()
                            + " for " + rawResponse.getUrl());
            }
        }
    }

    /**
     * States of the showcase after the latest answer of the server.
     */
    public enum State {
        /**
         * The current step is to be filled and submitted.
         */
        HAS_NEXT_STEP,
        /**
         * The server rejected the submitted values; the current step shows its errors.
         */
        INVALID_PARAMS,
        /**
         * The last step is submitted and the payment parameters are known.
         */
        COMPLETED
    }

    /**
     * A step of the showcase: its form and the address the filled form is submitted to.
     */
    public static final class Step {

        public final Showcase showcase;

        /**
         * Address the filled form goes to; null when the step is not submitted anywhere.
         */
        @Nullable
        public final String submitUrl;

        public Step(Showcase showcase, @Nullable String submitUrl) {
            this.showcase = showcase;
            this.submitUrl = submitUrl;
        }
    }
}
