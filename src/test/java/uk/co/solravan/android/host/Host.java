package uk.co.solravan.android.host;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Instrumentation;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.Looper;

import org.joda.time.DateTimeZone;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as a device's OS would do it and Robolectric does not by itself: runs the stand-in
 * office server, creates the services that the app starts and hands their binders to its bindService
 * callers, reports them as running, and runs the main looper while the app's background threads work.
 */
public final class Host {
    private final Application app;
    private final Map<ComponentName, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private final Map<ComponentName, IBinder> binders = new LinkedHashMap<>();
    private final Map<ComponentName, Intent> intents = new LinkedHashMap<>();
    private final Set<ComponentName> started = new HashSet<>();
    private final Set<Intent> binds = Collections.newSetFromMap(new IdentityHashMap<>());
    private Process server;
    /** What a device's display does each frame (App draws the screen); Robolectric draws nothing itself. */
    public Runnable frame;
    public Path data;
    /** The host of the running test, which the app's binds reach. */
    private static Host current;
    /** The machine's time zone (java's and joda's defaults), put back when the host stops. */
    private final TimeZone machineZone = TimeZone.getDefault();
    private final DateTimeZone machineDateTimeZone = DateTimeZone.getDefault();

    public Host(Application app) {
        this.app = app;
        // The bridge service runs in a process of its own (manifest): its AsyncTasks don't queue behind
        // the app's (the splash waits on one while the service's transaction runs). Robolectric runs
        // every process in one, so the host lets AsyncTasks run side by side.
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // On a device unbindService doesn't call onServiceDisconnected; only a service's death does.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // The device's zone has it about midday when the host starts, whatever the machine's zone and time,
        // so a run stays clear of the app's jobs at the end of the day (the logout warnings before midnight).
        long day = 86400000L, minute = 60000L;
        DateTimeZone.setDefault(DateTimeZone.forOffsetMillis((int) ((day / 2 - System.currentTimeMillis() % day) / minute * minute)));
        TimeZone.setDefault(DateTimeZone.getDefault().toTimeZone());
        current = this;
    }

