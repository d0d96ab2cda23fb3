/*
 * Binds the suggestions layout, a LinearLayout root holding a body text and a suggestions input.
 * inflate builds the tree detached, optionally adds it to parent, then bind looks up both children
 * and throws a NullPointerException with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids2.ExpandIds;
import app.res.ids2.LayoutIds;

import ru.quasano.money.showcase.widget.YmSuggestionsTextInputView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class SuggestionsBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextBodyView bodyText;

	@NonNull
	public final YmSuggestionsTextInputView input;

	private SuggestionsBinding(@NonNull LinearLayout rootView, @NonNull TextBodyView bodyText,
			@NonNull YmSuggestionsTextInputView input) {
		this.rootView = rootView;
		this.bodyText = bodyText;
		this.input = input;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static SuggestionsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false gives the root the parent's layout params without
		// adding it twice.
		View root = inflater.inflate(LayoutIds.suggestions, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SuggestionsBinding bind(@NonNull View rootView) {
		TextBodyView bodyText = ViewBindings.findChildViewById(rootView, ExpandIds.bodyText);
		if (bodyText == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(
					rootView.getResources().getResourceName(ExpandIds.bodyText)
			));
		}

		// The input is found by ExpandIds.suggestionsInput and is checked only after the body text
		// was found.
		YmSuggestionsTextInputView input = ViewBindings.findChildViewById(rootView, ExpandIds.suggestionsInput);
		if (input == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(
					rootView.getResources().getResourceName(ExpandIds.suggestionsInput)
			));
		}

		// The cast requires the layout root to be a LinearLayout; any other type throws
		// ClassCastException.
		return new SuggestionsBinding((LinearLayout) rootView, bodyText, input);
	}
}
