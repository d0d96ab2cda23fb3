package ru.evtatia.sdk.gui.widgetV2.list.item_link;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.color.MaterialColors;

import ru.evtatia.sdk.gui.gui.StickerAttrs;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widgetV2.list.ListItemView;

/**
 * Row with a link at the end, e.g. "Conditions of the service" and "Open": the link is drawn in
 * the accent colour of the theme and hidden while it is empty; a tap anywhere on the row follows
 * it through the row's click listener.
 */
public class ItemLinkView extends ListItemView {

    private TextBodyView linkView;

    public ItemLinkView(@NonNull Context context) {
        this(context, null);
    }

    public ItemLinkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemLinkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onViewInflated() {
        super.onViewInflated();
        linkView = new TextBodyView(getContext());
        linkView.setTextColor(MaterialColors.getColor(this, androidx.appcompat.R.attr.colorPrimary));
        linkView.setMaxLines(1);
        linkView.setEllipsize(TextUtils.TruncateAt.END);
        linkView.setVisibility(GONE);
        setEndViews(linkView, null);
    }

    /**
     * Besides the texts, takes the image on the left from {@code itemLeftImage}.
     */
    @Override
    protected void obtainAttrs(@NonNull TypedArray array) {
        super.obtainAttrs(array);
        int image = array.getResourceId(StickerAttrs.itemLeftImage, 0);
        if (image != 0) {
            setLeftIconImage(AppCompatResources.getDrawable(getContext(), image));
        }
    }

    /**
     * Null collapses the image slot.
     */
    public void setLeftImage(@Nullable Drawable image) {
        setLeftIconImage(image);
    }

    public CharSequence getLink() {
        return linkView.getText();
    }

    /**
     * Text of the link; null or empty hides it.
     */
    public void setLink(CharSequence link) {
        linkView.setText(link);
        linkView.setVisibility(TextUtils.isEmpty(link) ? GONE : VISIBLE);
    }
}
