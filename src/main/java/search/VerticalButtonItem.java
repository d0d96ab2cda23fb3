/*
 * Describes one button in a buttons bar and builds a fresh VerticalButtonView from its stored
 * icon, label and optional click handler each time createView is called. The icon and text ids are
 * resolved against the caller's Context at build time, not when the item is constructed.
 */
package search;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.button.VerticalButtonView;

import ui.items.ButtonsBarItem;

public class VerticalButtonItem implements ButtonsBarItem.ViewFactory {

    @DrawableRes
    private final int iconRes;
    @StringRes
    private final int textRes;
    @Nullable
    private final View.OnClickListener clickListener;

    public VerticalButtonItem(@DrawableRes int iconRes, @StringRes int textRes, @Nullable View.OnClickListener clickListener) {
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public View createView(@NonNull Context context) {
        VerticalButtonView view = new VerticalButtonView(context);
        // A width of 0 with weight 1 splits the row equally among weighted siblings, so three such
        // buttons each take a third of the width. The height fills the parent.
        view.setLayoutParams(new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT, 1));

        // The dimension resource is converted to whole pixels and applied to all four sides.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.ym_spaceXS);
        view.setPadding(padding, padding, padding, padding);
        view.setIcon(AppCompatResources.getDrawable(context, iconRes));
        view.setText(context.getResources().getString(textRes));
        // A null listener is allowed, which leaves the button with no click action.
        view.setOnClickListener(clickListener);
        return view;
    }

}
