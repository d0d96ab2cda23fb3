/*
 * Compact tag row that adds nothing to ItemTagView but an IconVectorFadeView as the left icon, so
 * the one-line title default still applies.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_tag;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView;

/**
 * Tag row with a faded vector icon on the left.
 */
public class ItemVectorFadeTagView extends ItemTagView {

    public ItemVectorFadeTagView(@NonNull Context context) {
        this(context, null);
    }

    public ItemVectorFadeTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemVectorFadeTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        // Same icon type as ItemVectorFadeTagLargeView; the difference between the two rows lies
        // entirely in ItemTagView's title line limit.
        return new IconVectorFadeView(getContext());
    }
}
