/*
 * Walks the app screen by screen, picking the action for each screen by its simple class name. The
 * intro's next button is clicked up to three times. The permission screen's grant is clicked and
 * answered as granted. The start screen's button is clicked. Any other screen is given nine
 * seconds of main-looper time. The intent of the activity each screen starts becomes the next
 * round's input.
 */
package com.lorlator.auto.wifi.connect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README), not a test: launches the manifest's launcher activity with the launcher
 * intent under Robolectric, follows the app to its Home screen the way a user would, and prints each
 * screen's visible texts. Surefire leaves it out of the test run; `-Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A null intent means the last screen started nothing; the step limit caps a cycle of
        // screens at ten rounds.
        for (int step = 0; intent != null && step < 10; step++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs main-thread work already due after setup so the printed views show what it
            // fills in.
            ShadowLooper.idleMainLooper();
            ShadowActivity screen = shadowOf(activity);
            System.out.println("== " + type.getSimpleName());
            print(activity.getWindow().getDecorView());
            String name = type.getSimpleName();
            if (name.equals("HomesActMain")) {
                return;
            } else if (name.equals("IntroActivity")) {
                // peekNextStartedActivity leaves a started intent queued, so clicking stops as
                // soon as one appears and the end of the round still collects it.
                for (int i = 0; i < 3 && screen.peekNextStartedActivity() == null; i++) {
                    activity.findViewById(R.id.nextButton).performClick();
                    ShadowLooper.idleMainLooper();
                    System.out.println("-- Next");
                    print(activity.getWindow().getDecorView());
                }
            } else if (name.equals("PermissionActivity") && !activity.isFinishing()) {
                activity.findViewById(R.id.tvGrant).performClick();
                ShadowActivity.PermissionsRequest request = screen.getLastRequestedPermission();
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // A fresh int array is all zeros, which is PackageManager.PERMISSION_GRANTED, so
                // each requested permission is reported granted, as in the shadow grant above.
                int[] granted = new int[request.requestedPermissions.length];
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            } else if (name.equals("StartActivity")) {
                activity.findViewById(R.id.tvGetStart).performClick();
            } else {
                // Nine simulated seconds let timed posts that start the next screen run.
                ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
            }
            // Takes and removes the started intent; null ends the walk.
            intent = screen.getNextStartedActivity();
        }
    }

    /**
     * Recurses depth-first, pruning any subtree whose root isShown reports false, that is a hidden
     * view or hidden ancestor, and printing only non-empty texts.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
