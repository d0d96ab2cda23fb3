/*
 * Binds the textInputView layout, whose single view is a TextInputView root; the binding exposes
 * only that root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ids2.LayoutIds;

import ru.evtatia.sdk.gui.widget.TextInputView;

public final class TextInputViewBinding implements ViewBinding {
	@NonNull
	private final TextInputView rootView;

	private TextInputViewBinding(@NonNull TextInputView rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public TextInputView getRoot() {
		return rootView;
	}

	@NonNull
	public static TextInputViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(LayoutIds.textInputView, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TextInputViewBinding bind(@NonNull View rootView) {
		// Casting null would succeed silently, so null is rejected first with a
		// NullPointerException naming rootView.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// A root of any other view type fails here with ClassCastException.
		return new TextInputViewBinding((TextInputView) rootView);
	}
}
