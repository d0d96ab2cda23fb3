/*
 * Looks up the title, subtitle, icon and container views once from the detailed check layout and
 * exposes them as public fields, so other code can fill them. The text and icon use platform ids,
 * and the container uses an app id.
 */
package ui.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.you.money.R;
import io.you.money.R.ViewIds;

import adapter.ItemViewHolder;

public final class DetailedCheckViewHolder extends ItemViewHolder {

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView icon;

    /**
     * Assigned from a generic findViewById, so the container in the layout must be a LinearLayout
     * or the assignment throws ClassCastException.
     */
    @NonNull
    public final LinearLayout container;

    public DetailedCheckViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        super(inflater, parent, R.layout.item_detailed_check);

        title = itemView.findViewById(android.R.id.text1);
        subtitle = itemView.findViewById(android.R.id.text2);
        icon = itemView.findViewById(android.R.id.icon);
        container = itemView.findViewById(ViewIds.container);
    }
}
