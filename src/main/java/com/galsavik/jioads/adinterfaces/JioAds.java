package com.galsavik.jioads.adinterfaces;

import android.content.Context;
import android.util.Log;

import com.galsavik.jioads.location.LocationTracker;
import com.galsavik.jioads.user.AdvIdFetcher;

import settings.ServerSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Entry point of the ads SDK: one instance per process holding the log level, the environment, the
 * application context and the ad server address every ad request goes to.
 */
public final class JioAds {

    /**
     * Where ad requests go until setAdServerUrl sets another address; settings.ServerSetting points
     * it at this machine's server when the app's server setting is given.
     */
    public static final String DEFAULT_AD_SERVER_URL = "https://adserver.ads.example/delivery/ad";

    public enum LogLevel {
        NONE,
        DEBUG
    }

    public enum Environment {
        PROD
    }

    public enum MediaType {
        IMAGE,
        VIDEO,
        AUDIO,
        ALL
    }

    /**
     * Java callers reach the instance through JioAds.Companion.getInstance().
     */
    public static final class Companion {
        private Companion() {
        }

        public JioAds getInstance() {
            return JioAds.getInstance();
        }
    }

    public static final Companion Companion = new Companion();

    private static JioAds instance;

    private LogLevel logLevel = LogLevel.NONE;
    private Environment environment = Environment.PROD;
    private Context context;
    private String adServerUrl;
    private boolean uidServiceDisabled;
    private final List<JioAdView> adViews = new ArrayList<>();

    private JioAds() {
    }

    public static synchronized JioAds getInstance() {
        if (instance == null) {
            instance = new JioAds();
        }
        return instance;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public boolean isUidServiceDisabled() {
        return uidServiceDisabled;
    }

    public Context getContext() {
        return context;
    }

    public String getAdServerUrl() {
        if (adServerUrl != null && !adServerUrl.isEmpty()) {
            return adServerUrl;
        }
        return ServerSetting.url(DEFAULT_AD_SERVER_URL);
    }

    public void setAdServerUrl(String adServerUrl) {
        this.adServerUrl = adServerUrl;
    }

    /**
     * Keeps the application context, then reads the advertising id and the location on a
     * background thread so later ad requests can carry them.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (logLevel != LogLevel.NONE) {
            Log.d("merc", "JioAds init");
        }
        final Context appContext = this.context;
        final AdvIdFetcher advIdFetcher = new AdvIdFetcher(appContext);
        advIdFetcher.setAdvIdFetchExecutor(Executors.newSingleThreadScheduledExecutor());
        advIdFetcher.getAdvIdFetchExecutor().execute(() -> {
            try {
                advIdFetcher.resolveIdentifiers();
            } catch (Exception e) {
                if (logLevel != LogLevel.NONE) {
                    Log.e("merc", "Exception while fetching advid: " + e.getMessage());
                }
            }
            advIdFetcher.finishAdvIdFetch();
        });
        try {
            new LocationTracker(appContext).getAndStoreLocationData();
        } catch (Exception e) {
            if (logLevel != LogLevel.NONE) {
                Log.e("merc", "Exception while getting location data: " + e.getMessage());
            }
        }
    }

    void register(JioAdView adView) {
        synchronized (adViews) {
            adViews.add(adView);
        }
    }

    void unregister(JioAdView adView) {
        synchronized (adViews) {
            adViews.remove(adView);
        }
    }

    /**
     * Destroys every ad view still alive and drops the context.
     */
    public void release() {
        List<JioAdView> views;
        synchronized (adViews) {
            views = new ArrayList<>(adViews);
            adViews.clear();
        }
        for (JioAdView view : views) {
            view.onDestroy();
        }
        context = null;
    }
}
