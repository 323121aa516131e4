/*
 * Declares an interface that accepts click and page-view event data and exposes a JSON payload, a
 * theme mode, analytics data, app, user and device identifiers, an enabled flag, a region and an
 * environment.
 */
package app.analytics2;

import app.analytics.AnalyticsData;
import app.analytics.ClickEventData;
import app.analytics.PageViewsEventData;
import app.sdk.util.Environment;
import theme.ThemeMode;

import org.json.JSONObject;

public interface EventSink {

    void addListener(ClickEventData clickEventData);
    void setCallback(PageViewsEventData pageViewsEventData);
    JSONObject getPayload();
    ThemeMode getConfig();
    AnalyticsData getSessionInfo();
    String getAppId();
    String getAppVersion();
    String getUserId();
    String getDeviceId();
    boolean isEnabled();
    String getRegion();
    Environment getNetworkInfo();
}