    /** Starts the stand-in server on a copy of its sample data, at the port the given address names. */
    public Host startServer(String address) throws Exception {
        data = Files.createTempDirectory("office");
        Path sample = Paths.get("stubs/server/data");
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path from : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(sample.relativize(from).toString());
                if (Files.isDirectory(from)) Files.createDirectories(to);
                else Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        int port = new URL(address).getPort();
        // The server's date (its sample tickets are today's) in the device's zone.
        server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-Duser.timezone=" + TimeZone.getDefault().getID(), "stubs/server/OfficeServer.java", String.valueOf(port), data.toString())
                .redirectErrorStream(true).redirectOutput(new File(data.toFile(), "server.log")).start();
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return this;
            } catch (IOException notYet) {
                if (System.currentTimeMillis() > end) throw notYet;
                Thread.sleep(100);
            }
        }
    }

    /** What the server recorded from devices: the labels of every message received, in order. */
    public List<String> received() throws IOException {
        List<String> labels = new ArrayList<>();
        Path received = data.resolve("received");
        if (!Files.isDirectory(received)) return labels;
        try (Stream<Path> files = Files.walk(received)) {
            files.filter(Files::isRegularFile).sorted()
                    .forEach(f -> labels.add(f.getFileName().toString().replaceFirst("^\\d+-", "").replace(".xml", "")));
        }
        return labels;
    }

    /** The body of the latest message with the label that the server received. */
    public String receivedBody(String label) throws IOException {
        List<String> bodies = receivedBodies(label);
        if (bodies.isEmpty()) throw new AssertionError("nothing received as " + label);
        return bodies.get(bodies.size() - 1);
    }

    /** The bodies of the messages with the label that the server received, in order. */
    public List<String> receivedBodies(String label) throws IOException {
        List<String> bodies = new ArrayList<>();
        Path received = data.resolve("received");
        if (!Files.isDirectory(received)) return bodies;
        try (Stream<Path> files = Files.walk(received)) {
            for (Path f : (Iterable<Path>) files.filter(f -> f.getFileName().toString().endsWith("-" + label + ".xml")).sorted()::iterator)
                bodies.add(new String(Files.readAllBytes(f), "UTF-8"));
        }
        return bodies;
    }

    /** A GPS fix from the device's receiver, as the location stand-in reports it: position, speed (m/s), bearing (degrees), 5 m accuracy. */
    public void fix(double latitude, double longitude, float speed, float bearing) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setSpeed(speed);
        fix.setBearing(bearing);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Drops a message file into the server's outgoing folder, for every device's next poll. */
    public void drop(String name, String xml) throws IOException {
        Files.write(data.resolve("outgoing").resolve(name), xml.getBytes("UTF-8"));
    }

    public void stop() {
        for (ServiceController<? extends Service> service : services.values()) service.destroy();
        services.clear();
        if (server != null) server.destroyForcibly();
        DateTimeZone.setDefault(machineDateTimeZone);
        TimeZone.setDefault(machineZone);
    }

    /** Runs the host (services, main looper) until the condition holds; fails after the timeout. */
    public void runUntil(String what, long timeoutMillis, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            step();
        }
    }

    /** Runs the host for a while. */
    public void run(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) step();
    }

    private void step() throws InterruptedException {
        startAsked();
        // The main looper's clock moves with real time, so delayed work and animations run as they would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        if (frame != null) frame.run();
        Thread.sleep(20);
    }

    /** Delivers the starts the app asked for since the last time. */
    private void startAsked() {
        Intent asked;
        while ((asked = shadowOf(app).getNextStartedService()) != null)
            if (!binds.remove(asked)) start(asked);
    }

    private void start(Intent intent) {
        started.add(intent.getComponent());
        create(intent.getComponent(), intent).withIntent(intent).startCommand(0, services.size());
    }

    /** Creates the service the first time it is started or bound, as the OS would, and reports it running. */
    @SuppressWarnings("unchecked")
    private ServiceController<? extends Service> create(ComponentName name, Intent intent) {
        ServiceController<? extends Service> controller = services.get(name);
        if (controller != null) return controller;
        try {
            controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name.getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        services.put(name, controller);
        intents.put(name, intent);
        // onCreate as the OS calls it, with no looper run before the start command or bind that follows.
        controller.get().onCreate();
        report();
        return controller;
    }

    /** What the activity manager tells of the running services. */
    private void report() {
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (ComponentName each : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = each;
            running.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(ActivityManager.class)).setServices(running);
    }

    /** The service's binder, asked of it once (creating the service runs the looper, which may ask first). */
    private IBinder bind(ComponentName name) {
        if (!binders.containsKey(name)) binders.put(name, services.get(name).get().onBind(intents.get(name)));
        return binders.get(name);
    }

    /**
     * bindService as the OS does it for a service of the app's manifest (BIND_AUTO_CREATE): the service is
     * created if nothing did before, and its client is connected with the very binder the service returned.
     */
    @Implements(Instrumentation.class)
    public static class Binding extends ShadowInstrumentation {
        private final Map<ServiceConnection, ComponentName> clients = new HashMap<>();

        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            if (intent.getComponent() != null) clients.put(connection, intent.getComponent());
            boolean bound = super.bindService(intent, connection, flags);
            // Robolectric lists a bind among the started services too, after the starts asked before it (which
            // connecting delivered); the OS doesn't start a service for it.
            if (current != null) current.binds.add(intent);
            return bound;
        }

        /** A service that nothing started ends once its last client unbinds. */
        @Override
        protected void unbindService(ServiceConnection connection) {
            super.unbindService(connection);
            ComponentName name = clients.remove(connection);
            if (current != null && name != null && !clients.containsValue(name) && !current.started.contains(name)
                    && current.services.containsKey(name)) {
                current.services.remove(name).destroy();
                current.binders.remove(name);
                current.report();
            }
        }

        @Override
        protected ServiceConnectionDataWrapper getServiceConnectionDataWrapper(Intent intent) {
            ComponentName name = intent.getComponent();
            if (current == null || name == null || !name.getPackageName().equals(current.app.getPackageName()))
                return super.getServiceConnectionDataWrapper(intent);
            // Starts asked before this bind are delivered first, as the OS brings a started service up
            // (onCreate, onBind, onStartCommand) before its client is connected.
            if (!current.services.containsKey(name)) current.startAsked();
            current.create(name, new Intent(intent));
            return new ServiceConnectionDataWrapper(name, current.bind(name));
        }
    }

    public <T extends Service> T service(Class<T> type) {
        ServiceController<? extends Service> controller = services.get(new ComponentName(app, type));
        return controller == null ? null : type.cast(controller.get());
    }
}
