/*
 * Tip whose left icon is a round picture; only the icon factory is overridden, so plate, padding,
 * message and icon hiding are all those of the base tip.
 */
package ru.evtatia.sdk.gui.widgetV2.tip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconImageRoundView;

/**
 * Tip with a round picture on the left.
 */
public class TipImageRoundView extends TipView {

    public TipImageRoundView(@NonNull Context context) {
        this(context, null);
    }

    public TipImageRoundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The base constructor calls the factory inside super, before any field of this class would be
     * set, so the override uses only the context.
     */
    public TipImageRoundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconImageRoundView(getContext());
    }
}
