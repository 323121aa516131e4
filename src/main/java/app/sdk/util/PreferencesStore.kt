package app.sdk.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class PreferencesStore {
    companion object {
        /*
         * Store that holds the saved values.
         */
        private fun getPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences("JioStreamMiniSDK", Context.MODE_PRIVATE)

        /** Get String */
        fun getString2(context: Context, key: String): String = getPrefs(context).getString(key, "") ?: ""

        /** The name the streaming screens read a saved string by. */
        fun getString(context: Context, key: String): String = getString2(context, key)

        /** Save String */
        fun putString(context: Context, key: String, value: String) {
            // The edit is applied asynchronously, without commit.
            getPrefs(context).edit {
                putString(key, value)
            }
        }
    }


}
