package ru.evtatia.sdk.gui.widget.informer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Informer with a message only, under the name the screens declare in their layouts.
 */
public class InformerDefaultView extends InformerView {

    public InformerDefaultView(@NonNull Context context) {
        this(context, null);
    }

    public InformerDefaultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InformerDefaultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
