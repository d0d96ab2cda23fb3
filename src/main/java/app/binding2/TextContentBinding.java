/*
 * Wraps a layout whose root is a ConstraintLayout holding a body text view and a title view. Only
 * the three-argument inflate is offered; it inflates LayoutRes2.textContent and passes the root to
 * bind. bind finds both children by id and throws, naming the first one that is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.IdRes2;
import app.res.LayoutRes2;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;

public final class TextContentBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final TextBodyView body;

	@NonNull
	public final TextTitle2View title;

	private TextContentBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull TextBodyView body,
			@NonNull TextTitle2View title) {
		this.rootView = rootView;
		this.body = body;
		this.title = title;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TextContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout params without attaching. A true attachToParent requires a
		// non-null parent for the addView below.
		View root = inflater.inflate(LayoutRes2.textContent, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TextContentBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The body is checked before the title, so when both are missing only
			// IdRes2.contentBody appears in the exception message.
			id = IdRes2.contentBody;
			TextBodyView body = ViewBindings.findChildViewById(rootView, id);
			if (body == null) {
				break missingId;
			}

			id = IdRes2.contentTitle;
			TextTitle2View title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			// Unlike the LinearLayout-rooted bindings, this binding casts the root to
			// ConstraintLayout, so the layout's root must stay that type.
			return new TextContentBinding((ConstraintLayout) rootView, body, title);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
