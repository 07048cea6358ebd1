/*
 * Builds and shows an AlertDialog on the given activity. Only the positive button has a handler:
 * it starts a view intent for the store URL, built from the package name, and then calls back into
 * the activity.
 */
package nordemex.affirmation;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to rate the app. "Rate now" opens the app's store page and disables further
 * prompts on the Album_main that showed it; "Later" only closes the dialog.
 */
public class RateDialog {

    /**
     * Shows the dialog with the given title and message, or the dialog's own where they are empty.
     */
    public void showDialog(final Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title.isEmpty() ? "Enjoying the app?" : title)
                .setMessage(message.isEmpty() ? "Please take a moment to rate it." : message)
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity passed to showDialog must be an Album_main, because this
                        // handler casts it to call disableRating after starting the store page.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                        ((Album_main) activity).disableRating();
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
