/*
 * Implements TrafficTicketView so calls from outside this class can fill the row: the description
 * goes into the title, the due text into the subtitle and the amount into the detail view. A text
 * style is applied only to the subtitle. The pay button is looked up at construction.
 */
package ui.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;

import io.you.money.R;
import io.you.money.R.ViewIds;

import adapter.ItemViewHolder;
import app.cards.ui.TrafficTicketPresenter.TrafficTicketView;

public final class TrafficTicketViewHolder extends ItemViewHolder implements TrafficTicketView {

    public final TextView title;

    public final TextView subtitle;

    public final TextView detail;

    final View payButton;

    public TrafficTicketViewHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        super(inflater, parent, R.layout.item_traffic_ticket);
        // The title view uses the platform title id, the subtitle uses text1 and the detail uses
        // text2; showDueText writes to text1 and showAmountText writes to text2.
        title = itemView.findViewById(android.R.id.title);
        subtitle = itemView.findViewById(android.R.id.text1);
        detail = itemView.findViewById(android.R.id.text2);
        payButton = itemView.findViewById(ViewIds.pay);
    }

    @Override
    public void setDescription(@NonNull CharSequence description) {
        title.setText(description);
    }

    @Override
    public void showAmountText(@NonNull CharSequence amount) {
        detail.setText(amount);
    }

    @Override
    public void showDueText(@NonNull CharSequence due) {
        subtitle.setText(due);
    }

    /**
     * Only the subtitle, the view that shows the due text, gets the style; the title and detail
     * keep their appearance.
     */
    @Override
    public void setTextStyle(@StyleRes int textStyle) {
        // TextViewCompat applies the appearance on API levels below 23, where TextView lacks
        // setTextAppearance(int).
        TextViewCompat.setTextAppearance(subtitle, textStyle);
    }

}
