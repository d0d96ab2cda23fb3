/*
 * Builds a catalogue row whose start view is a frame stacking a badge image over an icon image.
 * The base row supplies the texts, and setIcon and setBadge fill the two images afterwards.
 */
package ru.evtatia.sdk.gui.widget.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ru.evtatia.sdk.gui.gui.R;

/**
 * Row of a catalogue entry: an icon with an optional badge in its top end corner, e.g. a "new"
 * marker, and a title.
 */
public class ListItemBadgeIconView extends BaseListItemView {

    private static final int MIN_HEIGHT_DP = 56;
    private static final int ICON_SIZE_DP = 40;
    private static final int BADGE_SIZE_DP = 10;

    @NonNull
    private final ImageView iconView;

    @NonNull
    private final ImageView badgeView;

    public ListItemBadgeIconView(@NonNull Context context) {
        this(context, null);
    }

    public ListItemBadgeIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemBadgeIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, MIN_HEIGHT_DP, R.style.GuiWidget_Text_Body, R.style.GuiWidget_Text_Body_Secondary);
        // The frame lets the badge overlap the icon, and the icon fills the whole 40 dp square
        // that addStartView gives the frame.
        FrameLayout iconFrame = new FrameLayout(context);
        iconView = new AppCompatImageView(context);
        iconFrame.addView(iconView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        badgeView = new AppCompatImageView(context);
        badgeView.setVisibility(GONE);
        // Added after the icon, so it draws on top of it. Gravity.END puts it at the right in
        // left-to-right layouts and at the left in right-to-left ones.
        iconFrame.addView(badgeView, new FrameLayout.LayoutParams(
                dp(BADGE_SIZE_DP), dp(BADGE_SIZE_DP), Gravity.TOP | Gravity.END));
        addStartView(iconFrame, ICON_SIZE_DP);
    }

    public void setIcon(@Nullable Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    /**
     * The badge over the icon; null hides it.
     */
    public void setBadge(@Nullable Drawable badge) {
        badgeView.setImageDrawable(badge);
        // Only null hides the badge; any drawable makes it visible, even one that draws nothing.
        badgeView.setVisibility(badge == null ? GONE : VISIBLE);
    }
}
