/*
 * Detail row whose left image is an IconVectorView. Only the left view differs from
 * ItemDetailView, so the title still defaults to one line when the XML or style sets no
 * itemTitleMaxLines.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorView;

/**
 * Detail row with a vector icon on the left.
 */
public class ItemVectorDetailView extends ItemDetailView {

    public ItemVectorDetailView(@NonNull Context context) {
        this(context, null);
    }

    public ItemVectorDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemVectorDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns a new vector icon view on this row's context for the left slot.
     */
    @NonNull
    @Override
    protected AbstractIconImageView onCreateLeftIcon() {
        return new IconVectorView(getContext());
    }
}
