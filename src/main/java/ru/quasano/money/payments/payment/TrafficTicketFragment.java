/*
 * Shows a traffic ticket payment form. The ticket is read from the fragment arguments in onCreate,
 * and a presenter fills in its amount, description and due date through a small view holder. The
 * user supplies a payer name and, when not signed in, an email. Both fields are prefilled from app
 * preferences and saved back on each edit. isValid and getPaymentParameters read the same fields
 * and the emailEnabled flag, so hiding the email field removes it from both validation and the
 * submitted parameters.
 */
package ru.quasano.money.payments.payment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;

import io.you.money.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import analytics4.AnalyticsListener;
import app.cards.ui.TrafficTicketPresenter;
import app.util3.EditTextUtils;
import ru.evtatia.sdk.gui.utils.text.SimpleTextWatcher;

import ru.quasano.money.App;
import ru.quasano.money.forms.FormFragment;
import ru.quasano.money.payments.model.PaymentForm;
import ru.quasano.money.payments.payment.api.model.TrafficTicket;
import ru.quasano.money.showcase.legacy.AllowedMoneySource;
import ru.quasano.money.utils.TrafficTicketDiscounts;
import ru.quasano.money.utils.parc.TrafficTicketParcelable;

/**
 * Payment fragment for {@link TrafficTicket traffic tickets}
 *
 * @see TrafficTicket
 */
public final class TrafficTicketFragment extends FormFragment {

    /**
     * Payment sources offered for this form; the set is built once and wrapped read-only, so every
     * PaymentForm from getPaymentForm shares it.
     */
    private static final Set<AllowedMoneySource> allowedMoneySources;

    static {
        Set<AllowedMoneySource> allowedMoneySourcesSet = new HashSet<>();
        allowedMoneySourcesSet.add(AllowedMoneySource.CARDS);
        allowedMoneySourcesSet.add(AllowedMoneySource.PAYMENT_CARD);
        allowedMoneySourcesSet.add(AllowedMoneySource.WALLET);
        allowedMoneySources = Collections.unmodifiableSet(allowedMoneySourcesSet);
    }

    /**
     * onCreateFormView sends an analytics event through this field, so it has to be assigned
     * before the view is built.
     */
    AnalyticsListener analyticsSender;

    private EditText payerView;
    private EditText emailView;

    /**
     * True until onCreateFormView finds an authorized account; nothing here sets it back to true.
     */
    private boolean emailEnabled = true;

    /**
     * Read from the arguments in onCreate, which the fragment lifecycle runs before
     * onCreateFormView binds it to the presenter.
     */
    private TrafficTicket ticket;

