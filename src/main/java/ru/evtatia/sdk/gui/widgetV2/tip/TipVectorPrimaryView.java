/*
 * Tip whose left icon is a vector on an accent circle; it overrides nothing but the icon factory,
 * so everything else behaves as in the base tip.
 */
package ru.evtatia.sdk.gui.widgetV2.tip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorPrimaryView;

/**
 * Tip with a vector icon on a circle of the accent colour on the left.
 */
public class TipVectorPrimaryView extends TipView {

    public TipVectorPrimaryView(@NonNull Context context) {
        this(context, null);
    }

    public TipVectorPrimaryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * super builds the whole layout and calls the factory before this constructor body would run.
     */
    public TipVectorPrimaryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        // Returns a new view on each call; the base tip keeps it in its own final field and never
        // creates another.
        return new IconVectorPrimaryView(getContext());
    }
}
