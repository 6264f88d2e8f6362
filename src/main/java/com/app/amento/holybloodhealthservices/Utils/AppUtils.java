/*
 * Static helpers for Android screens: hiding the keyboard, a single-button blocking alert, date
 * text conversion and opening a URL in another app. The helpers share no state, and each one acts
 * only on the Activity or Context it is given.
 */
package com.app.amento.holybloodhealthservices.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.amento.holybloodhealthservices.Interface.DialogInteractionListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The dialog cannot be dismissed by Back or an outside tap, so OK is the only way out. The
     * listener is optional, and it is told of the tap with a null argument.
     */
    public static void showDialog(Context context, String message, final DialogInteractionListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onPositiveClick(null);
                        }
                    }
                })
                .show();
    }

    // formats epoch milliseconds given as text
    public static String longToDate(String millis, String pattern, int style) {
        // Long.parseLong throws NumberFormatException for non-numeric text. The result uses the
        // device's default time zone, so the same millis can give a different day on another
        // device. The style argument does not affect the output.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(Long.parseLong(millis)));
    }

    // "d-M-yyyy" (as the calendar gives it) to the date shown on screen
    public static String getParsedData(String date) {
        try {
            // The default lenient parsing rolls overflow forward: day 31 of month 2 lands in March
            // instead of failing.
            Date parsed = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).parse(date);
            return new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(parsed);
        } catch (ParseException e) {
            // Unparseable text is returned unchanged, so the screen shows the raw input rather
            // than nothing.
            return date;
        }
    }

    public static void openWebview(Context context, String url, String title) {
        // Hands the URL to whichever app handles ACTION_VIEW. If no app can, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // EXTRA_TITLE is only a hint; the receiving app may ignore it.
        intent.putExtra(Intent.EXTRA_TITLE, title);
        context.startActivity(intent);
    }
}
