/*
 * Turns operation search results into clickable list rows headed by the history title resource.
 * The nested factory builds one row per operation in input order, from a showcase icon, the
 * operation title, a relative date and an amount formatted in rubles. Each row's click hands its
 * own operation to the listener. Whether a row uses the round-image layout or the vector-fade
 * layout depends on whether the pattern has a showcase or the operation carries its own icon.
 */
package search2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;

import app.datetime.format.CurrencyFormatter;
import app.datetime.format.DateFormatter;
import app.dao.LocalCategoriesStorage;
import app.dao.ShowcaseDao;

import io.you.money.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import adapter.ClickableItem;

import ru.quasano.money.core.model.YmCurrency;
import ru.quasano.money.model.Operation;
import ru.quasano.money.search.SearchResult;
import ru.quasano.money.utils.ShowcaseHelper;

import ui.items.ImageRoundDetailItem;
import ui.items.VectorFadeDetailValueItem;

final class OperationConverter extends SearchResultConverter<Operation> {

    public OperationConverter(
            @NonNull ShowcaseDao resolver,
            @NonNull LocalCategoriesStorage provider,
            @NonNull SearchResult<Operation> result,
            @NonNull Consumer<Operation> listener
    ) {
        // The factory is given the same resolver and provider, so icons and layout checks use the
        // catalog the caller passed in.
        super(result.items, R.string.menu_history_name, new OperationItemFactory(resolver, provider), listener);
    }

    final static class OperationItemFactory implements ItemFactory<Operation> {

        @NonNull
        private final ShowcaseDao resolver;

        @NonNull
        private final LocalCategoriesStorage iconProvider;

        public OperationItemFactory(
                @NonNull ShowcaseDao resolver,
                @NonNull LocalCategoriesStorage iconProvider
        ) {
            this.resolver = resolver;
            this.iconProvider = iconProvider;
        }

        @Override
        @NonNull
        public List<ClickableItem> create(@NonNull Context context, @NonNull List<Operation> items, @NonNull Consumer<Operation> listener) {
            // Presized to the input; empty input gives an empty list, and row order follows
            // operation order.
            List<ClickableItem> result = new ArrayList<>(items.size());

            for (Operation operation : items) {
                ClickableItem item = buildItem(context, operation);

                // The lambda captures the loop's current operation, so every row reports its own
                // operation and not the last one.
                result.add(item.setClickListener(view -> onItemClick(listener, operation, view)));
            }
            return result;

        }

        @NonNull
        private ClickableItem buildItem(@NonNull Context context, @NonNull Operation operation) {
            Drawable icon = ShowcaseHelper.getOperationDrawable(context, resolver, iconProvider, operation);
            String title = operation.title;
            String subtitle = DateFormatter.formatRelativeDate(context, operation.datetime);

            // Only OUTGOING operations get the "- " prefix; the amount is always formatted to two
            // digits in RUB, whatever the operation's own currency.
            final SpannableStringBuilder value = new SpannableStringBuilder(
                    operation.direction == Operation.Direction.OUTGOING ? "- " : "")
                    .append(new CurrencyFormatter().formatTwoDigits(operation.amount, new YmCurrency("RUB")));
            Resources res = context.getResources();
            // A known showcase for the pattern or an icon of the operation's own selects the round
            // image row; otherwise the fading vector row is used.
            if (ShowcaseHelper.hasPatternShowcase(resolver, iconProvider, res, context.getPackageName(), operation.patternId)
                    || operation.hasIcon()) {
                return new ImageRoundDetailItem(title, subtitle, icon, value);
            } else {
                return new VectorFadeDetailValueItem(title, subtitle, icon, value);
            }
        }

        /**
         * The clicked view is ignored, and only the operation is passed to the consumer.
         */
        private static void onItemClick(Consumer consumer, Operation operation, View view) {
            consumer.accept(operation);
        }
    }
}
