/*
 * Runs the app interactively. main runs the single test method run through JUnitCore, so the
 * Robolectric runner and this class's annotations set up the Android environment. run starts
 * PlatformServer, launches the app through Phone and then reads commands one line at a time. The
 * static run(Phone, String) maps each command to a Phone call, and the screen text is printed
 * after every command. The process exit code follows the JUnit result.
 */
package com.dorromex.gst.driver;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import platform.PlatformServer;

/**
 * The app's start here: the server stand-in on a loopback port, then the app launched as the launcher
 * does, then one command a line from standard input (typed or piped); after each, the screen as text.
 * Started by start.sh; see README.md for the commands.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppDriver {

    /**
     * Written on the main thread after JUnit returns and read by the shutdown hook on another
     * thread, hence volatile; the hook reports an app-initiated exit only while it is still false.
     */
    private static volatile boolean ended;

    public static void main(String[] args) {
        // The app may end its process itself (System.exit: exit from the main tabs, privacy terms declined).
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            if (!ended) System.out.println("system: the app ended its process");
        }));
        // Request.method runs only run, through the RobolectricTestRunner named on the class.
        Result r = new JUnitCore().run(Request.method(AppDriver.class, "run"));
        ended = true;
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The port comes from the "port" system property, else 0; the port in use is read back
        // from server.port().
        PlatformServer server = PlatformServer.start(Integer.getInteger("port", 0));
        System.out.println("server stand-in on 127.0.0.1:" + server.port());
        Phone phone = new Phone(server);
        phone.launch();
        System.out.print(phone.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped without echo, so piped scripts can
            // carry remarks.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            // quit is echoed, then leaves the loop so the server is stopped.
            if (line.equals("quit")) break;
            try {
                String answer = run(phone, line);
                if (answer != null) System.out.println(answer);
            } catch (Throwable e) {
                System.out.println("error: " + e);
                for (StackTraceElement s : e.getStackTrace()) {
                    if (s.getClassName().startsWith("com.dorromex")) System.out.println("    at " + s);
                }
            }
            // The screen is printed even after an error, so its state stays visible.
            System.out.print(phone.screen());
        }
        server.stop();
    }

    private static String run(Phone phone, String line) throws Exception {
        // Example: "type searchEt hello world" gives w[0]="type" and rest "searchEt hello world",
        // then a[0]="searchEt" and a[1]="hello world".
        String[] w = line.split("\\s+", 2);
        String rest = w.length > 1 ? w[1] : "";
        String[] a = rest.split("\\s+", 2);
        switch (w[0]) {
            case "tap": phone.tap(rest); break;
            case "dtap": phone.doubleTap(rest); break;
            case "touch": {
                // Points after the target are split on spaces or commas: "touch pad 0.1,0.5
                // 0.9,0.5" gives four floats, two x,y pairs.
                String[] pts = a.length > 1 ? a[1].split("[\\s,]+") : new String[0];
                float[] xy = new float[pts.length];
                for (int i = 0; i < pts.length; i++) xy[i] = Float.parseFloat(pts[i]);
                phone.touch(a[0], xy);
                break;
            }
            case "type": phone.type(a[0], a.length > 1 ? a[1] : ""); break;
            case "pick": phone.pick(a[0], a[1]); break;
            case "back": phone.back(); break;
            case "refresh": phone.refresh(rest, false); break;
            case "more": phone.refresh(rest, true); break;
            // Seconds become milliseconds: "wait 1.5" settles for at least 1500.
            case "wait": phone.settle((long) (Double.parseDouble(rest) * 1000)); break;
            case "permissions": phone.permissions = rest; break;
            case "photo": phone.photo(rest.split("\\s+")); break;
            case "cancel": phone.cancelSystem(); break;
            case "qr": phone.qr(rest); break;
            // Without text, null is passed, so Phone reuses what was last written to that tag.
            case "nfc": phone.nfc(a[0], a.length > 1 ? a[1] : null); break;
            case "location": {
                String[] l = rest.split("\\s+", 3);
                phone.location(Double.parseDouble(l[0]), Double.parseDouble(l[1]), l.length > 2 ? l[2] : "");
                break;
            }
            case "push": {
                String[] p = rest.split("\\s+", 3);
                phone.push(p[0], p[1], p.length > 2 ? p[2] : "");
                break;
            }
            case "notification": phone.openNotification(rest); break;
            case "swipe": phone.swipe(a[0], Integer.parseInt(a[1])); break;
            case "js": return "bridge answered: " + phone.js(a[0], a.length > 1 ? a[1] : "{}");
            // A name without a dot is taken under com.dorromex.gst.module, for example
            // "main.alert.AlertActivity".
            case "start": phone.start(new android.content.Intent(phone.app, Class.forName(rest.contains(".") ? rest : "com.dorromex.gst.module." + rest))); break;
            case "shot": phone.shot(rest); return "saved " + rest;
            case "screenshot": return "system saved " + phone.screenshot();
            // No action is needed, since the loop prints the screen after every command.
            case "screen": break;
            default: return "unknown command; commands: " + Arrays.toString(new String[]{"tap", "dtap", "touch", "type", "pick", "back",
                    "refresh", "more", "wait", "permissions", "photo", "cancel", "qr", "nfc", "location", "push", "notification", "swipe", "js", "start", "shot", "screenshot", "screen", "quit"});
        }
        // null means nothing is printed beyond the screen.
        return null;
    }
}
