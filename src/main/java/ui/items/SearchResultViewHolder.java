/*
 * Holder that looks up an icon and three text views from the search result layout once, at
 * construction. The views are kept in private fields, and no method in this class reads or writes
 * them.
 */
package ui.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.you.money.R;
import io.you.money.R.ViewIds;

import adapter.ItemViewHolder;

public final class SearchResultViewHolder extends ItemViewHolder {

    private final ImageView icon;

    private final TextView mainText;

    private final TextView subText;

    private final TextView detailedText;

    public SearchResultViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        super(inflater, parent, R.layout.item_search_result);

        this.icon = itemView.findViewById(ViewIds.icon);
        this.mainText = itemView.findViewById(ViewIds.main_text);
        this.subText = itemView.findViewById(ViewIds.sub_text);
        this.detailedText = itemView.findViewById(ViewIds.detailed_text);
    }

}
