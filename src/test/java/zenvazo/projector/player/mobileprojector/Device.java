package zenvazo.projector.player.mobileprojector;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import configserver.ConfigServer;
import mediastore.MediaStoreProvider;

/**
 * What the tests give Robolectric so that it acts as the app's device: the config server (the
 * stand-in, on loopback), the network state and its broadcast, the main thread that Retrofit
 * delivers its callbacks on, as it does on Android, and the media store with the videos on the
 * device's storage.
 */
public final class Device {
    private Device() {
    }

    /** Starts the config stand-in with these answers and points the app at it. */
    public static ConfigServer configServer(String manageJson, String sponsorJson) throws IOException {
        // ConfigServer.start takes file paths, so each answer is written to its own temporary
        // file.
        Path manage = Files.createTempFile("manage", ".json");
        Path sponsor = Files.createTempFile("sponsor", ".json");
        Files.write(manage, manageJson.getBytes(StandardCharsets.UTF_8));
        Files.write(sponsor, sponsorJson.getBytes(StandardCharsets.UTF_8));
        // Port 0; the address that was actually bound is read back through baseUrl().
        ConfigServer server = ConfigServer.start(0, manage, sponsor);
        // The app reads the config address from this system property, so it must be set before the
        // app makes its first request.
        System.setProperty("config.server.url", server.baseUrl());
        return server;
    }

    /**
     * Retrofit picks its platform once, by the VM's name; on Android it delivers callbacks on the
     * main thread. OkHttp keeps the JVM's platform. TestApp calls this before the app starts.
     */
    public static void mainThreadCallbacks() {
        try {
            // OkHttp settles its platform here under the real VM name; after the swap below it
            // would choose Android's instead.
            okhttp3.internal.platform.Platform.get();
            String vm = System.getProperty("java.vm.name");
            // retrofit2.Platform picks its platform from java.vm.name while its class initialises,
            // and it does this only once.
            System.setProperty("java.vm.name", "Dalvik");
            try {
                // initialize=true forces that choice now, so this must run before anything else
                // loads retrofit2.Platform.
                Class.forName("retrofit2.Platform", true, Device.class.getClassLoader());
            } finally {
                // Restored in finally so the rest of the run sees the real VM name even if loading
                // fails.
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
        // A null active network is what the app sees as having no connection.
        NetworkInfo info = connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null;
        shadowOf(cm).setActiveNetworkInfo(info);
        // Receivers run only when the main looper idles, so after this the app has handled the
        // change.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers the media store stand-in as the device's "media" provider. */
    public static void mediaStore() {
        // "media" is the MediaStore authority, so the app's MediaStore.Video URIs resolve to this
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /**
     * Puts a video file of size bytes in folder on the device's storage and lists it in the media
     * store, as the scanner would; bucket null leaves the folder name out.
     */
    public static File video(String folder, String name, String bucket, long durationMs, int size) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        // The file holds size zero bytes; size 0 leaves it empty.
        Files.write(file.toPath(), new byte[size]);
        ContentValues values = new ContentValues();
        // The title drops only the last extension: "a.b.mp4" becomes "a.b", and a name without a
        // dot is kept whole.
        values.put(MediaStore.Video.Media.TITLE, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.Video.Media.DATE_TAKEN, file.lastModified());
        values.put(MediaStore.Video.Media.DURATION, durationMs);
        values.put(MediaStore.Video.Media.RESOLUTION, "640x360");
        values.put(MediaStore.Video.Media.SIZE, size);
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /** A real 20 s video (64x36 H.264, no sound) on the device's storage, listed in the media store. */
    public static File clip(String folder, String name) throws IOException {
        // The file is first created empty, then the clip is copied over it, and the SIZE column is
        // updated to the copied length by matching the DATA path.
        File file = video(folder, name, folder, 20_000, 0);
        try (java.io.InputStream in = Device.class.getResourceAsStream("/media/clip20s.mp4")) {
            Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        ContentValues size = new ContentValues();
        size.put(MediaStore.Video.Media.SIZE, file.length());
        RuntimeEnvironment.getApplication().getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, size,
                MediaStore.Video.Media.DATA + " = ?", new String[]{file.getAbsolutePath()});
        return file;
    }

    /**
     * Lets the device run for ms: the main thread's clock moves on in steps, and the player's own
     * thread gets the time to do its work.
     */
    public static void run(long ms) {
        // Time advances in 50 ms steps, rounding up: run(2100) is 42 steps, run(30) is one. Each
        // step also sleeps 10 ms of real time for the player's thread, so run(3000) waits at least
        // 600 ms.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main thread until check holds, letting background work (the HTTP call) finish. */
    public static void runUntil(java.util.function.BooleanSupplier check) {
        // The deadline is 10 s of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10_000;
        // The check comes first, so a condition that already holds returns without running the
        // looper.
        while (!check.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle() runs only tasks that are already due; it does not move the main clock.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
