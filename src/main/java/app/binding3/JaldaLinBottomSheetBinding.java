/*
 * Binds a bottom-sheet layout offering account creation and login. It holds a create-account
 * primary button and a login secondary button, a divider text between left and right line views,
 * and a RecyclerView for social accounts. inflate creates the view with no attachment, adds it to
 * the parent if asked, then calls bind. bind resolves six children in a fixed order and returns a
 * binding only if every one exists. If one is missing, it throws a NullPointerException naming the
 * ID it was looking for.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

/**
 * View binding for the layout fragment_login_invite_bottom_sheet.xml.
 *
 * @see ViewBinding
 */
public final class JaldaLinBottomSheetBinding implements ViewBinding {

    /**
     * Private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Resolved from R.ViewIds.createAccountAction, not from an ID spelled like this field.
     */
    @NonNull
    public final PrimaryButtonView createAccountButton;

    /**
     * A TextBodyView, so the divider is text rather than a plain line.
     */
    @NonNull
    public final TextBodyView divider;

    /**
     * Typed as plain View, so any widget carrying the leftLine ID satisfies the binding.
     */
    @NonNull
    public final View leftLine;

    /**
     * Resolved from R.ViewIds.loginAction.
     */
    @NonNull
    public final SecondaryButtonView loginButton;

    @NonNull
    public final View rightLine;

    /**
     * Resolved from R.ViewIds.social_accounts_view.
     */
    @NonNull
    public final RecyclerView socialAccountsView;

    private JaldaLinBottomSheetBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull PrimaryButtonView createAccountButton,
                                          @NonNull TextBodyView divider,
                                          @NonNull View leftLine,
                                          @NonNull SecondaryButtonView loginButton,
                                          @NonNull View rightLine,
                                          @NonNull RecyclerView socialAccountsView) {
        this.root = rootView;
        this.createAccountButton = createAccountButton;
        this.divider = divider;
        this.leftLine = leftLine;
        this.loginButton = loginButton;
        this.rightLine = rightLine;
        this.socialAccountsView = socialAccountsView;
    }

    /**
     * This method is responsible to bind view to ConstraintLayout.
     *
     * @param rootView passed view
     * @return instance of {@link JaldaLinBottomSheetBinding}
     */
    @NonNull
    public static JaldaLinBottomSheetBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so when the chain stops it holds the ID that was not found.
        int id;
        id = R.ViewIds.createAccountAction;
        // findChildViewById checks only the root's descendants and returns null if none has the
        // ID; the cast throws ClassCastException on a type mismatch.
        PrimaryButtonView createAccountButton = (PrimaryButtonView) ViewBindings.findChildViewById(rootView, id);
        if (createAccountButton != null) {
            id = R.ViewIds.divider;
            TextBodyView divider = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.ViewIds.leftLine;
                // No cast here, so this lookup can fail only by returning null.
                View leftLine = ViewBindings.findChildViewById(rootView, id);
                if (leftLine != null) {
                    id = R.ViewIds.loginAction;
                    SecondaryButtonView loginButton = (SecondaryButtonView) ViewBindings.findChildViewById(rootView, id);
                    if (loginButton != null) {
                        id = R.ViewIds.rightLine;
                        View rightLine = ViewBindings.findChildViewById(rootView, id);
                        if (rightLine != null) {
                            id = R.ViewIds.social_accounts_view;
                            RecyclerView socialAccountsView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (socialAccountsView != null) {
                                // Reached only after all six lookups return non-null; the root
                                // cast assumes the layout's top view is a ConstraintLayout.
                                return new JaldaLinBottomSheetBinding((ConstraintLayout) rootView,
                                        createAccountButton, divider, leftLine, loginButton,
                                        rightLine, socialAccountsView);
                            }
                        }
                    }
                }
            }
        }
        // Example: if leftLine is absent, the chain stops after divider with id equal to
        // R.ViewIds.leftLine, and the message names that resource; an ID unknown to the resources
        // makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and binds it.
     *
     * @param inflater     inflater used to create the view
     * @param root         optional parent of the inflated view
     * @param attachToRoot whether the inflated view is added to root
     */
    @NonNull
    public static JaldaLinBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating unattached keeps the returned view as the layout itself, while a non-null root
        // still supplies layout params.
        View view = inflater.inflate(R.layout.fragment_login_invite_bottom_sheet, root, false);
        // With true, root must be non-null, since addView is called on it directly.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
