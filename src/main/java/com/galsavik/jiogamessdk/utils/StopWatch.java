package com.galsavik.jiogamessdk.utils;

import android.os.Handler;
import android.os.Looper;

public final class StopWatch {
    private int seconds;
    private int minutes;
    private boolean running;
    private String tag = "StopWatch";

    public final int getMinutes() {
        return minutes;
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    public final void start() {
        // Ticks run on the main looper, and each call to start begins another independent loop.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (StopWatch.this.running) {
                    StopWatch.this.seconds++;
                    // Minutes within the hour: 3725 seconds gives 3725 % 3600 = 125, then 125 / 60
                    // = 2.
                    StopWatch.this.minutes = StopWatch.this.seconds % 3600 / 60;
                }
                // Reschedules even while not running, so setRunning(true) resumes counting without
                // another start.
                handler.postDelayed(this, 1000L);
            }
        });
    }
}
