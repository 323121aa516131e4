package com.galsavik.jiogamessdk.utils;

import android.os.Handler;
import android.os.Looper;

public final class StopWatch {
    private int seconds;
    private int minutes;
    private boolean running;
    private String tag = "StopWatch";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable ticker;

    public final int getMinutes() {
        return minutes;
    }

    public final void setRunning(boolean running) {
        boolean resume = running && !this.running;
        this.running = running;
        if (resume && ticker != null) {
            handler.removeCallbacks(ticker);
            handler.postDelayed(ticker, 1000L);
        }
    }

    public final void start() {
        // Ticks run on the main looper, and each call to start replaces the previous loop.
        handler.removeCallbacksAndMessages(null);
        ticker = new Runnable() {
            @Override
            public void run() {
                if (StopWatch.this.running) {
                    StopWatch.this.seconds++;
                    // Minutes within the hour: 3725 seconds gives 3725 % 3600 = 125, then 125 / 60
                    // = 2.
                    StopWatch.this.minutes = StopWatch.this.seconds % 3600 / 60;
                    handler.postDelayed(this, 1000L);
                }
                // Stops rescheduling while not running; setRunning(true) resumes counting without
                // another start.
            }
        };
        handler.post(ticker);
    }
}
