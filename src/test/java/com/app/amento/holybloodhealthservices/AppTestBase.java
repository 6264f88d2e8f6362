package com.app.amento.holybloodhealthservices;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.widget.EditText;

import com.app.amento.holybloodhealthservices.Activities.Login_Activity;
import com.app.amento.holybloodhealthservices.Interface.RetrofitClient;
import com.app.amento.holybloodhealthservices.Utils.SharedPreferenceUtil;

import io.realm.Realm;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server once, gives each test its seed state, and does the host's part of an app start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final StubServer SERVER;

    static {
        // as on a device, Retrofit hands its answers to the main thread
        System.setProperty("java.vm.name", "Dalvik");
        try {
            SERVER = new StubServer(0);
            SERVER.start();
        } catch (Exception e) {
            // A failed start stops the class from loading, so every test in the run fails at
            // setup.
            throw new IllegalStateException(e);
        }
        // Set in the static block, before any test reaches RetrofitClient.
        System.setProperty("api.base_url", SERVER.baseUrl());
    }

    protected Application app;

    @Before
    @SuppressWarnings("unchecked")
    public void startApp() throws Exception {
        // Each test starts from the server's seed data and an empty Realm, so a login from one
        // test does not carry into the next.
        SERVER.reset();
        Realm.getDefaultInstance().deleteAll();
        app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers at app start; Robolectric leaves that to the test
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second limit. Each round runs posted main-thread work, checks the condition, then
        // sleeps 20 ms so network threads can answer.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Idles the main looper until the app's requests have been answered and handled. */
    protected static void settle() throws Exception {
        final Dispatcher d = ((OkHttpClient) RetrofitClient.getInstance().getRetrofit().callFactory()).dispatcher();
        // Done when OkHttp's dispatcher has no call running or queued. The last idle delivers
        // callbacks posted by the final answer.
        waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the login screen, as a person would. */
    protected void logIn(String username, String password) throws Exception {
        Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.ui_username_login)).setText(username);
        ((EditText) login.findViewById(R.id.ui_password_login)).setText(password);
        login.findViewById(R.id.ui_login).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SharedPreferenceUtil.getBoolen(app, "isUserLoggedIn");
            }
        });
        // Drops the home start that the login caused, so the test's own checks begin from an empty
        // queue.
        forgetStarted();
    }

    /** Drops the record of the activities started so far. */
    protected void forgetStarted() {
        // Each call removes one entry, and the loop ends when the queue is empty.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }
}
