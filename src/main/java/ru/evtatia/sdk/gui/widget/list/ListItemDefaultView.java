package ru.evtatia.sdk.gui.widget.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ru.evtatia.sdk.gui.gui.R;

/**
 * Plain row: a title, a subtitle under it and an icon at the end, e.g. a tick on the chosen
 * document. The icon is hidden while there is none.
 */
public class ListItemDefaultView extends BaseListItemView {

    private static final int MIN_HEIGHT_DP = 56;

    @NonNull
    private final ImageView rightIconView;

    public ListItemDefaultView(@NonNull Context context) {
        this(context, null);
    }

    public ListItemDefaultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemDefaultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, MIN_HEIGHT_DP, R.style.GuiWidget_Text_Body, R.style.GuiWidget_Text_Body_Secondary);
        rightIconView = new AppCompatImageView(context);
        rightIconView.setVisibility(GONE);
        addEndView(rightIconView);
    }

    @Nullable
    public Drawable getRightIcon() {
        return rightIconView.getDrawable();
    }

    public void setRightIcon(@Nullable Drawable icon) {
        rightIconView.setImageDrawable(icon);
        rightIconView.setVisibility(icon == null ? GONE : VISIBLE);
    }
}
