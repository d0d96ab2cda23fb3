/*
 * Inflates a card info row and fills it through the CardView2 callbacks: the title goes into the
 * value text view, the subtitle into the label, the icon resource becomes the value view's end
 * drawable, and the status icon goes into the logo image. The enabled flag only shows or hides the
 * alert view. The logo, description and background callbacks have empty bodies, so calls to them
 * change nothing on screen.
 */
package ui.items;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import io.you.money.R;
import io.you.money.R.ViewIds;

import adapter.ItemViewHolder;
import app.cards.ui.CardViewBinder.CardView2;
import no.CardExpiry;
import ru.quasano.money.banks.model.Background;

public class BankCardInfoViewHolder extends ItemViewHolder implements CardView2 {

    @NonNull
    protected final ImageView logo;

    /**
     * Nullable because the row layout may not contain an alert view, in which case findViewById
     * returns null; setEnabled checks for that.
     */
    @Nullable
    protected final ImageView alert;

    @NonNull
    protected final TextView label;

    @NonNull
    protected final TextView value;

    public BankCardInfoViewHolder(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        super(inflater, parent, R.layout.cards_item_bank_card_info);
        this.logo = itemView.findViewById(ViewIds.logo);
        this.alert = itemView.findViewById(ViewIds.alert);
        this.label = itemView.findViewById(ViewIds.label);
        this.value = itemView.findViewById(ViewIds.value);
    }

    /**
     * The title is shown in the value view and the subtitle in the label view; callers relying on
     * this mapping break if the two are swapped.
     */
    @Override
    public final void setTitle(@NonNull CharSequence title) {
        this.value.setText(title);
    }

    @Override
    public final void setLogo(@Nullable CardExpiry logo) {
    }

    @Override
    public final void setSubtitle(@Nullable CharSequence subtitle) {
        this.label.setText(subtitle);
    }

    @Override
    public final void setDescription(@Nullable CharSequence description) {
    }

    @Override
    @SuppressLint("ResourceType")
    public final void setIconRes(@DrawableRes int iconRes) {
        // Zero or negative ids are treated as "no icon", and an existing end drawable is then
        // cleared.
        Drawable right = iconRes > 0
                ? AppCompatResources.getDrawable(value.getContext(), iconRes)
                : null;
        // The drawable goes in the relative end slot, so it sits on the right in left-to-right
        // layouts and on the left in right-to-left ones. The other three slots are passed null, so
        // any start, top or bottom drawable on the view is removed.
        value.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, right, null);
    }

    @Override
    public final void setStatusIconRes(@DrawableRes int statusIconRes) {
        this.logo.setImageResource(statusIconRes);
    }

    @Override
    public final void setBackground(@NonNull Background background) {
    }

    /**
     * Does not change the enabled state of any view. True shows the alert and false hides it with
     * GONE, so it takes no space; the method returns early when the layout has no alert view.
     */
    @Override
    public void setEnabled(boolean value) {
        if (alert == null) {
            return;
        }
        alert.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
