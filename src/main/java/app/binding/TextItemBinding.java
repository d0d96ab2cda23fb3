/*
 * Binds the textItem layout by inflating it into a required parent and finding the platform text1
 * TextView inside; the parent itself serves as the binding's root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids2.LayoutIds;

public final class TextItemBinding implements ViewBinding {
	@NonNull
	private final View rootView;

	@NonNull
	public final TextView text;

	private TextItemBinding(@NonNull View rootView, @NonNull TextView text) {
		this.rootView = rootView;
		this.text = text;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		// With a non-null parent this inflate call attaches the content, so bind can search parent
		// for the text view.
		inflater.inflate(LayoutIds.textItem, parent);
		return bind(parent);
	}

	@NonNull
	public static TextItemBinding bind(@NonNull View rootView) {
		// Uses the platform ID android.R.id.text1 rather than an app-defined ID.
		TextView text = ViewBindings.findChildViewById(rootView, android.R.id.text1);
		if (text == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(
					rootView.getResources().getResourceName(android.R.id.text1)
			));
		}

		return new TextItemBinding(rootView, text);
	}
}
