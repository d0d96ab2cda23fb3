/*
 * Binds a Google Pay button by inflating its layout directly into a parent supplied by the caller.
 * The two-argument inflate attaches the layout content to that parent. bind then searches the
 * parent for the button, so the binding's root is the parent itself rather than a view created by
 * the layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import valrinia.LayoutIds;
import valrinia.ViewIdResources;
import ru.quasano.money.cards.widget.googlePay.GooglePayButton;

public final class GooglePayBinding implements ViewBinding {

    @NonNull
    private final View root;

    @NonNull
    public final GooglePayButton googlePayButton;

    private GooglePayBinding(
            @NonNull View root,
            @NonNull GooglePayButton googlePayButton
    ) {
        this.root = root;
        this.googlePayButton = googlePayButton;
    }

    @NonNull
    public static GooglePayBinding inflateInto(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // parent must be non-null because it is both the attach target and the root that bind
        // searches and stores.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.googlePay, parent);
        // Binding the parent rather than the inflated result means getRoot later returns the
        // caller's ViewGroup.
        return GooglePayBinding.bind(parent);
    }

    @NonNull
    public static GooglePayBinding bind(@NonNull View rootView) {
        int id;
        id = ViewIdResources.googlePayButton;
        GooglePayButton googlePayButton = ViewBindings.findChildViewById(rootView, id);
        // The layout has only one required child. If it is absent, the exception names the
        // googlePayButton resource.
        if (googlePayButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root is stored as a plain View with no cast, so any view type is accepted as long as
        // it contains the button.
        return new GooglePayBinding(rootView, googlePayButton);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
