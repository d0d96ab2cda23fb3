/*
 * Base for container views whose layout holds a TextView with the text id. setup shows the
 * container's text there and hides the view when that text is empty.
 */
package ru.quasano.money.showcase.widget.showcase2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import app.res.ids2.ExpandIds;
import ru.quasano.money.showcase.legacy.components.containers.Container;

abstract class TextComponentView<T extends Container> extends BaseComponentView<T> {

    public TextComponentView(Context context) {
        super(context);
    }

    public TextComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Marked CallSuper: subclasses that override setup must call it, or the text is never bound.
     */
    @Override
    @CallSuper
    protected void setup(@NonNull T component) {
        final TextView textView = findViewById(ExpandIds.text);
        new ContainerTextBinder(new TextViewMessageSink(textView)).bindText(component);
    }

}
