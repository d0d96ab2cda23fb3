package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.you.money.R;

import ru.quasano.money.showcase.widget.showcase2.ShowcaseView;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

/**
 * View binding for the layout activity_personal_info_showcase.xml.
 *
 * @see ViewBinding
 */
public final class PersonalInfoShowcaseBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final PrimaryButtonView continueButton;

    @NonNull
    public final ShowcaseView showcaseView;

    @NonNull
    public final TopBarDefault topBar;

    private PersonalInfoShowcaseBinding(@NonNull RelativeLayout rootView,
                                        @NonNull PrimaryButtonView continueButton,
                                        @NonNull ShowcaseView showcaseView,
                                        @NonNull TopBarDefault topBar) {
        this.root = rootView;
        this.continueButton = continueButton;
        this.showcaseView = showcaseView;
        this.topBar = topBar;
    }

    /**
     * This method is responsible to bind view to RelativeLayout.
     *
     * @param rootView passed view
     * @return instance of {@link PersonalInfoShowcaseBinding}
     */
    @NonNull
    public static PersonalInfoShowcaseBinding bind(@NonNull View rootView) {
        int id;
        // Ids differ from field names: continueBtn binds continueButton; layout renames must
        // follow these ids.
        id = R.ViewIds.continueBtn;
        PrimaryButtonView continueButton = (PrimaryButtonView) ViewBindings.findChildViewById(rootView, id);
        if (continueButton != null) {
            id = R.ViewIds.showcaseView;
            ShowcaseView showcaseView = (ShowcaseView) ViewBindings.findChildViewById(rootView, id);
            if (showcaseView != null) {
                // The first missing id among continueBtn, showcaseView, topBar is the one
                // reported.
                id = R.ViewIds.topBar;
                TopBarDefault topBar = (TopBarDefault) ViewBindings.findChildViewById(rootView, id);
                if (topBar != null) {
                    // RelativeLayout cast runs only after all three children exist.
                    return new PersonalInfoShowcaseBinding((RelativeLayout) rootView,
                            continueButton, showcaseView, topBar);
                }
            }
        }
        // getResourceName throws NotFoundException for an id with no entry, replacing the
        // missing-view message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout without a parent and binds it.
     *
     * @param inflater inflater used to create the view
     */
    @NonNull
    public static PersonalInfoShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it.
     *
     * @param inflater     inflater used to create the view
     * @param root         optional parent of the inflated view
     * @param attachToRoot whether the inflated view is added to root
     */
    @NonNull
    public static PersonalInfoShowcaseBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation never attaches; the optional attach below is done with addView.
        View view = inflater.inflate(R.layout.activity_personal_info_showcase, root, false);
        // A null root here with attachToRoot true throws NullPointerException.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
