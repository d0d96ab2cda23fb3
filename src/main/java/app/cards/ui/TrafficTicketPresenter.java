/*
 * Turns a traffic ticket into the amount text, due or discount title, description and text style
 * of a TrafficTicketView. bind asks TrafficTicketDiscounts for an active discount. Without one it
 * shows the ticket amount and a "pay before" title with the relative due date. With one it shows
 * the offer amount and a title built from the discount's amount and validity date. Amounts are
 * formatted as whole roubles through one CurrencyFormatter, and the style switches to the error
 * variant whenever isOverdue reports true.
 */
package app.cards.ui;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import io.you.money.R;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import datetime.DateTime;

import app.datetime.format.CurrencyFormatter;
import app.datetime.format.DateFormatter;
import app.datetime.format.MoneyFormatter;

import ru.quasano.money.core.model.YmCurrency;
import ru.quasano.money.payments.payment.api.model.TrafficTicket;
import ru.quasano.money.utils.TrafficTicketDiscounts;

public final class TrafficTicketPresenter {

    @NonNull
    private final Context context;
    @NonNull
    private final TrafficTicketView view;

    public TrafficTicketPresenter(@NonNull final Context context,
                                  @NonNull final TrafficTicketView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Shared by showAmount and the discount title; both call formatWhole with a RUB currency.
     */
    private MoneyFormatter formatter = new CurrencyFormatter();

    public void bind(@NonNull final TrafficTicket ticket) {
        TrafficTicketDiscounts.DiscountAmount discount = TrafficTicketDiscounts.findActiveDiscount(ticket);

        if (discount == null) {
            showAmount(ticket.amount);
            showTitle(
                    context.getString(
                            R.string.traffic_ticket_pay_before,
                            DateFormatter.formatRelativeDate(context, ticket.dueDate)
                    )
            );
        } else {
            // The shown amount is the offer amount. The title names discount.amount and the date
            // until which the offer is valid.
            showAmount(discount.discount.amount);
            // expandTemplate substitutes the template's ^1 and ^2 placeholders with the formatted
            // amount and the relative date, keeping any styling held in the resource text.
            showTitle(
                    TextUtils.expandTemplate(
                            context.getText(R.string.traffic_ticket_discount_till),
                            formatter.formatWhole(discount.amount, new YmCurrency("RUB")),
                            DateFormatter.formatRelativeDate(context, discount.discount.validTill)
                    )
            );
        }
        // Runs on both paths, after the amount and title are set.
        view.setDescription(ticket.description);
        view.setTextStyle(isOverdue(ticket, discount)
                ? R.style.Text_Secondary_Error : R.style.Text_Secondary);
    }

    private void showAmount(@NonNull final BigDecimal amount) {
        view.showAmountText(formatter.formatWhole(amount, new YmCurrency("RUB")));
    }

    private void showTitle(@NonNull final CharSequence title) {
        view.showDueText(title);
    }

    /**
     * Any non-null discount returns true before the due-date checks run; a ticket past its due
     * date or due within the next four days counts as overdue too.
     */
    private static boolean isOverdue(@NonNull final TrafficTicket ticket,
                                     @Nullable final TrafficTicketDiscounts.DiscountAmount discount) {
        // A single now is read so both comparisons use the same instant. Example with no discount:
        // a ticket due in two days is before now plus four days, so it returns true; one due in
        // ten days returns false.
        final DateTime now = DateTime.now();
        return discount != null ||
                ticket.dueDate.isBefore(now)
                || ticket.dueDate.isBefore(DateTime.from(now.toDate().getTime() + TimeUnit.DAYS.toMillis(4)));
    }

    public interface TrafficTicketView {
        void showAmountText(@NonNull CharSequence amount);

        void showDueText(@NonNull CharSequence due);

        void setDescription(@NonNull CharSequence description);

        void setTextStyle(@StyleRes int style);
    }
}
