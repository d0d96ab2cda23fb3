/*
 * Binds a LinearLayout root holding three text views and returns them as typed fields. Either
 * inflate overload builds the tree and calls bind. bind checks each id in order and throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutIds;

import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

/**
 * Binding for a linear layout with three required text views.
 * Holds references to all direct child views.
 */
public final class TitleSubtitleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull public final TextBodyView titleText;
    /**
     * Typed as plain TextView, so any TextView subclass under this id passes, while the other two
     * fields require specific text view classes.
     */
    @NonNull public final TextView subtitleText;
    @NonNull public final TextTitle3View bodyText;

    private TitleSubtitleBinding(@NonNull LinearLayout rootView,
                                 @NonNull TextBodyView titleText,
                                 @NonNull TextView subtitleText,
                                 @NonNull TextTitle3View bodyText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the returned root has no parent, and the inflater
     * ignores the layout_ attributes on the layout's root element.
     */
    @NonNull
    public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.n, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or addView throws before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleSubtitleBinding bind(@NonNull View view) {
        int id = IdResources.F;
        TextBodyView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.J;
        TextView subtitle = ViewBindings.findChildViewById(view, id);
        if (subtitle == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        id = IdResources.A0;
        TextTitle3View body = ViewBindings.findChildViewById(view, id);
        if (body == null) {
            throw missing(view.getResources().getResourceName(id));
        }
        // The cast to LinearLayout runs after the three lookups, so a root of another type fails
        // with ClassCastException rather than a missing-view error.
        return new TitleSubtitleBinding((LinearLayout) view, title, subtitle, body);
    }

    @NonNull
    private static NullPointerException missing(String name) {
            return new NullPointerException("Missing required view with ID: " + name);
        }
}
