/*
 * Chooses the discount on a traffic ticket that still applies now. It pairs that discount with the
 * amount that follows it: the next discount's amount, or the full ticket amount.
 */
package ru.quasano.money.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import datetime.DateTime;

import ru.quasano.money.payments.payment.api.model.TrafficTicket;
import ru.quasano.money.payments.payment.api.model.TrafficTicket.Discount;

public final class TrafficTicketDiscounts {

    @Nullable
    public static DiscountAmount findActiveDiscount(@NonNull TrafficTicket ticket) {
        if (ticket.discounts == null || ticket.discounts.isEmpty()) {
            return null;
        }

        // A single discount is returned with the ticket amount, without checking its validTill.
        if (ticket.discounts.size() == 1) {
            return new DiscountAmount(ticket.discounts.get(0), ticket.amount);
        }

        DateTime now = DateTime.now();
        // Works on a sorted copy, earliest validTill first, so the ticket's own list keeps its
        // order. For example, take a ticket of 500 with discounts valid until tomorrow at 250 and
        // until next month at 375. Today this gives the first discount with 375, after tomorrow
        // the second with 500, and once both have passed, null.
        Iterator<Discount> iterator = sortByValidTill(ticket).iterator();
        while (iterator.hasNext()) {
            Discount item = iterator.next();
            if (item.validTill.isAfter(now)) {
                BigDecimal amount;
                if (iterator.hasNext()) {
                    amount = iterator.next().amount;
                } else {
                    amount = ticket.amount;
                }
                return new DiscountAmount(item, amount);
            }
        }
        return null;
    }

    private static int compareValidTill(Discount discount, Discount discount1) {
        return discount.validTill.compareTo(discount1.validTill);
    }

    @NonNull
    private static List<Discount> sortByValidTill(@NonNull TrafficTicket ticket) {
        List<Discount> items = new ArrayList<>(ticket.discounts);
        Collections.sort(items, (o1, o2) -> TrafficTicketDiscounts.compareValidTill(o1, o2));
        return items;
    }

    public static final class DiscountAmount {
        @NonNull
        public final Discount discount;
        @NonNull
        public final BigDecimal amount;

        DiscountAmount(@NonNull Discount discount, @NonNull BigDecimal amount) {
            this.discount = discount;
            this.amount = amount;
        }
    }
}
