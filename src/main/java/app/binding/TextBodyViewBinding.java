/*
 * Binds the textBodyView layout, whose root is itself a TextBodyView, so no child lookup is
 * needed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ids2.LayoutIds;

import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class TextBodyViewBinding implements ViewBinding {
	@NonNull
	private final TextBodyView rootView;

	@NonNull
	public final TextBodyView textBody;

	private TextBodyViewBinding(@NonNull TextBodyView rootView, @NonNull TextBodyView textBody) {
		this.rootView = rootView;
		this.textBody = textBody;
	}

	@Override
	@NonNull
	public TextBodyView getRoot() {
		return rootView;
	}

	@NonNull
	public static TextBodyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(LayoutIds.textBodyView, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TextBodyViewBinding bind(@NonNull View rootView) {
		// Null is rejected with a NullPointerException naming rootView, since casting null below
		// would not fail on its own.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// textBody is the root itself, so the textBody field and getRoot() return the same object;
		// a root of another type throws ClassCastException.
		TextBodyView textBody = (TextBodyView) rootView;

		return new TextBodyViewBinding((TextBodyView) rootView, textBody);
	}
}
