/*
 * Binds a layout with a LinearLayout root to its text input, title and top bar views, using ids
 * and a layout taken from the R class. inflate creates the tree, optionally adds it to a parent,
 * and passes the root to bind. bind looks up the three children in order and throws naming the
 * first one missing.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.widget.TextInputView;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.text.TextTitle1View;
import transfer.ui.R;

public final class TextInputScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputView textInput;

    @NonNull
    public final TextTitle1View title;

    @NonNull
    public final TopBarDefault topBar;

    private TextInputScreenBinding(@NonNull LinearLayout rootView, @NonNull TextInputView textInput,
            @NonNull TextTitle1View title, @NonNull TopBarDefault topBar) {
        this.rootView = rootView;
        this.textInput = textInput;
        this.title = title;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextInputScreenBinding bind(@NonNull View rootView) {
        // The first missing child leaves the block with its id for the error message.
        int id;
        // Each failed lookup breaks out of this labeled block with its id still in id, so the
        // throw below reports exactly that view.
        missingId: {
            id = R.id.text_input;
            TextInputView textInput = ViewBindings.findChildViewById(rootView, id);
            if (textInput == null) {
                break missingId;
            }

            id = R.id.title;
            TextTitle1View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopBarDefault topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The cast comes after the lookups, so a missing child is reported before a root of
            // the wrong type.
            return new TextInputScreenBinding((LinearLayout) rootView, textInput, title, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextInputScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; passing false keeps the returned view the
        // layout's root rather than the parent.
        View root = inflater.inflate(R.layout.text_input_screen, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
