/*
 * Builds the ordered map of payment category rules, keyed by id, from fixed rules plus three
 * composite rules. Some entries depend on remote config flags. The remote config is read lazily
 * from two SharedPreferences of the application instance. The getter builds a new map on every
 * access, so the flags are read again each time. Composite rules take their id from their first
 * sub category negated; for example, internetTvTelephony gets -524625.
 */
package ru.quasano.money.payments.model

import android.content.Context
import app.utils.extensions.plusIf
import io.you.money.R
import kotlin.math.max
import app.remoteconfig.SharedPrefsRemoteConfig
import ru.quasano.money.App

object CategoryLoadRules {

    /**
     * Lazy, so the SharedPreferences are opened only on first access to categoryRules, which needs
     * App.getInstance() to be ready by then.
     */
    private val remoteConfig by lazy {
        SharedPrefsRemoteConfig(
            App.getInstance().getSharedPreferences("remote_config", Context.MODE_PRIVATE),
            App.getInstance().getSharedPreferences("views_marker_config", Context.MODE_PRIVATE)
        )
    }

    /**
     * A getter rather than a stored value, so the composite fields declared further down are
     * already set when it runs. Order is insertion order, with the flag-gated entries and then
     * other appended after the fixed list.
     */
    val categoryRules: Map<Long, CategoryLoadRule>
        get() = mapFrom(
            CategoryLoadRule(-2L, R.string.frg_transfers_launcher_title),
            CategoryLoadRule(-8L, R.string.favorites),
            CategoryLoadRule(157291L, R.string.category_mobile),
            CategoryLoadRule(-4L, R.string.bill_barcode_scanner_entry),
            internetTvTelephony,
            CategoryLoadRule(522747L, R.string.category_credit_payment),
            entertainment,
            CategoryLoadRule(527119L, R.string.category_bills),
            CategoryLoadRule(-5L, R.string.auto_payments_menu_title),
            CategoryLoadRule(-3L, R.string.category_traffic_tickets),
            CategoryLoadRule(523297L, R.string.transport_tickets),
            CategoryLoadRule(-7L, R.string.search),
            CategoryLoadRule(-6L, R.string.discounts_and_bonuses_title),
            CategoryLoadRule(-12L, R.string.loyalty_cards_menu_title)
            ).plusIf(remoteConfig.isUpdatePending) {
            Pair(
                -10L,
                CategoryLoadRule(-10L, R.string.movie_tickets_menu_title)
            )
        }.plusIf(remoteConfig.isRegistered) {
            Pair(
                -17L,
                CategoryLoadRule(-17L, R.string.cashback_for_check_menu_title)
            )
        }.plusIf(true) {
            Pair(other.id, other)
        }

    private fun mapFrom(vararg elements: CategoryLoadRule): Map<Long, CategoryLoadRule> {
        // Sized so the entries stay under the 0.75 load factor without rehashing. For the 14 rules
        // here, 14 / 0.75 + 1 = 19.67, which truncates to 19, and max(16, 19) = 19.
        val capacity = max(16, (elements.size / .75f + 1f).toInt())
        val result = LinkedHashMap<Long, CategoryLoadRule>(capacity)
        // A duplicate id replaces the earlier value but keeps the earlier position, because
        // LinkedHashMap keeps insertion order on re-put.
        elements.forEach { e -> result[e.id] = e }
        return result
    }

    val internetTvTelephony = CompositeCategoryLoadRule(
            R.string.category_internet_tv_telephony,
            listOf(
                524625L,
                157298L,
                157292L,
                524624L,
                178472L))

    val entertainment = CompositeCategoryLoadRule(
            R.string.category_entertainment,
            listOf(
                157297L,
                524626L,
                522901L,
                522695L))

    /**
     * Id -288993. Besides its sub categories it always carries the showcase 4399.
     */
    val other = CompositeCategoryLoadRule(
            R.string.category_other,
            listOf(
                288993L,
                523297L,
                524634L,
                160550L,
                233554L,
                179843L,
                522926L,
                524627L,
                157296L,
                522887L
            ),
            listOf(
                ShowcaseLoadRule(4399L, R.string.showcase_yandex_direct)
            )
        )
}
