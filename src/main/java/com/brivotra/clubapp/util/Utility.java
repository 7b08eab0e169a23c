/*
 * Wraps Toast in one call. The tests read back the latest toast's text to tell which failure a
 * screen reported.
 */
package com.brivotra.clubapp.util;

import android.content.Context;
import android.widget.Toast;

public class Utility {

    /**
     * Shows the message as a long toast.
     */
    public static void ShowLongNotification(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
