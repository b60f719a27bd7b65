// Stand-in for the Adobe AIR runtime's extension context (not served by any registry). The runtime
// hands a context its Activity and receives its status events; setActivity and nextEvent are that
// host's part.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class FREContext {

    private Activity activity;
    private final BlockingQueue<String[]> events = new LinkedBlockingQueue<String[]>();

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() {
        return activity;
    }

    /** Events may come from any thread; they are kept in the order they were dispatched. */
    public void dispatchStatusEventAsync(String code, String level) {
        events.add(new String[] {code, level});
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** The next event as {code, level}, or null when none comes within the timeout. */
    public String[] nextEvent(long timeoutMillis) throws InterruptedException {
        return events.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }
}
