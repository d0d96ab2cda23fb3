/*
 * Provides a bottom sheet base for fingerprint dialogs: subclasses supply the inner content and
 * message handling. The base owns the ok and fail icons, the close button, the cancel listener and
 * a delayed self-dismiss. Success or failure requested before the view exists is only flagged, and
 * onCreateView replays it once the icons are found.
 */
package ru.quasano.money.fingerprint;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.you.money.R;

import ru.evtatia.sdk.gui.utils.extensions.ContextExtensions;
import ru.evtatia.sdk.gui.utils.extensions.DrawableExtensions;

abstract class FingerprintDialogFragment extends BottomSheetDialogFragment {

    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread whatever thread
     * scheduled it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Nullable
    private DialogInterface.OnCancelListener cancelListener;

    @Nullable
    private View failIcon;

    @Nullable
    private View okIcon;

    /**
     * Set by showSuccess or showFailIcon while the icons are still null, and cleared when
     * onCreateView replays them.
     */
    private boolean pendingFailure;

    private boolean pendingSuccess;

    @NonNull
    abstract View createContent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                @Nullable Bundle savedInstanceState);

    abstract void setMessage(@Nullable CharSequence message);

    public void setCancelListener(@Nullable DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * The message goes to the subclass first, then the fail icon is shown or flagged for later.
     */
    public void showFailure(@Nullable CharSequence message) {
        setMessage(message);
        showFailIcon();
    }

    /**
     * With the icons present, the fail icon is hidden, the ok icon shown and a dismiss scheduled.
     * Before the view exists, only the flag is set.
     */
    public void showSuccess() {
        if (failIcon != null && okIcon != null) {
            failIcon.setVisibility(View.INVISIBLE);
            okIcon.setVisibility(View.VISIBLE);
            dismissDelayed();
        } else {
            pendingSuccess = true;
        }
    }

    private void showFailIcon() {
        if (okIcon != null && failIcon != null) {
            okIcon.setVisibility(View.INVISIBLE);
            failIcon.setVisibility(View.VISIBLE);
        } else {
            pendingFailure = true;
        }
    }

    public void dismissDelayed() {
        // The dismiss runs 1500 ms later; dismissIfAdded checks isAdded because the fragment may
        // be detached by then.
        handler.postDelayed(this::dismissIfAdded, 1500);
    }

    private void dismissIfAdded() {
        if (isAdded()) {
            // Allows state loss because the delayed call can run after the host has saved its
            // state.
            dismissAllowingStateLoss();
        }
    }

    /**
     * The view argument only fits the click listener signature; cancelling goes through onCancel,
     * which notifies cancelListener.
     */
    private void cancelDialog(View view) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // The base class handles the cancel first, and only then is the external listener told.
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    /**
     * Final, so subclasses can't change the frame; they plug in only through createContent.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState
    ) {
        final View rootView = inflater.inflate(R.layout.fragment_fingerprint_dialog, container,
                false);

        failIcon = ViewCompat.requireViewById(rootView, R.id.icon_fail);
        okIcon = ViewCompat.requireViewById(rootView, R.id.icon_ok);
        final ViewGroup container1 = ViewCompat.requireViewById(rootView, R.id.container);

        // The inner container is passed as the parent so the subclass's layout params resolve
        // against it. Subclasses inflate without attaching, which is why the content must be added
        // explicitly.
        final View content = createContent(inflater, container1, savedInstanceState);
        container1.addView(content);

        final ImageView closeView = ViewCompat.requireViewById(rootView, R.id.close);
        closeView.setImageDrawable(getTintedDrawable(rootView.getContext(), R.drawable.ic_close_m,
                R.attr.colorTint));
        closeView.setOnClickListener(this::cancelDialog);

        // Apply a result that was requested before the view existed
        if (pendingSuccess) {
            pendingSuccess = false;
            // Success is checked first, so if both results were flagged only success is shown. The
            // icons exist now, so this call applies the result and doesn't flag it again.
            showSuccess();
        } else if (pendingFailure) {
            pendingFailure = false;
            showFailIcon();
        }

        return rootView;
    }

    @Nullable
    private static Drawable getTintedDrawable(@NonNull Context context, @DrawableRes int source,
                                              @AttrRes int attribute
    ) {
        // The color is resolved before the drawable is checked; if the drawable is missing, null
        // is returned and the close button shows no image.
        int color = ContextExtensions.resolveColor(context, attribute);
        Drawable base = AppCompatResources.getDrawable(context, source);
        if (base == null) {
            return null;
        }
        return DrawableExtensions.tint(base, color);
    }
}
