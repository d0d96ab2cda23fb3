/*
 * Feeds the widget's card grid: the system binds this service for the adapter set in
 * LoyaltyCardWidgetViews and asks the returned factory for data and cells. onDataSetChanged syncs
 * with the repository for the current account and keeps at most six cards as widget items;
 * getCount and getViewAt then read that cached list. Each cell shows the title and a first-letter
 * placeholder, loads the cover image synchronously with rounded corners, and carries a fill-in
 * intent naming the card so taps open its screen.
 */
package ru.quasano.money.appwidget.loyalty_cards

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import com.squareup.picasso.Picasso

import io.you.money.R

import injection.android.AppInitializer

import loyalty.cards.repository.PrideRelRepository

import java.io.IOException

import image.transform2.RoundedCornersTransformation

import api.result.Outcome

import ru.quasano.money.App
import ru.quasano.money.loyalty.cards.di.PrideRelFeatureComponentHolder

class LoyaltyCardWidgetService : RemoteViewsService() {

    override fun onCreate() {
        super.onCreate()

        AppInitializer.inject(this)
    }

    /**
     * Each bind gets a fresh factory with no items, using the repository from the feature
     * component holder.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return LoyaltyCardWidgetFactory(
            context = applicationContext,
            prideRelRepository = PrideRelFeatureComponentHolder.api.getDependencies()
        )
    }

    private class LoyaltyCardWidgetFactory(
        private val context: Context,
        private val prideRelRepository: PrideRelRepository,
    ) : RemoteViewsFactory {

        /**
         * Null until the first successful load, so getCount reports 0 and the grid shows its empty
         * view.
         */
        private var items: List<LoyaltyCardWidgetItem>? = null

        override fun onCreate() {
        }

        override fun onDataSetChanged() {
            // Without a current account, and on any non-success outcome below, the earlier list is
            // kept as it is.
            val accountNumber = App.getAccountManager().currentAccount?.accountNumber ?: return
            // The kept cards are first brought in line with the servers' (an unchanged list is
            // answered 304 and keeps them).
            prideRelRepository.hasPrideRel(accountNumber)
            when (val outcome = prideRelRepository.getCards(accountNumber)) {
                is Outcome.Success -> {
                    // Example: nine cards give items for the first six, in repository order.
                    items = outcome.value.take(MAX_VISIBLE_ITEMS).map { card ->
                        LoyaltyCardWidgetItem(
                            id = card.id,
                            title = card.title,
                            url = card.cover
                        )
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }

        override fun onDestroy() {
        }

        override fun getCount(): Int {
            return items?.size ?: 0
        }

        override fun getViewAt(position: Int): RemoteViews {
            // Positions come from getCount, so they stay within the loaded list.
            val item = items!![position]
            return RemoteViews(context.packageName, R.layout.widget_loyalty_card_item).apply {
                setTextViewText(R.id.title, item.title)
                setViewVisibility(R.id.empty, View.VISIBLE)
                // The first letter is a placeholder; an empty title leaves it blank.
                setTextViewText(R.id.empty, item.title.take(1))
                // The system merges this into the grid's click template, adding the screen code
                // and this card's id.
                val fillInIntent = Intent()
                    .putExtra("ru.quasano.money.loyalty.cards.EXTRA_SCREEN", 2)
                    .putExtra("ru.quasano.money.loyalty.cards.EXTRA_CARD_ID", item.id)
                setOnClickFillInIntent(R.id.content, fillInIntent)
                try {
                    // Picasso get() loads synchronously, and factory calls may do blocking work.
                    val radius = context.resources.getDimension(R.dimen.ym_radiusS)
                    val transformation = RoundedCornersTransformation(context, radius)
                    val bitmap = Picasso
                        .get()
                        .load(item.url)
                        .transform(transformation)
                        .get()
                    // A null bitmap keeps the letter placeholder visible; a loaded one hides it.
                    setImageViewBitmap(R.id.card, bitmap)
                    if (bitmap != null) {
                        setViewVisibility(R.id.empty, View.GONE)
                    } else {
                        setViewVisibility(R.id.empty, View.VISIBLE)
                    }
                } catch (ex: IOException) {
                    // On a failed load the cell keeps the placeholder letter and shows no image.
                    ex.printStackTrace()
                }
            }
        }

        override fun getLoadingView(): RemoteViews? {
            return null
        }

        override fun getViewTypeCount(): Int {
            return 1
        }

        override fun getItemId(position: Int): Long {
            // Ids are the positions, and they are reported as stable.
            return position.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }
    }

    companion object {
        /**
         * Caps the grid at six cells.
         */
        private const val MAX_VISIBLE_ITEMS = 6
    }
}
