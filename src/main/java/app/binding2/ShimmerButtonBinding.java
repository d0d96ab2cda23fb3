/*
 * Gives typed, non-null access to nine views inside a LinearLayout root: two nested LinearLayouts,
 * two ImageViews, a StateFlipViewGroup, a PrimaryButtonInverseView, a TextBodyView, a
 * HeadlinePrimaryActionInverseView and a ShimmerLayout. Only the three-argument inflate exists, so
 * callers always choose whether to attach. It inflates and then delegates to bind, which can also
 * wrap a root inflated elsewhere. A binding is built only once every view is found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.common.CommonIdRes;
import app.events.ButtonIds;
import app.res.IdRes2;
import app.res.LayoutRes2;
import ru.evtatia.sdk.gui.widget.ShimmerLayout;
import ru.evtatia.sdk.gui.widget.StateFlipViewGroup;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonInverseView;
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionInverseView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class ShimmerButtonBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout firstLayout;

	@NonNull
	public final LinearLayout secondLayout;

	@NonNull
	public final ImageView firstImage;

	@NonNull
	public final ImageView secondImage;

	@NonNull
	public final StateFlipViewGroup stateFlip;

	@NonNull
	public final PrimaryButtonInverseView primaryButton;

	@NonNull
	public final TextBodyView bodyText;

	@NonNull
	public final HeadlinePrimaryActionInverseView headline;

	@NonNull
	public final ShimmerLayout shimmer;

	private ShimmerButtonBinding(
			@NonNull LinearLayout rootView,
			@NonNull LinearLayout firstLayout,
			@NonNull LinearLayout secondLayout,
			@NonNull ImageView firstImage,
			@NonNull ImageView secondImage,
			@NonNull StateFlipViewGroup stateFlip,
			@NonNull PrimaryButtonInverseView primaryButton,
			@NonNull TextBodyView bodyText,
			@NonNull HeadlinePrimaryActionInverseView headline,
			@NonNull ShimmerLayout shimmer) {
		this.rootView = rootView;
		this.firstLayout = firstLayout;
		this.secondLayout = secondLayout;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.stateFlip = stateFlip;
		this.primaryButton = primaryButton;
		this.bodyText = bodyText;
		this.headline = headline;
		this.shimmer = shimmer;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ShimmerButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout params without attaching. When attachToParent is true the
		// parent must be non-null, since addView is then called on it directly.
		View root = inflater.inflate(LayoutRes2.shimmerButton, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ShimmerButtonBinding bind(@NonNull View rootView) {
		int id;
		// The nine lookups run in field order and stop at the first absent view. id is overwritten
		// before each one, so a layout lacking both images reports only firstImage.
		missingId: {
			// The first two ids come from CommonIdRes and ButtonIds rather than IdRes2, so a
			// renamed id in the layout must be changed in whichever class its lookup reads.
			id = CommonIdRes.firstLayout;
			LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
			if (firstLayout == null) {
				break missingId;
			}

			id = ButtonIds.secondLayout;
			LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
			if (secondLayout == null) {
				break missingId;
			}

			id = IdRes2.firstImage;
			ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
			if (firstImage == null) {
				break missingId;
			}

			id = IdRes2.secondImage;
			ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
			if (secondImage == null) {
				break missingId;
			}

			id = IdRes2.stateFlip;
			StateFlipViewGroup stateFlip = ViewBindings.findChildViewById(rootView, id);
			if (stateFlip == null) {
				break missingId;
			}

			id = IdRes2.primaryButton;
			PrimaryButtonInverseView primaryButton = ViewBindings.findChildViewById(rootView, id);
			if (primaryButton == null) {
				break missingId;
			}

			id = IdRes2.bodyText;
			TextBodyView bodyText = ViewBindings.findChildViewById(rootView, id);
			if (bodyText == null) {
				break missingId;
			}

			id = IdRes2.headline;
			HeadlinePrimaryActionInverseView headline = ViewBindings.findChildViewById(rootView, id);
			if (headline == null) {
				break missingId;
			}

			id = IdRes2.shimmer;
			ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
			if (shimmer == null) {
				break missingId;
			}

			// The root is cast to LinearLayout, so a differently typed root throws
			// ClassCastException even when all nine children exist.
			return new ShimmerButtonBinding((LinearLayout) rootView, firstLayout, secondLayout, firstImage, secondImage,
					stateFlip, primaryButton, bodyText, headline, shimmer);
		}
		// Turns the failing int id into its resource name so that the message identifies the exact
		// layout entry.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
