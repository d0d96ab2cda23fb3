package ru.quasano.money.payments.payment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.you.money.R;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import analytics4.AnalyticsListener;
import app.datetime.format.CurrencyFormatter;
import app.logging.AppLogger;
import extensions.FragmentTransactions;

import ru.quasano.money.App;
import ru.quasano.money.account.YmEncryptedAccount;
import ru.quasano.money.account.models.AccountInfo;
import ru.quasano.money.analytics.events.AnalyticsEvent;
import ru.quasano.money.core.extensions.CoreActivityExtensions;
import ru.quasano.money.core.model.YmCurrency;
import ru.quasano.money.forms.FormFragment;

/**
 * Base class for any payment.
 */
public abstract class PaymentFragment extends FormFragment {

    private static final String TAG = "PaymentFragment";

    /**
     * Current amount; starts at zero and is replaced both by setInitialAmount and by each change
     * reported from the amount fragment. It is saved with the state and restored with the view.
     */
    @NonNull
    private BigDecimal amount = BigDecimal.ZERO;

    /**
     * Number of fraction digits taken from the initial amount: -1 when it has none, otherwise
     * capped at 2. It is written to the saved state but never read back in this class.
     */
    private int amountFractions = -1;

    AnalyticsListener analyticsSender;

    private AmountFragment amountFragment;
    @Nullable
    private TextView hintView;
    @Nullable
    private ViewGroup container;
    @Nullable
    private View rootView;
    @Nullable
    private View amountContainer;
    @Nullable
    private TextView balanceView;

    /**
     * Adds the amount fragment into the R.id.amount slot under the same tag that
     * attachAmountFragment looks up, so a recreated activity finds it again instead of adding a
     * second copy.
     */
    private Unit addAmountFragment(@NonNull FragmentTransaction t) {
        t.add(R.id.amount, amountFragment, "AmountFragment.TAG");
        return Unit.INSTANCE;
    }

    /**
     * The validity flag is ignored; the amount is pulled from the fragment and the form is then
     * refreshed. It returns null rather than Unit.INSTANCE.
     */
    private Unit onAmountChanged(Boolean amountValid) {
        amount = amountFragment.getAmount();
        updateForm();
        return null;
    }

    /**
     * Reuses a fragment restored by the manager when one exists. The listener and the amount are
     * set again in both cases because they are not restored with it.
     */
    private Unit attachAmountFragment(FragmentManager fm) {
        amountFragment = (AmountFragment) fm.findFragmentByTag("AmountFragment.TAG");
        if (amountFragment == null) {
            amountFragment = new AmountFragment();
            FragmentTransactions.commitSafely(fm, t -> addAmountFragment(t));
        }
        amountFragment.setOnAmountChangedListener(valid -> onAmountChanged(valid));
        // Pushes the amount held here into the fragment, so an initial amount set before the view
        // existed reaches the field.
        setAmount(amount);
        return Unit.INSTANCE;
    }

