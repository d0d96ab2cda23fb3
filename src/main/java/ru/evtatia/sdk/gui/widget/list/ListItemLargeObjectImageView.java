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
 * Tall row for an object with a picture, e.g. a bank card with its payment system logo: the image
 * at the start, then a title, a subtitle and a value. The image keeps its place while empty, so
 * the texts of neighbouring rows line up.
 */
public class ListItemLargeObjectImageView extends BaseListItemView {

    private static final int MIN_HEIGHT_DP = 72;
    private static final int IMAGE_SIZE_DP = 40;

    @NonNull
    private final ImageView leftIconView;

    public ListItemLargeObjectImageView(@NonNull Context context) {
        this(context, null);
    }

    public ListItemLargeObjectImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemLargeObjectImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, MIN_HEIGHT_DP, R.style.GuiWidget_Text_Body, R.style.GuiWidget_Text_Body_Secondary);
        leftIconView = new AppCompatImageView(context);
        leftIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addStartView(leftIconView, IMAGE_SIZE_DP);
    }

    @Nullable
    public Drawable getLeftIcon() {
        return leftIconView.getDrawable();
    }

    public void setLeftIcon(@Nullable Drawable icon) {
        leftIconView.setImageDrawable(icon);
    }
}
