/*
 * Binds the showcaseButton layout, a ConstraintLayout root holding a primary button, a showcase
 * view and a top bar. inflate builds the views and calls bind, which resolves each child by ID in
 * order, throws on the first missing one, and then wraps the root and children in a holder with
 * final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids2.ExpandIds;
import app.res.ids2.LayoutIds;

import ru.quasano.money.showcase.widget.showcase2.ShowcaseView;
import ru.evtatia.sdk.gui.widget.TopBarDefault;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;

public final class ShowcaseButtonBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final PrimaryButtonView button;

	@NonNull
	public final ShowcaseView showcase;

	@NonNull
	public final TopBarDefault topBar;

	private ShowcaseButtonBinding(@NonNull ConstraintLayout rootView,
			@NonNull PrimaryButtonView button, @NonNull ShowcaseView showcase,
			@NonNull TopBarDefault topBar) {
		this.rootView = rootView;
		this.button = button;
		this.showcase = showcase;
		this.topBar = topBar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ShowcaseButtonBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so the parent only sizes the root's layout params; the explicit
		// addView below attaches it when requested.
		View root = inflater.inflate(LayoutIds.showcaseButton, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ShowcaseButtonBinding bind(@NonNull View rootView) {
		PrimaryButtonView button = ViewBindings.findChildViewById(rootView, ExpandIds.button);
		if (button == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(
					rootView.getResources().getResourceName(ExpandIds.button)
			));
		}

		ShowcaseView showcase = ViewBindings.findChildViewById(rootView, ExpandIds.showcase);
		if (showcase == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(
					rootView.getResources().getResourceName(ExpandIds.showcase)
			));
		}

		// The top bar is looked up by ExpandIds.showcaseTopBar, so a child carrying the plain
		// topBar ID would not satisfy this check.
		TopBarDefault topBar = ViewBindings.findChildViewById(rootView, ExpandIds.showcaseTopBar);
		if (topBar == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(
					rootView.getResources().getResourceName(ExpandIds.showcaseTopBar)
			));
		}

		// Casting the root fails with ClassCastException if the layout's root is not a
		// ConstraintLayout.
		return new ShowcaseButtonBinding((ConstraintLayout) rootView, button, showcase, topBar);
	}
}
