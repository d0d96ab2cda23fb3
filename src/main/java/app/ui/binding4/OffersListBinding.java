/*
 * Binds a LinearLayout root to two required children, a HorizontalOffersViewM and a
 * HeadlinePrimaryActionView, found by ID. inflate builds the view from LayoutIds.offersList and
 * passes it to bind. bind either returns a binding with every field set or throws, so a returned
 * binding never holds a null view.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdResources;
import app.res.LayoutIds;
import ru.quasano.money.offers.list.views.HorizontalOffersViewM;
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionView;

public final class OffersListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HorizontalOffersViewM offersView;

    @NonNull
    public final HeadlinePrimaryActionView actionView;

    private OffersListBinding(@NonNull LinearLayout rootView, @NonNull HorizontalOffersViewM offersView, @NonNull HeadlinePrimaryActionView actionView) {
        this.rootView = rootView;
        this.offersView = offersView;
        this.actionView = actionView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OffersListBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried, so a failed lookup is named in the exception below.
        // For example, if offersView is found but actionView is not, the message carries
        // actionView's resource name.
        int id;
        id = IdResources.offersView;
        HorizontalOffersViewM offersView = ViewBindings.findChildViewById(rootView, id);
        if (offersView != null) {
            id = IdResources.actionView;
            HeadlinePrimaryActionView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView != null) {
                // The root must itself be a LinearLayout, or this cast throws ClassCastException.
                return new OffersListBinding((LinearLayout) rootView, offersView, actionView
                );
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static OffersListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater; parent only lends layout params. The view is
        // added afterwards when attachToParent is true, which then needs a non-null parent.
        View view = inflater.inflate(LayoutIds.offersList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
