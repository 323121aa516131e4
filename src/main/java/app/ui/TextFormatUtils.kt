/*
 * Formats the first lastIndex params with the format string and puts the result in the TextView;
 * the description argument is not used.
 */
package app.ui

import android.widget.TextView

object TextFormatUtils {

    fun setFormattedText(params:Array<Any?>, lastIndex: Int, format :String , description :String , textView:TextView) {
        val description1 = String.format(format, *params.copyOf(lastIndex))
        textView.text = description1
    }

}
