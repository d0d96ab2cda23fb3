/*
 * Binds the singleLinearLayout layout by inflating it directly into a given parent and exposing
 * the required LinearLayout container found inside it; the binding's root is that parent, not a
 * view of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids2.ExpandIds;
import app.res.ids2.LayoutIds;

public final class SingleLinearLayoutBinding implements ViewBinding {
	@NonNull
	private final View rootView;

	@NonNull
	public final LinearLayout container;

	private SingleLinearLayoutBinding(@NonNull View rootView, @NonNull LinearLayout container) {
		this.rootView = rootView;
		this.container = container;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static SingleLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup parent) {
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		// The two-argument inflate attaches the content to the non-null parent, so bind then
		// searches the parent's children for the container.
		inflater.inflate(LayoutIds.singleLinearLayout, parent);
		return bind(parent);
	}

	@NonNull
	public static SingleLinearLayoutBinding bind(@NonNull View rootView) {
		LinearLayout container = ViewBindings.findChildViewById(rootView, ExpandIds.container);
		if (container == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(
					rootView.getResources().getResourceName(ExpandIds.container)
			));
		}

		// rootView is kept as a plain View, so no cast is needed here.
		return new SingleLinearLayoutBinding(rootView, container);
	}
}
