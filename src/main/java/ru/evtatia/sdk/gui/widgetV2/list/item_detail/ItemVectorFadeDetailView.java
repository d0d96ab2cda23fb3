/*
 * Detail row whose left image is an IconVectorFadeView, the same left view as
 * ItemVectorFadeBonusLargeView and ItemVectorFadeDetailLargeView. The one-line title default comes
 * from ItemDetailView and the value columns from a_2.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView;

/**
 * Detail row with a faded vector icon on the left, e.g. an operation in the history.
 */
public class ItemVectorFadeDetailView extends ItemDetailView {

    public ItemVectorFadeDetailView(@NonNull Context context) {
        this(context, null);
    }

    public ItemVectorFadeDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemVectorFadeDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call builds a new faded vector view on this row's context.
     */
    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconVectorFadeView(getContext());
    }
}
