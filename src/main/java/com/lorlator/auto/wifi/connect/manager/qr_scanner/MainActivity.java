/*
 * Runs the scan screen. It starts a live camera scanner once camera permission is granted and
 * reads QR codes from images picked from the gallery. A gallery result arrives in onActivityResult
 * with request code 1. The image is loaded through its content uri and decoded by
 * decodeQrFromBitmap. The text is saved as a history row and passed to ResultActivity as
 * "scanResult". When SplashActivity.showAds is set, onCreate also shows a progress dialog while an
 * ad loads and posts a task to run after 8 seconds. The scanner object is built in setupScanner,
 * and onResume and onPause call into it only once it exists.
 */
package com.lorlator.auto.wifi.connect.manager.qr_scanner;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.budiyev.android.codescanner.CodeScannerView;
import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;

import request.AdRequest;
import request.AdRequestBuilder;

import database.QrDatabaseHelper;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import ads.AdLoader;
import app.listeners.AdLoadCallback;
import timeouts.ActivityTimeoutTask;

import java.io.IOException;

import n3.g_2;
import n3.n_2;

import app.measurement.runtime.JobHost;

import support.HistoryEntry;

public class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public LinearLayout galleryLayout;
    public LinearLayout createQrLayout;
    /**
     * Stays null until setupScanner runs, and that waits for camera permission, so onResume and
     * onPause check it first.
     */
    public g_2 codeScanner;
    public QrDatabaseHelper dbHelper;
    /**
     * Set from getFilePathFromUri, but decoding reads the image through uri instead.
     */
    public String filePath;
    public Dialog mProgressDialog;
    public MediaPlayer beepPlayer;
    public CodeScannerView scannerView;
    public LinearLayout settings;
    public Uri uri;
    public SharedPreferences preferences;
    public Handler handler;
    public AdLoader adLoader;

    // Returns the text of the code found in the bitmap, or null when none can be read
    public static String decodeQrFromBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        // Holds one ARGB int per pixel, row by row, with a stride of the bitmap width.
        int[] pixels = new int[bitmap.getHeight() * width];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        try {
            // Clearing hints lets decodeWithState try every format the reader supports.
            multiFormatReader.setHints(null);
            return multiFormatReader.decodeWithState(binaryBitmap).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Must run after onCreate has assigned settings, createQrLayout and galleryLayout, because it
     * attaches listeners to them. It is called from onCreate when permission is already held, or
     * from onRequestPermissionsResult after a grant.
     */
    public final void setupScanner(CodeScannerView codeScannerViewId) {
        g_2 scanner = new g_2(this, codeScannerViewId);
        this.codeScanner = scanner;
        JobHost callback = new JobHost(15, this);
        // Hands the callback to the scanner and, when it is already running, to its decoder
        synchronized (scanner.a) {
            scanner.o = callback;
            if (scanner.s) {
                n_2 decoder = scanner.q;
                if (decoder != null) {
                    decoder.b.e = callback;
                }
            }
        }
        // One listener class serves every control on this screen. Indexes 1 to 4 are used here,
        // and 0 is the toolbar image set in onCreate.
        codeScannerViewId.setOnClickListener(new ScanScreenClickListener(this, 1));
        this.settings.setOnClickListener(new ScanScreenClickListener(this, 2));
        this.createQrLayout.setOnClickListener(new ScanScreenClickListener(this, 3));
        this.galleryLayout.setOnClickListener(new ScanScreenClickListener(this, 4));
        scanner.p = new b8.a_2(12);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the gallery pick.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            this.uri = data.getData();
            try {
                // A failure here only shows a toast. Decoding still goes ahead below through the
                // uri.
                this.filePath = getFilePathFromUri(data.getData());
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
            }
            if (this.uri != null) {
                try {
                    // The bitmap is read through the content uri, so an image with no file path
                    // is decoded too.
                    String decodedData = decodeQrFromBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), this.uri));
                    // Null means no readable code was found in the image, so no history row is
                    // written.
                    if (decodedData == null) {
                        Toast.makeText(this, "Image not valid", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent i = new Intent(this, ResultActivity.class);
                    i.putExtra("scanResult", decodedData);
                    HistoryEntry modelClass = new HistoryEntry(22);
                    modelClass.text = decodedData;
                    // The decoded text is saved to history before ResultActivity opens.
                    this.dbHelper.insert(modelClass);
                    startActivity(i);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_qr);
        if (SplashActivity.showAds) {
            this.handler = new Handler();
            Dialog progressDialog = new Dialog(this);
            this.mProgressDialog = progressDialog;
            // FEATURE_NO_TITLE must be requested before setContentView.
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back and outside taps cannot dismiss the dialog.
            this.mProgressDialog.setCancelable(false);
            this.mProgressDialog.setContentView(R.layout.ad_progress_dialog);
            AdRequestBuilder builder = new AdRequestBuilder();
            AdLoader.load(this, SplashActivity.headline, new AdRequest(builder), new AdLoadCallback(this, 2));
            this.mProgressDialog.show();
            // The task is posted to run after 8000 ms, that is 8 seconds.
            this.handler.postDelayed(new ActivityTimeoutTask(11, this), 8000);
        }
        this.dbHelper = new QrDatabaseHelper(this);
        ((ImageView) findViewById(R.id.toolbar_img)).setOnClickListener(new ScanScreenClickListener(this, 0));
        this.scannerView = (CodeScannerView) findViewById(R.id.scanner_view);
        this.settings = (LinearLayout) findViewById(R.id.linear_settings);
        this.createQrLayout = (LinearLayout) findViewById(R.id.linear_Createqr_main);
        this.galleryLayout = (LinearLayout) findViewById(R.id.linear_gallery);
        String[] permission = {"android.permission.CAMERA"};
        // Request code 1 must match the check in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, permission[0]) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult. Until it does, no scanner exists.
            ActivityCompat.requestPermissions(this, permission, 1);
        } else {
            setupScanner(this.scannerView);
        }
    }

    @Override
    public final void onPause() {
        // Acts only on a scanner that setupScanner has created. The scanner is handled before
        // super.onPause runs.
        g_2 scanner = this.codeScanner;
        if (scanner != null) {
            if (scanner.s) {
                if (scanner.y && scanner.s && scanner.y) {
                    scanner.e.removeCallback(scanner.f);
                    scanner.i(false);
                }
                scanner.b();
            }
        }
        super.onPause();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as a denial and leaves
        // the scanner unset.
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Camera permission is required", Toast.LENGTH_SHORT).show();
        } else {
            setupScanner(this.scannerView);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        g_2 scanner = this.codeScanner;
        if (scanner != null) {
            // After a later grant, the scanner appears through onRequestPermissionsResult, not
            // here.
            scanner.g();
        }
    }

    /**
     * Maps a picked image's uri to a file path, or to null when none is known. For a document id
     * such as "primary:DCIM/a.jpg", the result is the external storage directory + "/DCIM/a.jpg".
     * Any other volume prefix gives null. A content uri is looked up through its "_data" column, a
     * file uri returns its own path, and any other scheme returns null.
     */
    public final String getFilePathFromUri(Uri imageUri) {
        String str = null;
        if (DocumentsContract.isDocumentUri(this, imageUri)) {
            String[] split = DocumentsContract.getDocumentId(imageUri).split(":");
            String type = split[0];
            if ("primary".equalsIgnoreCase(type)) {
                // A document id with no colon has no split[1]. The resulting exception reaches the
                // catch around the call in onActivityResult.
                str = Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        } else if ("content".equalsIgnoreCase(imageUri.getScheme())) {
            Cursor imageCursor = null;
            try {
                imageCursor = getContentResolver().query(imageUri, new String[]{"_data"}, null, null, null);
                if (imageCursor != null && imageCursor.moveToFirst()) {
                    str = imageCursor.getString(imageCursor.getColumnIndexOrThrow("_data"));
                }
            } catch (Exception e) {
                // A failed query is logged and the method returns null.
                e.printStackTrace();
            } finally {
                if (imageCursor != null) {
                    imageCursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(imageUri.getScheme())) {
            return imageUri.getPath();
        } else {
            return null;
        }
        return str;
    }
}
