/*
 * Row with an image and a text, created only through IconifiedItemBuilder. The builder collects
 * resource ids, and the private constructor turns the width and height dimension resources into
 * pixels once, so binding only copies stored numbers. Binding sets the image and the text, applies
 * an optional text appearance, and writes the pixel size into the icon's layout params.
 */
package ui.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.widget.TextViewCompat;

import io.you.money.R;
import io.you.money.R.ViewIds;

import adapter.ClickableItem;
import adapter.ItemViewHolder;
import ru.quasano.money.App;

public final class IconifiedItem extends ClickableItem {

    @DrawableRes
    private final int iconRes;

    @Nullable
    private final String text;

    /**
     * Pixel size truncated from the float dimension by the int cast; for example 17dp at density
     * 2.625 gives 44.625, stored as 44.
     */
    private final int widthPx;

    private final int heightPx;

    /**
     * Null means the text appearance is left as it is at bind time.
     */
    @Nullable
    @StyleRes
    private final Integer textAppearance;

    private static float resolveDimension(@NonNull Context context, @DimenRes int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    @Override
    public int getViewType() {
        return 8;
    }

    @Override
    public void bindViewHolder(@NonNull ItemViewHolder vh) {
        super.bindViewHolder(vh);

        IconifiedViewHolder holder = (IconifiedViewHolder) vh;
        holder.icon.setImageResource(iconRes);

        holder.text.setText(text);
        // When null, no appearance call is made, so the view keeps whatever appearance it
        // currently has.
        if (textAppearance != null) {
            TextViewCompat.setTextAppearance(holder.text, textAppearance);
        }

        // Writes into the icon's existing layout params object instead of creating new params.
        holder.icon.getLayoutParams().width = widthPx;
        holder.icon.getLayoutParams().height = heightPx;
    }

    public static final class IconifiedViewHolder extends ItemViewHolder {

        @NonNull
        final ImageView icon;

        @NonNull
        final TextView text;

        public IconifiedViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            super(inflater, parent, R.layout.item_iconified);

            icon = itemView.findViewById(ViewIds.icon);
            text = itemView.findViewById(ViewIds.text);
        }
    }

    public static class IconifiedItemBuilder {

        @DrawableRes
        int iconRes;

        @Nullable
        String text;

        /**
         * Width and height both default to the same list icon size, so an item built without size
         * setters has a square icon.
         */
        @DimenRes
        int widthRes = R.dimen.list_item_icon_size;

        @DimenRes
        int heightRes = R.dimen.list_item_icon_size;

        @Nullable
        @StyleRes
        Integer textAppearance;

        /**
         * Unset, the icon resource stays 0.
         */
        @NonNull
        public IconifiedItemBuilder setIconRes(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        @NonNull
        public IconifiedItemBuilder setText(@Nullable String text) {
            this.text = text;
            return this;
        }

        @NonNull
        public IconifiedItemBuilder setWidthRes(@DimenRes int widthRes) {
            this.widthRes = widthRes;
            return this;
        }

        @NonNull
        public IconifiedItemBuilder setHeightRes(@DimenRes int heightRes) {
            this.heightRes = heightRes;
            return this;
        }

        @NonNull
        public IconifiedItem build() {
            return new IconifiedItem(this);
        }
    }

    private IconifiedItem(@NonNull IconifiedItemBuilder builder) {
        // Dimensions are resolved once here from the application's resources, so a later
        // configuration change does not update widthPx or heightPx of items already built.
        Context context = App.getInstance();
        this.iconRes = builder.iconRes;
        this.text = builder.text;
        this.widthPx = (int) resolveDimension(context, builder.widthRes);
        this.heightPx = (int) resolveDimension(context, builder.heightRes);
        this.textAppearance = builder.textAppearance;
    }
}
