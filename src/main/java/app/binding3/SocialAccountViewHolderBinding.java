/*
 * Binds a layout whose root is a single AppCompatImageView, with no child views to look up.
 * inflate creates the view unattached, adds it to the parent when asked, and passes it to bind.
 * bind only checks for null and casts.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import io.you.money.R;

public final class SocialAccountViewHolderBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView root;

    private SocialAccountViewHolderBinding(@NonNull AppCompatImageView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return root;
    }

    @NonNull
    public static SocialAccountViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.login_social_account_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SocialAccountViewHolderBinding bind(@NonNull View rootView) {
        // There is no child id to report, so null fails with the parameter name instead. A view of
        // another class fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SocialAccountViewHolderBinding((AppCompatImageView) rootView);
    }
}
