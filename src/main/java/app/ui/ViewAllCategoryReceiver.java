/*
 * Broadcast receiver that, on any broadcast, flags its ViewAllCategory for a fragment refresh,
 * ignoring the context and the intent's contents.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galsavik.jiogamessdk.activity.ViewAllCategory;

public final class ViewAllCategoryReceiver extends BroadcastReceiver {

    public final ViewAllCategory category;

    public ViewAllCategoryReceiver(ViewAllCategory category) {
        this.category = category;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        category.setNeedsFragmentRefresh(true);
    }

}
