package renvonex.bio.ege;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shared steps of the tests. */
final class Support {

    /** Puts a product into the billing stand-in's store, as only a test may. */
    static void own(String productId) {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("billing_products", Context.MODE_PRIVATE)
                .edit().putBoolean(productId, true).commit();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static String message() {
        return String.valueOf(shadowOf(dialog()).getMessage());
    }

    static String title() {
        return String.valueOf(shadowOf(dialog()).getTitle());
    }

    /** Presses a button of the latest dialog and lets the main looper run. */
    static void press(int which) {
        dialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view of the screen's layout that shows the label, as a user would. */
    static void tap(Activity activity, String label) {
        View view = find(activity.getWindow().getDecorView(), label);
        if (view == null) {
            throw new AssertionError("no view shows " + label);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps a row of the screen's list (R.id.listView) through the ListView, as a user would, and
     * returns the screen it started, or null.
     */
    static Intent tapRow(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listView);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The address of a mail chooser the app started: a chooser around an ACTION_SENDTO mailto. */
    static String mailTo(Intent chooser) {
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        if (!Intent.ACTION_CHOOSER.equals(chooser.getAction()) || !Intent.ACTION_SENDTO.equals(mail.getAction())
                || !"mailto".equals(mail.getData().getScheme())) {
            throw new AssertionError("not a mail chooser: " + chooser);
        }
        return mail.getData().getSchemeSpecificPart();
    }

    /** The address of the page the activity opened last, through ACTION_VIEW. */
    static String opened(Activity activity) {
        Intent view = shadowOf(activity).getNextStartedActivity();
        if (view == null || !Intent.ACTION_VIEW.equals(view.getAction())) {
            throw new AssertionError("no page opened: " + view);
        }
        return view.getDataString();
    }
}
