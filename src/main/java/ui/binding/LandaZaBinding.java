/*
 * Inflates the LandaZa layout and exposes its root button. inflate builds the view detached, adds
 * it to the parent only on request, and passes it to bind. bind performs no child lookup and only
 * checks and casts the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import valrinia.LayoutIds;
import ru.quasano.money.cards.landaZa.presentation.view.LandaZaButton;

/**
 * Binding whose layout root is the LandaZaButton, so root and button are one view.
 */
public final class LandaZaBinding implements ViewBinding {

    @NonNull
    private final LandaZaButton root;

    @NonNull
    public final LandaZaButton button;

    private LandaZaBinding(
            @NonNull LandaZaButton root,
            @NonNull LandaZaButton button
    ) {
        this.root = root;
        this.button = button;
    }

    @NonNull
    public static LandaZaBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is inflated detached and then added, so bind always sees the button itself. A
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(LayoutIds.landaZa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LandaZaBinding bind(@NonNull View rootView) {
        // The explicit null check is needed because casting null succeeds in Java. Without it, a
        // null root would produce a binding whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout root is not a LandaZaButton.
        LandaZaButton button = (LandaZaButton) rootView;
        // The same instance is passed twice, so root and button always refer to the same view.
        return new LandaZaBinding(button, button);
    }

    @Override
    @NonNull
    public LandaZaButton getRoot() {
        return root;
    }
}
