package ru.evtatia.sdk.gui.widgetV2.informer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.color.MaterialColors;

/**
 * Informer that warns of a failure, e.g. a list that could not be loaded: the plate and the icon
 * take the error colour of the theme.
 */
public class InformerAlertView extends InformerView {

    public InformerAlertView(@NonNull Context context) {
        this(context, null);
    }

    public InformerAlertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InformerAlertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @ColorInt
    @Override
    protected int getAccentColor() {
        return MaterialColors.getColor(this, com.google.android.material.R.attr.colorError);
    }
}
