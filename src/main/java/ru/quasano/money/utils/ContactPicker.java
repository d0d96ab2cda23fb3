/*
 * Lets a fragment pick a contact and read values from it in two steps. First, bindPickerButton
 * shows a button only when some app can handle the pick intent, and a click asks for
 * READ_CONTACTS, then hands the intent to the ContactsCallback on grant or reports the denial.
 * Second, once a contact Uri comes back, pickPhoneContact or pickEmailContact runs a CursorLoader
 * over that Uri for one column. The column's values go to a ContactListener, and the listener
 * classes here turn them into a callback or into EditText text.
 */
package ru.quasano.money.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.permissions.PermissionsKt;

import util.intent.IntentsKt;

import ru.quasano.money.core.utils.text.phone.PhoneNumberUtils;
import ru.quasano.money.payments.payment.MobileFragment;

public final class ContactPicker {

    /**
     * Shared static pick intents on the phone and email content tables. They are handed to
     * callbacks as they are, so callers should not modify them.
     */
    private static final Intent phoneIntent = new Intent(Intent.ACTION_PICK,
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
    private static final Intent emailIntent = new Intent(Intent.ACTION_PICK,
            ContactsContract.CommonDataKinds.Email.CONTENT_URI);

    public static void setupPhonePicker(@NonNull View view, @NonNull Fragment fragment,
                                        @NonNull MobileFragment.ContactsCallback target) {
        bindPickerButton(phoneIntent, view, fragment, target);
    }

    /**
     * With no attached context, or no app able to handle the intent, the button is hidden and its
     * click listener cleared, so a rebind also undoes an earlier one.
     */
    private static void bindPickerButton(@NonNull Intent intent,
                                         @NonNull View view,
                                         @NonNull Fragment fragment,
                                         @NonNull MobileFragment.ContactsCallback contactsCallback) {
        Context context = fragment.getContext();
        if (context != null && IntentsKt.canHandleIntent(context, intent)) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(v -> requestContactsPermission
                    (fragment, contactsCallback, intent, v));

        } else {
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
        }
    }

    /**
     * The picking intent is not started here. On grant it goes to callback.onContactIntent, and on
     * denial callback.onPermissionDenied is called.
     */
    private static void requestContactsPermission(Fragment fragment,
                                                  MobileFragment.ContactsCallback callback,
                                                  Intent pickingIntent,
                                                  View button) {
        PermissionsKt.requestPermissionFromFragment(fragment, Manifest.permission.READ_CONTACTS,
                () -> deliverIntent(callback, pickingIntent),
                () -> deliverCancel(callback));
    }

    /**
     * Returns Unit.INSTANCE so the method fits the Kotlin function type the permission helper
     * takes.
     */
    private static Unit deliverIntent(MobileFragment.ContactsCallback callback, Intent pickingIntent) {
        callback.onContactIntent(pickingIntent);
        return Unit.INSTANCE;
    }

    private static Unit deliverCancel(MobileFragment.ContactsCallback callback) {
        callback.onPermissionDenied();
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when the fragment has no activity. restartLoader drops any loader already
     * running under loaderId, so a second pick replaces the first. Phone lookups use id 0 and
     * email lookups id 1, which keeps the two apart within one fragment.
     */
    private static void loadContactValues(@NonNull Fragment fragment,
                                          @NonNull Uri data,
                                          @NonNull String contactColumnName,
                                          @NonNull ContactListener listener,
                                          int loaderId) {

        FragmentActivity activity = fragment.getActivity();
        if (activity == null) return;

        ContactLoaderCallbacks callbacks = new ContactLoaderCallbacks
                (activity, data, contactColumnName, listener);

        LoaderManager.getInstance(fragment)
                .restartLoader(loaderId, null, callbacks);
    }

    public static void pickPhoneContact(@NonNull Fragment fragment,
                                        @NonNull Uri data,
                                        @NonNull ContactListener listener) {
        loadContactValues(fragment, data, ContactsContract.CommonDataKinds.Phone.NUMBER, listener, 0);
    }

    public static void pickEmailContact(@NonNull Fragment fragment,
                                        @NonNull Uri data,
                                        @NonNull ContactListener listener) {
        // Reads DISPLAY_NAME_PRIMARY from the email table under loader id 1.
        loadContactValues(fragment, data, ContactsContract.CommonDataKinds.Email.DISPLAY_NAME_PRIMARY, listener, 1);
    }

    /**
     * Receives the values of one column, one per cursor row, plus a notice when the loader is
     * reset.
     */
    public interface ContactListener {

        void onReset();

        void onValuesLoaded(@NonNull List<String> items);
    }

    public interface PhoneNumberCallback {

        void onPhoneNumberPicked(@NonNull String phoneNumber);
    }

    /**
     * Forwards only the first loaded value, e.g. [a, b] passes a, and an empty list passes
     * nothing.
     */
    public static class SingleContactListener implements ContactListener {
        private final PhoneNumberCallback forwardTarget;

        public SingleContactListener(@NonNull PhoneNumberCallback forwardTarget) {
            this.forwardTarget = forwardTarget;
        }

        @Override
        public void onReset() {

        }

        @Override
        public void onValuesLoaded(@NonNull List<String> items) {
            if (items.isEmpty()) {
                return;
            }
            String phoneNumber = items.get(0);
            forwardTarget.onPhoneNumberPicked(phoneNumber);
        }
    }

    public abstract static class EditTextContactListener implements ContactListener {
        protected final EditText editText;

        public EditTextContactListener(@NonNull EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onReset() {
        }

    }

    /**
     * Writes the first value, formatted by PhoneNumberUtils, into the field and moves the cursor
     * to its end. An empty list leaves the field unchanged.
     */
    public static class PhoneFormattingListener extends EditTextContactListener {

        public PhoneFormattingListener(@NonNull EditText editText) {
            super(editText);
        }

        @Override
        public void onValuesLoaded(@NonNull List<String> items) {
            if (items.isEmpty()) {
                return;
            }
            String phoneNumber = items.get(0);
            editText.setText(PhoneNumberUtils.formatNumber(phoneNumber));
            editText.setSelection(editText.length());
        }
    }

    /**
     * Holds the activity context, the contact Uri and a single column name. The loader queries
     * only that column, with no selection or sort order.
     */
    private static class ContactLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
        private final Context context;
        private final Uri uri;
        private final String column;
        private final ContactListener listener;

        ContactLoaderCallbacks(@NonNull Context context,
                               @NonNull Uri uri,
                               @NonNull String column,
                               @NonNull ContactListener listener) {
            this.context = context;
            this.uri = uri;
            this.column = column;
            this.listener = listener;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // Rows are read with moveToNext from the cursor's current position, so each remaining
            // row adds one value in cursor order. For example, a contact with two numbers gives a
            // two-item list.
            int column = data.getColumnIndex(this.column);
            List<String> items = new ArrayList<>(data.getCount());

            while (data.moveToNext()) {
                String value = data.getString(column);
                items.add(value);
            }
            listener.onValuesLoaded(items);
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return new CursorLoader(context, uri, new String[]{column}, null, null, null);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            // Both listener classes here ignore the reset.
            listener.onReset();
        }
    }

}
