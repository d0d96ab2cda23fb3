/*
 * Binds the credits layout, whose root is a LinearLayout holding one required child, the
 * credit-items container. The only inflate overload takes a parent argument and hands the
 * unattached root to bind. bind looks up that child and, if it is absent, fails with the missing
 * id's name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

public final class CreditsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout creditItems;

    /**
     * The root view itself, not a child found by id, so this field and getRoot return the same
     * object.
     */
    @NonNull
    public final LinearLayout container;

    private CreditsBinding(@NonNull LinearLayout root, @NonNull LinearLayout creditItems,
            @NonNull LinearLayout container) {
        this.root = root;
        this.creditItems = creditItems;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CreditsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since addView is called on it
        // below.
        View root = inflater.inflate(R.layout.fragment_credits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditsBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.ViewIds.credit_items;
            LinearLayout creditItems = ViewBindings.findChildViewById(rootView, id);
            if (creditItems == null) {
                break missingId;
            }

            // Taken by a cast rather than a lookup, so this step can fail only with
            // ClassCastException, never with the missing-view error.
            LinearLayout container = (LinearLayout) rootView;

            return new CreditsBinding((LinearLayout) rootView, creditItems, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
