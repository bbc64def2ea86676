/*
 * Runs one background thread per service instance that requests the given URL, broadcasts the
 * outcome and waits ten seconds before trying again, until the service is destroyed. Only the
 * first start with an intent sets the URL; later starts, even with another URL, change nothing
 * while the thread exists.
 */
package de.rentalin.Handyalarm.helper.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import de.rentalin.Handyalarm.helper.utils.HttpUtils;

import java.io.IOException;

/**
 * Pings the URL of the extra "PARAM_URL" again and again while it is started, and broadcasts after
 * each ping whether the server answered ("OUT_CONNECTED").
 */
public class PingService extends Service {

    public static final String ACTION = "de.rentalin.Handyalarm.service.PingService.receiver";
    private static final long PING_INTERVAL_MS = 10000;
    private Thread pingThread;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When START_STICKY makes the system restart the service, the intent is null and no thread
        // is started.
        if (pingThread == null && intent != null) {
            final String url = intent.getStringExtra("PARAM_URL");
            pingThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!Thread.currentThread().isInterrupted()) {
                        boolean connected;
                        try {
                            // Any answer that raises no IOException counts as connected; the
                            // response body is ignored.
                            HttpUtils.doHttpRequest(url);
                            connected = true;
                        } catch (IOException e) {
                            connected = false;
                        }
                        sendBroadcast(new Intent(ACTION).putExtra("OUT_CONNECTED", connected));
                        try {
                            Thread.sleep(PING_INTERVAL_MS);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            });
            pingThread.start();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (pingThread != null) {
            pingThread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