    /**
     * The amount block and the form content are mutually exclusive: exactly one of them is
     * visible. If the views are already gone, nothing changes, not even the fragment's show or
     * hide state.
     */
    private Unit updateAmountVisibility(boolean visible, FragmentTransaction t) {
        if (amountContainer != null && container != null) {
            if (visible) {
                amountContainer.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
                t.show(amountFragment);
            } else {
                amountContainer.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                t.hide(amountFragment);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Skipped before the view is created or once the fragment is detached, because requireActivity
     * would throw then.
     */
    private void setAmountVisible(final boolean visible) {
        if (rootView != null && isAdded()) {
            CoreActivityExtensions.commitFragmentTransaction(requireActivity(),
                    f -> updateAmountVisibility(visible, f));
        }
    }

    /**
     * The value is always stored, but it only reaches the amount fragment while the view exists.
     * attachAmountFragment pushes it later otherwise.
     */
    private void setAmount(@NonNull BigDecimal amount) {
        this.amount = amount;
        if (rootView != null && amountFragment != null) {
            amountFragment.setAmount(amount);
        }

        AppLogger.debug(TAG, "amount=" + amount.toPlainString());
    }

    /**
     * Always false, so the amount block opens on creation only when it was visible in the saved
     * state.
     */
    private boolean isAmountSkippable() {
        return false;
    }

    private void setupAmountFragment() {
        CoreActivityExtensions.withFragmentManager(requireActivity(), f -> attachAmountFragment(f));
    }

    /**
     * Shows the balance only when a current account with account info exists. Otherwise the
     * balance view keeps its layout visibility.
     */
    private void updateBalance() {
        AccountInfo accountInfo = null;
        YmEncryptedAccount ymAccount = App.getAccountManager().getCurrentAccount();
        if (ymAccount != null) {
            accountInfo = ymAccount.getAccountInfo();
        }

        if (balanceView != null && accountInfo != null) {
            balanceView.setVisibility(View.VISIBLE);

            SpannableStringBuilder balance = new SpannableStringBuilder()
                    .append(getText(R.string.balance_wallet_title))
                    .append(" ")
                    .append(new CurrencyFormatter().formatWithCurrencyCode(
                            accountInfo.getBalance(), new YmCurrency(accountInfo.getCurrency().alphaCode)));

            balanceView.setText(balance);
        }
    }

    /**
     * Sets initial amount.
     *
     * @param amount not null initial amount
     */
    protected void setInitialAmount(@NonNull BigDecimal amount) {
        // Records the scale of the initial amount: 100 gives -1, 10.5 gives 1, and 1.2345 gives 2.
        this.amountFractions = amount.scale() == 0 ? -1 : Math.min(2, amount.scale());
        setAmount(amount);
    }

    /**
     * Brings the amount block up to date once a form has bound its own views: the amount held
     * here goes into the amount fragment and the balance line is refreshed.
     */
    protected void initAmountView() {
        setAmount(amount);
        updateBalance();
    }

    /**
     * Called by a form whose payment parameters were changed by code rather than by the user's
     * edits (a preset recipient), so the amount block and the action button are checked against
     * the new parameters at once.
     *
     * @param parameters the form's payment parameters after the change
     */
    protected void onPaymentParamsChanged(@NonNull Map<String, String> parameters) {
        updateForm();
    }

    /**
     * Sets hint text for the payment. Use {@link #setHintText(CharSequence)} to set arbitrary hint text.
     *
     * @param resId res id of text resource
     */
    public void setHint(@StringRes int resId) {
        setHintText(getText(resId));
    }

    /**
     * Sets hint text for the payment.
     *
     * @param hint hint text
     */
    public void setHintText(@NonNull CharSequence hint) {
        if (hintView != null) {
            hintView.setText(hint);
        }
    }

    @Override
    protected final void onCreateFormView(
            @NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup owner,
            @Nullable final Bundle savedInstanceState
    ) {
        // Inflated straight into the owner (attach is true), so the returned view is the owner
        // itself, not the layout root.
        rootView = inflater.inflate(R.layout.payment_fragment, owner, true);
        hintView = ViewCompat.requireViewById(rootView, R.id.hint);
        container = ViewCompat.requireViewById(rootView, R.id.container);
        amountContainer = ViewCompat.requireViewById(rootView, R.id.amount_container);
        balanceView = ViewCompat.requireViewById(rootView, R.id.current_balance);

        boolean restored = savedInstanceState != null;
        if (restored) {
            amount = (BigDecimal) savedInstanceState.getSerializable("amount");
        }

        // Must run before the visibility calls below, which show or hide amountFragment inside a
        // transaction.
        setupAmountFragment();

        updateBalance();

        // On a restore, the previous visibility is taken from the saved state. The EnterAmount
        // event is sent only on a fresh show, so a rotation does not count twice.
        if (isAmountSkippable() || (restored && savedInstanceState.getBoolean("amount visible"))) {
            showAmount();
            if (restored) {
                // NOTE: do nothing
            } else {
                analyticsSender.onEvent(new AnalyticsEvent("EnterAmount").addParameter(getAnalyticsParameter()));
            }
        } else {
            hideAmount();
        }

        // Subclass content goes into the container that hideAmount has just made visible.
        inflateContent(inflater, container, savedInstanceState);
    }

    /**
     * Inflates fragment's content view.
     *
     * @param inflater  layout inflater
     * @param owner     parent view
     * @param icicle    saved instance state
     */
    protected abstract void inflateContent(@NonNull LayoutInflater inflater, @NonNull ViewGroup owner, @Nullable Bundle icicle);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // amountContainer and balanceView are not cleared here, so isAmountVisible can still read
        // the old view after this point.
        rootView = null;
        hintView = null;
        container = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateFormView under the same key, so both places must use the same key
        // string.
        outState.putBoolean("amount visible", isAmountVisible());
        outState.putInt("amount fractions", amountFractions);
        outState.putSerializable("amount", amount);
    }

    @NonNull
    protected BigDecimal getAmount() {
        return amount;
    }

    @NonNull
    protected AnalyticsListener getAnalyticsSender() {
        // Throws when analyticsSender is null, instead of failing later inside onEvent.
        return Objects.requireNonNull(analyticsSender, "analyticsSender is null");
    }

    void hideAmount() {
        setAmountVisible(false);
    }

    /**
     * Shows amount field.
     */
    void showAmount() {
        setAmountVisible(true);
    }


    /**
     * False when the amount container was never inflated.
     */
    boolean isAmountVisible() {
        return amountContainer != null && amountContainer.getVisibility() == View.VISIBLE;
    }

}
