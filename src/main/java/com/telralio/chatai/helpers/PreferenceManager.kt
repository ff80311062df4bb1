/*
 * Stores a message counter and a rate-us flag in private app SharedPreferences. They are reached
 * through the application context of the activity that MainActivity.requireActivityListener
 * returns. When that activity is unavailable, writes are skipped and reads return 0 or null.
 */
package com.telralio.chatai.helpers

import android.content.Context
import android.content.SharedPreferences
import com.telralio.chatai.MainActivity

object PreferenceManager {
    private const val PREFS_NAME = "myPrefs"
    private const val MESSAGE_COUNT_KEY = "messageCount"

    fun incrementMessageCount() {
        val sharedPref = getSharedPref() ?: return
        val count = sharedPref.getInt(MESSAGE_COUNT_KEY, 0)
        // apply() saves in the background; later reads in this process see the new value at once.
        sharedPref.edit().putInt(MESSAGE_COUNT_KEY, count + 1).apply()
    }

    fun getMessageCount(): Int {
        val sharedPref = getSharedPref() ?: return 0

        return sharedPref.getInt(MESSAGE_COUNT_KEY, 0)
    }


    private const val RATE_US_SHOWN = "rateUsShown"

    fun rateUsShown(value: Boolean) {
        val sharedPref = getSharedPref() ?: return
        sharedPref.apply {
            edit().putBoolean(RATE_US_SHOWN, value).apply()
        }
    }

    /**
     * Null means the preferences could not be reached; false is also returned when the flag was
     * never set.
     */
    fun isRateUsShown(): Boolean? {
        val sharedPref = getSharedPref() ?: return null
        return sharedPref.getBoolean(RATE_US_SHOWN, false)
    }



    private fun getSharedPref() : SharedPreferences? {
        val context = MainActivity.requireActivityListener?.invoke()?.applicationContext ?: return null
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
}
