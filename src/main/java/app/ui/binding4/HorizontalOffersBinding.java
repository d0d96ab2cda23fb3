/*
 * Binds a layout whose root view is itself a HorizontalOffersViewXS, so no child lookups are
 * needed. inflate builds the view and passes it to bind, which rejects null and casts the root.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;
import ru.quasano.money.offers.list.views.HorizontalOffersViewXS;

public final class HorizontalOffersBinding implements ViewBinding {
    @NonNull
    private final HorizontalOffersViewXS rootView;

    @NonNull
    public final HorizontalOffersViewXS offersView;

    private HorizontalOffersBinding(@NonNull HorizontalOffersViewXS rootView, @NonNull HorizontalOffersViewXS offersView) {
        this.rootView = rootView;
        this.offersView = offersView;
    }

    @Override
    @NonNull
    public HorizontalOffersViewXS getRoot() {
        return rootView;
    }

    @NonNull
    public static HorizontalOffersBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root view of any other type throws ClassCastException here.
        HorizontalOffersViewXS viewXS = (HorizontalOffersViewXS) rootView;

        // The same object is passed twice, so getRoot() and offersView always refer to one view.
        return new HorizontalOffersBinding(viewXS, viewXS);
    }

    @NonNull
    public static HorizontalOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params; attachToParent true
        // with a null parent throws at addView.
        View view = inflater.inflate(LayoutIds.horizontalOffers, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
