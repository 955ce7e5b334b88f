/*
 * Runs the QR scanner screens under Robolectric: a gallery image is picked and decoded, a scan
 * result is delivered straight to the scanner's callback, and failures surface as toasts. Each
 * test drives MainActivity, ResultActivity or PreferencesActivity through real clicks and activity
 * results. The tests then check the started intent, the history table, the clipboard, the beep
 * player and the saved preferences. setUp resets two pieces of shared state before every test: the
 * static SplashActivity.showAds flag and the camera permission.
 */
package com.lorlator.auto.wifi.connect.manager.qr_scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.measurement.runtime.JobHost;

/**
 * The PickedImages shadow is registered for every test, so any MediaStore.Images.Media.getBitmap
 * call the app makes goes through it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QrScanTest.PickedImages.class)
public class QrScanTest {

    /** Robolectric's MediaStore hands back a blank bitmap; this one reads the picked image itself. */
    @Implements(MediaStore.Images.Media.class)
    public static class PickedImages {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Reads through the content resolver, so the same code serves both a file URI written
            // by pick and a content URI registered with the shadow resolver.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    @Before
    public void setUp() {
        // The flag is static and test three sets it to true, so it must be reset here or it would
        // leak into later tests.
        SplashActivity.showAds = false;
        // MainActivity only builds its scanner once the camera permission is held; the
        // denied-camera test revokes it itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void galleryQrImageOpensWebsiteResultAndSavesHistory() throws Exception {
        MainActivity scan = Robolectric.buildActivity(MainActivity.class).setup().get();
        // pick writes the bitmap to the cache directory as a PNG and hands the file URI back as
        // the gallery result.
        pick(scan, qrImage("https://example.org"));

        // pick has already drained the gallery intent from the queue, so the next started activity
        // is the one that decoding opened.
        Intent result = shadowOf(scan).getNextStartedActivity();
        assertEquals("https://example.org", result.getStringExtra("scanResult"));
        // Builds the result screen from the captured intent, exactly as the system would.
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals("Website", ((TextView) screen.findViewById(R.id.tv_result_type)).getText().toString());
        // historyTexts joins every row, so a duplicate insert would give the URL twice and fail
        // here.
        assertEquals("https://example.org", historyTexts(scan));
    }

    @Test
    public void galleryImageWithNoFilePathIsReadThroughItsUri() throws Exception {
        MainActivity scan = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This content URI has no file behind it; its bytes exist only because they are registered
        // with the shadow resolver below.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        qrImage("hello gallery").compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(scan.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        pick(scan, picked);
        assertEquals("hello gallery", shadowOf(scan).getNextStartedActivity().getStringExtra("scanResult"));
    }

    @Test
    public void scannerCallbackOpensResultCopiesAndBeepsWhenTheyAreOn() {
        SplashActivity.showAds = true;
        // Lets the shadow MediaPlayer accept any data source, so the beep player can prepare and
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Both switches are stored before the activity is built so that MainActivity reads them as
        // on.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit()
                .putBoolean("Copy", true).putBoolean("Beep", true).apply();
        MainActivity scan = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs main-thread work posted during setup before the scan result is delivered.
        ShadowLooper.idleMainLooper();

        ((JobHost) scan.codeScanner.o).onDecoded(new Result("hello qr", null, null, BarcodeFormat.QR_CODE));
        // Lets the posted UI, history, clipboard and beep work run before the assertions.
        ShadowLooper.idleMainLooper();

        assertEquals(ResultActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertEquals("hello qr", historyTexts(scan));
        assertEquals("hello qr", clipboardText());
        assertTrue(scan.beepPlayer.isPlaying());
    }

    @Test
    public void errorPaths_plainImageAndDeniedCamera() throws Exception {
        MainActivity scan = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An all-white 50 by 50 image holds no code, so decoding fails; the test expects an "Image
        // not valid" toast and no started activity.
        Bitmap plain = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        plain.eraseColor(0xFFFFFFFF);
        pick(scan, plain);
        assertEquals("Image not valid", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());

        // Only activities built after this call see the denial; the earlier scan activity is
        // unaffected.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MainActivity denied = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, and it is fed back with the exact request code
        // the activity asked with.
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertEquals("Camera permission is required", ShadowToast.getTextOfLatestToast());
        // On denial the scanner field is left unset.
        assertNull(denied.codeScanner);
    }

    @Test
    public void resultTypeRulesAndCopyButton() {
        // The last case begins with http yet must read as Telephone, so the tel check has to win
        // over the website check and must match "tel:" anywhere in the text, not just at the
        // start.
        String[][] cases = {
            {"tel:123", "Telephone"}, {"BEGIN:VCARD TEL:1", "Contact"}, {"SMSTO:1:hi", "SMS"},
            {"http://a.b", "Website"}, {"just words", "Text"}, {"http://a.b/tel:1", "Telephone"},
        };
        for (String[] c : cases) {
            ResultActivity screen = Robolectric.buildActivity(ResultActivity.class,
                    new Intent().putExtra("scanResult", c[0])).setup().get();
            assertEquals(c[0], c[1], ((TextView) screen.findViewById(R.id.tv_result_type)).getText().toString());
            // Only plain Text hides the type icon; every other type shows it.
            assertEquals(c[1].equals("Text") ? View.GONE : View.VISIBLE, screen.findViewById(R.id.img_type_icon).getVisibility());
            if (c[1].equals("SMS")) {
                screen.findViewById(R.id.btn_copy).performClick();
                assertEquals("SMSTO:1:hi", clipboardText());
            }
        }
    }

    @Test
    public void preferenceSwitchesPersist() {
        PreferencesActivity prefs = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        prefs.findViewById(R.id.sw_Beep).performClick();
        prefs.findViewById(R.id.sw_vibrate).performClick();
        // Vibrate is clicked twice, so it ends in its starting state; reading it with a default of
        // true and getting false proves that each click writes the key.
        prefs.findViewById(R.id.sw_vibrate).performClick();
        android.content.SharedPreferences saved = prefs.getSharedPreferences("Preferences", 0);
        assertEquals(true, saved.getBoolean("Beep", false));
        assertEquals(false, saved.getBoolean("Vibrate", true));
        // The back image must finish the screen.
        prefs.findViewById(R.id.ivback).performClick();
        assertEquals(true, prefs.isFinishing());
    }

    private static Bitmap qrImage(String text) throws Exception {
        Bitmap code = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // The QR code is encoded straight into a 200 by 200 module matrix, so each matrix cell
        // maps to one pixel.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // Set cells become opaque black and clear cells opaque white, which gives the
                // decoder full contrast.
                code.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return code;
    }

    private static void pick(MainActivity scan, Bitmap image) throws Exception {
        File file = new File(scan.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(scan, Uri.fromFile(file));
    }

    private static void pick(MainActivity scan, Uri picked) {
        // Clicking the gallery row must start an ACTION_PICK intent for result.
        scan.findViewById(R.id.linear_gallery).performClick();
        ShadowActivity.IntentForResult pickIntent = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pickIntent.intent.getAction());
        // The same pick intent is also recorded in the plain started-activity queue, and it is
        // discarded here so callers see only activities started after the pick.
        shadowOf(scan).getNextStartedActivity();
        // Delivers RESULT_OK with the picked URI as data into the activity's result handler, which
        // starts the decoding.
        shadowOf(scan).receiveResult(pickIntent.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private static String historyTexts(MainActivity scan) {
        StringBuilder texts = new StringBuilder();
        // Reads straight from the activity's own dbHelper, so it sees exactly the rows the app
        // wrote.
        try (Cursor c = scan.dbHelper.getReadableDatabase().rawQuery("SELECT text FROM history", null)) {
            while (c.moveToNext()) {
                texts.append(c.getString(0));
            }
        }
        return texts.toString();
    }

    private static String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Takes the first item of the primary clip; the tests call this only after something has
        // been copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
