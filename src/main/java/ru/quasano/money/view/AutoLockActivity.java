/*
 * Lets the user pick an auto-lock period from a single-choice list and saves it. onCreate sets up
 * the top bar and the RecyclerView, then populatePeriods reads the stored delay, maps it to a
 * Period and marks that row checked. A tap goes through onPeriodSelected to applyPeriod, which
 * saves the delay, toggles Credentials auto-lock, sends an analytics event and closes the screen.
 */
package ru.quasano.money.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import io.you.money.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import analytics4.AnalyticsListener;

import app.grouped.adapter.IconListAdapter;

import ru.quasano.money.App;
import ru.quasano.money.analytics.events.AnalyticsEvent;
import ru.quasano.money.analytics.events.parameters.AutolockTimeParameter;
import ru.quasano.money.utils.secure.Credentials;
import ru.evtatia.sdk.gui.widget.TopBarDefault;

import ui.items.RadioDetailItem;

import app.util3.SpacingItemDecoration;

import ui.theme.BaseThemedActivity;

public class AutoLockActivity extends BaseThemedActivity {

    private RecyclerView recyclerView;

    /**
     * Package-visible so AutoLockActivityInjector can set it; applyPeriod calls it without a null
     * check, so it has to be assigned before a row is tapped.
     */
    AnalyticsListener analytics;

    @NonNull
    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, AutoLockActivity.class);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recycler_view);

        TopBarDefault topBar = findViewById(R.id.top_bar);
        if (topBar != null) {
            setSupportActionBar(topBar.getToolbar());
            setTitle(R.string.lock_app);
        }

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeActionContentDescription(R.string.app_bar_content_description_back);
        }

        recyclerView = findViewById(android.R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacingItemDecoration(this, getResources()
                .getDimensionPixelSize(R.dimen.ym_spaceM), 0));
        populatePeriods();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void populatePeriods() {
        final Period[] periods = Period.values();
        final List<RadioDetailItem> list = new ArrayList<>(periods.length);
        // Reads the stored delay, falling back to ONE_HALF's 90000 ms when nothing is stored; find
        // then maps the value back to a Period, and an unmatched value such as 45000 also ends up
        // as ONE_HALF.
        final Period currentPeriod = Period.find(App.getAppSettings().pinAutoLockPeriodPreference(Period.ONE_HALF.getDelay()).getValue());
        for (Period period : periods) {
            String text1 = getString(period.getText1ResId());
            boolean selected = currentPeriod == period;
            RadioDetailItem item;
            // Only the ALWAYS row gets the extra subtitle line; every other row passes null.
            if (period == Period.ALWAYS) {
                item = new RadioDetailItem(text1, getString(Period.TEXT2_RES_ID), selected);
            } else {
                item = new RadioDetailItem(text1, null, selected);
            }
            list.add(item);
        }

        // Rows are built in Period.values() order, so the adapter position a tap reports indexes
        // the same periods array, e.g. position 2 is THREE.
        ListAdapter<RadioDetailItem, IconListAdapter.IconBaseViewHolder> adapter
                = new IconListAdapter(position -> onPeriodSelected(periods, position),
                R.drawable.ic_check_green_24dp, true);
        adapter.submitList(list);
        recyclerView.setAdapter(adapter);
    }

    private Unit onPeriodSelected(Period[] periods, Integer position) {
        applyPeriod(periods[position]);
        return Unit.INSTANCE;
    }

    private void applyPeriod(final Period period) {
        long delay = period.getDelay();
        // Writes under the same preference and default that populatePeriods reads; ALWAYS stores
        // 0, which find maps back to ALWAYS on the next visit.
        App.getAppSettings().pinAutoLockPeriodPreference(Period.ONE_HALF.getDelay()).setValue(delay);
        // Credentials auto-lock is switched on only for ALWAYS and off for every timed period.
        Credentials.setAutoLockEnabled(period == Period.ALWAYS);
        analytics.onEvent(new AnalyticsEvent("newAutolockTime")
                .addParameter(new AutolockTimeParameter(delay)));
        // The caller gets RESULT_OK only after a period is saved; leaving through the up button
        // finishes without setting a result here.
        setResult(RESULT_OK);
        finish();
    }

    public enum Period {
        /**
         * Delays are in milliseconds: 30000, 90000, 180000 and 300000; ALWAYS uses 0.
         */
        HALF(30L * 1000L, R.string.auto_lock_period_1),
        ONE_HALF(90L * 1000L, R.string.auto_lock_period_2),
        THREE(180L * 1000L, R.string.auto_lock_period_3),
        FIVE(300L * 1000L, R.string.auto_lock_period_4),
        ALWAYS(0L, R.string.auto_lock_period_5);

        private static final int TEXT2_RES_ID = R.string.auto_lock_period_5_sub;

        private final long delay;
        final int text1ResId;

        Period(long delay, int text1ResId) {
            this.delay = delay;
            this.text1ResId = text1ResId;
        }

        public long getDelay() {
            return delay;
        }

        public int getText1ResId() {
            return text1ResId;
        }

        /**
         * Linear search by exact delay, e.g. 180000 returns THREE; a delay that matches no
         * constant yields ONE_HALF rather than null.
         */
        @NonNull
        public static Period find(final long delay) {
            for (Period period : Period.values()) {
                if (period.delay == delay) {
                    return period;
                }
            }
            return ONE_HALF;
        }
    }
}
