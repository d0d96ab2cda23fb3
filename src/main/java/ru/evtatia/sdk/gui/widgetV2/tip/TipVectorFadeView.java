/*
 * Tip whose left icon is a vector on a faded circle; it only swaps the icon view the base tip
 * creates, and keeps its layout and visibility rules.
 */
package ru.evtatia.sdk.gui.widgetV2.tip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView;

/**
 * Tip with a vector icon on a faded circle on the left.
 */
public class TipVectorFadeView extends TipView {

    /**
     * Each shorter constructor chains to the three-argument one, so the icon factory runs once per
     * instance.
     */
    public TipVectorFadeView(@NonNull Context context) {
        this(context, null);
    }

    public TipVectorFadeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipVectorFadeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        // A fresh view on each call; the base constructor adds it hidden, and it shows only after
        // setLeftIcon gets a non-null drawable.
        return new IconVectorFadeView(getContext());
    }
}
