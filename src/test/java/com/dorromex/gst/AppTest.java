package com.dorromex.gst;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorromex.gst.driver.Phone;
import com.dorromex.gst.module.main.MainTabActivity;
import com.dorromex.gst.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import platform.PlatformServer;

/**
 * Base of the app's tests: a fresh server stand-in on a loopback port and a phone (the driver) for
 * each test; the app starts from its launcher as in the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppTest {
    public static final String PASSWORD = "Gst12345";
    private static List<Class<?>> appClasses;
    protected PlatformServer server;
    protected Phone phone;

    @Before
    public void startServer() throws Exception {
        server = PlatformServer.start(0);
        phone = new Phone(server);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        forgetLastRun();
    }

    /** Starts the app and gets to the login form: privacy consent, user type 普通用户, this server's address. */
    protected void openLogin() {
        phone.launch();
        phone.tap("同意并继续");
        pointAtServer();
    }

    /** On the login screen: user type 普通用户, then this server's address in the logo's setting. */
    protected void pointAtServer() {
        phone.pick("spinner", "普通用户");
        phone.doubleTap("iv_logo");
        phone.type("et_ip", "127.0.0.1");
        phone.type("et_port", String.valueOf(server.port()));
        phone.tap("btn_confirm");
    }

    /** On the login form: this user's account and password, then 登录. */
    protected void submitLogin(String user, String password) {
        phone.type("et_account", user);
        phone.type("et_password", password);
        phone.tap("btn_login");
    }

    /** Starts the app and logs in as a seeded user, ending on the main tabs. */
    protected MainTabActivity login(String user) {
        openLogin();
        submitLogin(user, PASSWORD);
        return phone.top(MainTabActivity.class);
    }

    /**
     * Robolectric gives each test a new Application but keeps the app's classes loaded: singletons that
     * hold the last test's context or state, and the server roots, are cleared after each test, as a new process would start without them.
     */
    private static void forgetLastRun() throws Exception {
        if (appClasses == null) {
            appClasses = new ArrayList<>();
            for (String root : new String[]{"com/dorromex", "io/realm", "com/baidu", "com/bigkoo", "com/kidosc"}) {
                Path classes = Paths.get(System.getProperty("buildDir", "target"), "classes");
                Path dir = classes.resolve(root);
                if (!Files.isDirectory(dir)) continue;
                try (Stream<Path> files = Files.walk(dir)) {
                    for (Path p : (Iterable<Path>) files::iterator) {
                        String name = classes.relativize(p).toString();
                        if (!name.endsWith(".class")) continue;
                        appClasses.add(Class.forName(name.replace(".class", "").replace(File.separatorChar, '.'), false,
                                AppTest.class.getClassLoader()));
                    }
                }
            }
        }
        for (Class<?> c : appClasses) {
            Field[] fields;
            try {
                fields = c.getDeclaredFields();
            } catch (Throwable e) {
                continue;
            }
            for (Field f : fields) {
                int m = f.getModifiers();
                Class<?> t = f.getType();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && (t == c || Context.class.isAssignableFrom(t)
                        || SharedPreferences.class.isAssignableFrom(t) || t.getSimpleName().equals("SqlDB")
                        || t.getSimpleName().equals("RealmStore") || t.getSimpleName().equals("TimePickerView"))) {
                    f.setAccessible(true);
                    f.set(null, null);
                    if (c == com.dorromex.gst.web.location.LocationService.class) {
                        // created at class init (eager singleton): a new process makes a new one
                        java.lang.reflect.Constructor<?> k = c.getDeclaredConstructor();
                        k.setAccessible(true);
                        f.set(null, k.newInstance());
                    }
                }
            }
        }
        // the file provider keeps its roots (external storage of the last run) in a static cache
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(android.support.v4.content.FileProvider.class, "sCache")).clear();
        Constants.APP_SERVICE = "";
        Constants.APP_NO_TRANS_SERVICE = "";
        Constants.XUNJIAN_HOST = "";
        com.dorromex.gst.common.net.CookieInterceptor.global_token = null;
        com.dorromex.gst.common.net.CookieInterceptor.global_cookie = null;
    }
}