    @NonNull
    public static TrafficTicketFragment newInstance(@NonNull TrafficTicketParcelable ticket) {
        final Bundle args = new Bundle();
        args.putParcelable("trafficTicket", ticket);
        TrafficTicketFragment fragment = new TrafficTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateFormView(
            @NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup owner,
            @Nullable final Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.traffic_ticket_fragment, owner, true);

        TicketViewHolder viewHolder = new TicketViewHolder(contentView);
        TrafficTicketPresenter presenter = new TrafficTicketPresenter(contentView.getContext(), viewHolder);
        presenter.bind(ticket);

        payerView = contentView.findViewById(R.id.payer);
        emailView = contentView.findViewById(R.id.email);
        // Prefilled before the watchers below are attached, so these values neither trigger
        // validation nor get written back; onResume calls updateForm to account for them.
        payerView.setText(App.getAppSettings().payerNamePreference().getValue());
        emailView.setText(App.getAppSettings().payerEmailPreference().getValue());
        payerView.addTextChangedListener(getValidationTextWatcher());
        // Each edit is stored as the saved payer name, which then prefills the next ticket form.
        payerView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                App.getAppSettings().payerNamePreference().setValue(s.toString());
            }
        });

        emailView.addTextChangedListener(getValidationTextWatcher());
        emailView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                App.getAppSettings().payerEmailPreference().setValue(s.toString());
            }
        });

        // hide email field if user has account
        if (App.getAccountManager().isAuthorized()) {
            emailEnabled = false;
            emailView.setVisibility(View.GONE);
            contentView.findViewById(R.id.email_label).setVisibility(View.GONE);
        }

        analyticsSender.onEvent(getAnalyticsEvent());
    }

    @NonNull
    @Override
    public PaymentForm getPaymentForm() {
        return new PaymentForm.Builder()
                .setType("trafficTicket")
                .setPrimaryText(ticket.description)
                .setPayload(new TrafficTicketParcelable(ticket))
                .setAllowedMoneySources(allowedMoneySources)
                .create();
    }

    @NonNull
    @Override
    public Map<String, String> getPaymentParameters() {
        // Starts from a copy of the ticket's own parameters; the keys put afterwards override any
        // of the same name coming from the ticket.
        Map<String, String> parameters = new HashMap<>(ticket.paymentParameters);
        parameters.put("SupplierBillID", ticket.billId);
        parameters.put("payerName", getPayer());
        if (emailEnabled) {
            parameters.put("cps_email", getEmail());
        }

        TrafficTicketDiscounts.DiscountAmount reductionPayment =
                TrafficTicketDiscounts.findActiveDiscount(ticket);
        // netSum is the active discount's amount while a discount applies, else the full ticket
        // amount; toPlainString avoids exponent notation, so an amount of 1E+3 is sent as 1000.
        // For example, a 500 ticket with an active discount of 250 sends 250.
        parameters.put("netSum", reductionPayment == null
                ? ticket.amount.toPlainString() : reductionPayment.discount.amount.toPlainString());
        // Returned read-only, so callers cannot change the parameters after they are built.
        return Collections.unmodifiableMap(parameters);
    }

    @Override
    public boolean isValid() {
        // The email pattern must match the whole string: a local part of 1 to 256 letters, digits
        // or + . _ % -, an @, a first domain label of up to 65 characters starting with a letter
        // or digit, then one or more dot-separated labels of up to 26 characters. An address with
        // no dot after the @ fails.
        String payer = getPayer();
        String email = getEmail();

        // validate payer. it should be not null and not empty
        if (TextUtils.isEmpty(payer)) {
            return false;
        }


        // validate email if not hidden
        if (emailEnabled
                && (TextUtils.isEmpty(email)
                || !email.matches("[a-zA-Z0-9\\+\\._%\\-\\+]{1,256}" +
                "@" +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                "(" +
                "\\." +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                ")+"))) {
            return false;
        }

        return true;
    }

    @NonNull
    private String getPayer() {
        return EditTextUtils.getTextOrEmpty(payerView);
    }

    @NonNull
    private String getEmail() {
        return EditTextUtils.getTextOrEmpty(emailView);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws with a message when the arguments carry no ticket, instead of failing later
        // during binding.
        TrafficTicketParcelable trafficTicketParcelable =
                Objects.requireNonNull(getArguments().getParcelable("trafficTicket"), "no trafficTicket provided");
        ticket = (TrafficTicket) trafficTicketParcelable.getValue();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks the form on each resume, which also covers the prefilled fields that were set
        // without a watcher.
        updateForm();
    }

    /**
     * Adapter through which TrafficTicketPresenter writes into the ticket views; setTextStyle
     * restyles only the due date line.
     */
    private static final class TicketViewHolder implements TrafficTicketPresenter.TrafficTicketView {
        private final TextView amountView;
        private final TextView descriptionView;
        private final TextView dueDateView;

        public TicketViewHolder(View contentView) {
            amountView = contentView.findViewById(R.id.amount);
            descriptionView = contentView.findViewById(R.id.description);
            dueDateView = contentView.findViewById(R.id.due_date);
        }

        @Override
        public void setTextStyle(@StyleRes int textStyleResId) {
            TextViewCompat.setTextAppearance(dueDateView, textStyleResId);
        }

        @Override
        public void setDescription(@NonNull CharSequence description) {
            descriptionView.setText(description);
        }

        @Override
        public void showAmountText(@NonNull CharSequence amountText) {
            amountView.setText(amountText);
        }

        @Override
        public void showDueText(@NonNull CharSequence dueText) {
            dueDateView.setText(dueText);
        }
    }
}
