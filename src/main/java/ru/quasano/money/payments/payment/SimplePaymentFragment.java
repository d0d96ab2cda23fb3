/*
 * Runs a payment as two steps keyed on whether the amount block is visible: the first step has it
 * hidden, nextStep shows it, logs an EnterAmount event and refreshes the form, and previousStep
 * hides it again.
 */
package ru.quasano.money.payments.payment;

import ru.quasano.money.analytics.events.AnalyticsEvent;

public abstract class SimplePaymentFragment extends PaymentFragment {

    @Override
    public final boolean isValid() {
        // Picks whichever subclass check matches the current step, so each step is validated on
        // its own fields.
        return isAmountVisible() ? isVisibleAmountValid() : isHiddenAmountValid();
    }

    protected abstract boolean isVisibleAmountValid();

    protected abstract boolean isHiddenAmountValid();

    @Override
    public final boolean nextStep() {
        showAmount();
        getAnalyticsSender().onEvent(new AnalyticsEvent("EnterAmount").addParameter(getAnalyticsParameter()));
        updateForm();
        return true;
    }

    @Override
    public final boolean previousStep() {
        hideAmount();
        updateForm();
        return true;
    }

    @Override
    public final boolean hasPreviousStep() {
        return isAmountVisible();
    }

    @Override
    public boolean hasNextStep() {
        return !isAmountVisible();
    }

}
