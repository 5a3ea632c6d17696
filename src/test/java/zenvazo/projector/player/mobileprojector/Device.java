package zenvazo.projector.player.mobileprojector;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import configserver.ConfigServer;

/**
 * What the tests give Robolectric so that it acts as the app's device: the config server (the
 * stand-in, on loopback), the network state and its broadcast, and the main thread that Retrofit
 * delivers its callbacks on, as it does on Android.
 */
public final class Device {
    private Device() {
    }

    /** Starts the config stand-in with these answers and points the app at it. */
    public static ConfigServer configServer(String manageJson, String sponsorJson) throws IOException {
        Path manage = Files.createTempFile("manage", ".json");
        Path sponsor = Files.createTempFile("sponsor", ".json");
        Files.write(manage, manageJson.getBytes(StandardCharsets.UTF_8));
        Files.write(sponsor, sponsorJson.getBytes(StandardCharsets.UTF_8));
        ConfigServer server = ConfigServer.start(0, manage, sponsor);
        System.setProperty("config.server.url", server.baseUrl());
        mainThreadCallbacks();
        return server;
    }

    /**
     * Retrofit picks its platform once, by the VM's name; on Android it delivers callbacks on the
     * main thread. OkHttp keeps the JVM's platform.
     */
    public static void mainThreadCallbacks() {
        try {
            okhttp3.internal.platform.Platform.get();
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Class.forName("retrofit2.Platform", true, Device.class.getClassLoader());
            } finally {
                System.setProperty("java.vm.name", vm);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the network up or down and sends the connectivity broadcast, as the system does. */
    public static void network(boolean connected) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null;
        shadowOf(cm).setActiveNetworkInfo(info);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until check holds, letting background work (the HTTP call) finish. */
    public static void runUntil(java.util.function.BooleanSupplier check) {
        long end = System.currentTimeMillis() + 10_000;
        while (!check.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
