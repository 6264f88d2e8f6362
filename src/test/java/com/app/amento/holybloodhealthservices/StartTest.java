/*
 * Checks which screen the splash screen starts: the wizard when nobody is logged in, the home
 * screen after logIn. startSplash builds the splash activity through its full setup, then waits
 * until it has asked to start another screen and returns that Intent.
 */
package com.app.amento.holybloodhealthservices;

import android.content.Intent;

import com.app.amento.holybloodhealthservices.Activities.Home_Activity;
import com.app.amento.holybloodhealthservices.Activities.SplashScreen_Activity;
import com.app.amento.holybloodhealthservices.Activities.Wizard_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    private Intent startSplash() throws Exception {
        final ShadowActivity splash = shadowOf(Robolectric.buildActivity(SplashScreen_Activity.class).setup().get());
        // A one-element array, because the anonymous Callable can only capture effectively final
        // locals yet must hand the Intent back out.
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity takes the recorded Intent off Robolectric's queue, so it
                // is stored before the null test rather than read twice.
                next[0] = splash.getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    @Test
    public void nobodyLoggedInOpensWizard() throws Exception {
        assertEquals(Wizard_Activity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void loggedInUserOpensHome() throws Exception {
        logIn("visitor", "visitor123");
        assertEquals(Home_Activity.class.getName(), startSplash().getComponent().getClassName());
    }
}
