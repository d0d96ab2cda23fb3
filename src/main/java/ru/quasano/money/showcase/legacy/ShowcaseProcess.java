package ru.quasano.money.showcase.legacy;

import androidx.annotation.NonNull;

import network.converter.ApiClient;

/**
 * Runs a showcase step by step over its {@link ShowcaseContext}: submits the current step's form
 * and goes back to earlier steps. The context is updated in place by every call.
 */
public final class ShowcaseProcess {

    @NonNull
    private final ApiClient client;

    @NonNull
    public final ShowcaseContext context;

    public ShowcaseProcess(@NonNull ApiClient client, @NonNull ShowcaseContext context) {
        if (client == null) throw new NullPointerException("client is null");
        if (context == null) throw new NullPointerException("context is null");
        this.client = client;
        this.context = context;
    }

    /**
     * Submits the current step's form. Runs the request on the calling thread.
     *
     * @return true when the server rejected the submitted values and the current step carries its
     * errors ({@link ShowcaseContext.State#INVALID_PARAMS}), false when it moved to the next step or
     * completed the showcase
     */
    @NonNull
    public Boolean submit() throws Exception {
        client.execute(context.nextStepRequest());
        return context.getState() == ShowcaseContext.State.INVALID_PARAMS;
    }

    /**
     * Payment parameters of a completed showcase are dropped, so its last step is submitted again;
     * otherwise the process returns to the step passed before the current one.
     */
    public void reset() {
        if (!context.getParams().isEmpty()) {
            context.clearParams();
            context.setState(ShowcaseContext.State.HAS_NEXT_STEP);
        } else {
            context.popStep();
        }
    }
}
