/*
 * Binds the wallet activity layout: a CoordinatorLayout root with a bottom navigation bar, a
 * content FrameLayout, a toast anchor FrameLayout, and a LinearLayout holding a button and a text
 * input. Two inflate overloads exist, and the one-argument form delegates with no parent and no
 * attaching. Both reach bind, which resolves the six children in order and throws naming the first
 * one absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.YmBottomNavigationView;

public final class WalletActivityBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final YmBottomNavigationView bottomNavigation;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Button openShowcase;

    @NonNull
    public final EditText scidInput;

    @NonNull
    public final LinearLayout testShowcaseContainer;

    @NonNull
    public final FrameLayout toastAnchor;

    /**
     * container and toastAnchor are both FrameLayout, so swapping them in the call from bind would
     * compile and bind the wrong views.
     */
    private WalletActivityBinding(@NonNull CoordinatorLayout root, @NonNull YmBottomNavigationView bottomNavigation, @NonNull FrameLayout container, @NonNull Button openShowcase, @NonNull EditText scidInput, @NonNull LinearLayout testShowcaseContainer, @NonNull FrameLayout toastAnchor) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.container = container;
        this.openShowcase = openShowcase;
        this.scidInput = scidInput;
        this.testShowcaseContainer = testShowcaseContainer;
        this.toastAnchor = toastAnchor;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout attributes have no parent to build params
        // from, and attachToParent false keeps addView from being called on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The three-argument form never lets the inflater attach; the branch below adds the root
        // itself and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // id is updated ahead of each lookup; if bottom_navigation and container are found but
            // openShowcase is not, the message names openShowcase and the remaining three ids are
            // never searched.
            id = R.id.bottom_navigation;
            YmBottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.openShowcase;
            Button openShowcase = ViewBindings.findChildViewById(rootView, id);
            if (openShowcase == null) {
                break missingId;
            }

            id = R.id.scidInput;
            EditText scidInput = ViewBindings.findChildViewById(rootView, id);
            if (scidInput == null) {
                break missingId;
            }

            id = R.id.testShowcaseContainer;
            LinearLayout testShowcaseContainer = ViewBindings.findChildViewById(rootView, id);
            if (testShowcaseContainer == null) {
                break missingId;
            }

            id = R.id.toast_anchor;
            FrameLayout toastAnchor = ViewBindings.findChildViewById(rootView, id);
            if (toastAnchor == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root cast throws ClassCastException
            // if the layout root is not a CoordinatorLayout.
            return new WalletActivityBinding((CoordinatorLayout) rootView, bottomNavigation, container,
                    openShowcase, scidInput, testShowcaseContainer, toastAnchor);
        }
        // getResourceName turns the stored numeric id into its full name, so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
