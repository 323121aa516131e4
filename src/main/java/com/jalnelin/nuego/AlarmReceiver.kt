/*
 * Shows a short "Alarm Received!" toast for every broadcast delivered here; the intent's contents
 * are ignored.
 */
package com.jalnelin.nuego

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Toast.makeText(context, "Alarm Received!", Toast.LENGTH_SHORT).show()

    }
}
