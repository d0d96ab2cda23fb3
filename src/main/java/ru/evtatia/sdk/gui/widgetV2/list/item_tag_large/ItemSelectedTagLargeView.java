/*
 * Large tag row that recolours its tag once, at construction, from the theme: the background is
 * tinted colorPrimary and the text is set to colorOnPrimary.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_tag_large;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.color.MaterialColors;

/**
 * Large tag row for a chosen option: the tag is drawn on the accent colour of the theme.
 */
public class ItemSelectedTagLargeView extends ItemTagLargeView {

    public ItemSelectedTagLargeView(@NonNull Context context) {
        this(context, null);
    }

    public ItemSelectedTagLargeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSelectedTagLargeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super because getTagView() returns the TagButtonView made in
        // ItemTagLargeView's onViewInflated. ColorStateList.valueOf gives one colour for every
        // state, and a later setTagColor call replaces the text colour set here.
        getTagView().setBackgroundTintList(ColorStateList.valueOf(
                MaterialColors.getColor(this, androidx.appcompat.R.attr.colorPrimary)));
        getTagView().setTextColor(ColorStateList.valueOf(
                MaterialColors.getColor(this, com.google.android.material.R.attr.colorOnPrimary)));
    }
}
