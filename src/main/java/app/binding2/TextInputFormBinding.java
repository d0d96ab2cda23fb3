/*
 * Binds the text_input_form layout, a FrameLayout root containing an input field, two captions, an
 * empty-state view, a ConstraintLayout and a primary button, to typed fields. inflate creates the
 * view tree without attaching it, adds it to the parent on request and passes it to bind. bind
 * requires all six children and throws with the resource name of the first one it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import budgets.IdRes2;
import budgets.LayoutRes2;
import ru.evtatia.sdk.gui.widget.TextInputView;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.state_screen.EmptyStateSmallView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;
import app.events.ButtonIds;

public final class TextInputFormBinding implements ViewBinding {
    /**
     * Resolved from the form_action_button id.
     */
    @NonNull
    public final PrimaryButtonView actionButton;

    /**
     * captionFirst and captionSecond share a type and are told apart only by the caption_first and
     * caption_second ids.
     */
    @NonNull
    public final TextCaption1View captionFirst;

    @NonNull
    public final TextCaption1View captionSecond;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Typed as EmptyStateSmallView although its id comes from ButtonIds.empty_state; the view
     * under that id in this layout must be of that type.
     */
    @NonNull
    public final EmptyStateSmallView emptyState;

    @NonNull
    public final TextInputView inputField;

    @NonNull
    private final FrameLayout root;

    /**
     * Private; bind is the only caller, and it passes only views it has found.
     */
    private TextInputFormBinding(@NonNull FrameLayout root, @NonNull TextInputView inputField, @NonNull TextCaption1View captionFirst, @NonNull TextCaption1View captionSecond, @NonNull EmptyStateSmallView emptyState, @NonNull ConstraintLayout contentLayout, @NonNull PrimaryButtonView actionButton) {
        this.root = root;
        this.inputField = inputField;
        this.captionFirst = captionFirst;
        this.captionSecond = captionSecond;
        this.emptyState = emptyState;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static TextInputFormBinding bind(@NonNull View rootView) {
        int id = IdRes2.input_field;
        TextInputView inputField = ViewBindings.findChildViewById(rootView, id);
        if (inputField != null) {
            id = IdRes2.caption_first;
            TextCaption1View captionFirst = ViewBindings.findChildViewById(rootView, id);
            if (captionFirst != null) {
                id = IdRes2.caption_second;
                TextCaption1View captionSecond = ViewBindings.findChildViewById(rootView, id);
                if (captionSecond != null) {
                    id = ButtonIds.empty_state;
                    EmptyStateSmallView emptyState = ViewBindings.findChildViewById(rootView, id);
                    if (emptyState != null) {
                        id = IdRes2.content_layout;
                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            id = IdRes2.form_action_button;
                            PrimaryButtonView actionButton = ViewBindings.findChildViewById(rootView, id);
                            if (actionButton != null) {
                                // The root is cast to FrameLayout; a root of another type throws
                                // ClassCastException instead of the missing-view error.
                                return new TextInputFormBinding((FrameLayout) rootView, inputField, captionFirst, captionSecond, emptyState, contentLayout, actionButton);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root, which bind casts. Attachment
        // follows separately, and with attachToParent true it needs a non-null parent.
        View root = inflater.inflate(LayoutRes2.text_input_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
