/*
 * Checks QR creation from the category screen through GenerateQrActivity to the stored image. The
 * email tile starts GenerateQrActivity with a title and an icon. Generating encodes the field
 * texts into a bitmap and saves it as a base64 row in the qrImage table of dbHelper. Reopening
 * with the same intent shows the stored code, with share and update in place of generate.
 * storedCodes and decodeStored read the table back and decode the QR, so the stored content can be
 * compared as text.
 */
package com.lorlator.auto.wifi.connect.manager.qr_scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import com.lorlator.auto.wifi.connect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCreateTest {

    @Test
    public void emailCodeIsGeneratedStoredReopenedAndReplaced() {
        CreateQRActivity create = Robolectric.buildActivity(CreateQRActivity.class).setup().get();
        create.findViewById(R.id.email).performClick();
        Intent open = shadowOf(create).getNextStartedActivity();
        assertEquals("Create Email QR Code", open.getStringExtra("title"));
        assertEquals(R.drawable.ic_email, open.getIntExtra("image", 0));

        GenerateQrActivity generate = Robolectric.buildActivity(GenerateQrActivity.class, open).setup().get();
        ((EditText) generate.findViewById(R.id.ed_small_area_first)).setText("a@b.c");
        ((EditText) generate.findViewById(R.id.ed_big_area)).setText("hi");
        generate.findViewById(R.id.idBtnGenerateQR).performClick();
        assertEquals("a@b.chi", MainActivity.decodeQrFromBitmap(generate.bitmap));
        String first = storedCodes(generate);
        assertEquals("a@b.chi", decodeStored(first));

        GenerateQrActivity reopened = Robolectric.buildActivity(GenerateQrActivity.class, open).setup().get();
        // The reopened screen finds the stored code, so share and update are shown and generate is
        // hidden.
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.linear_share_update).getVisibility());
        assertEquals(View.GONE, reopened.findViewById(R.id.idBtnGenerateQR).getVisibility());
        reopened.findViewById(R.id.linear_share_genratedQr).performClick();
        // Sharing starts a system chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(reopened).getNextStartedActivity().getAction());
        reopened.findViewById(R.id.btn_update_qr).performClick();
        ((EditText) reopened.findViewById(R.id.ed_small_area_first)).setText("x@y.z");
        reopened.findViewById(R.id.btn_save).performClick();
        String replaced = storedCodes(reopened);
        assertNotEquals(first, replaced);
        assertEquals("x@y.z", decodeStored(replaced));
    }

    @Test
    public void generateWithEmptyFieldsStoresNothing() {
        GenerateQrActivity generate = Robolectric.buildActivity(GenerateQrActivity.class,
                new Intent().putExtra("title", "Create Text QR Code")).setup().get();
        generate.findViewById(R.id.idBtnGenerateQR).performClick();
        // An empty result means no row was written.
        assertEquals("", storedCodes(generate));
        assertEquals(View.VISIBLE, generate.findViewById(R.id.idBtnGenerateQR).getVisibility());
        assertFalse(generate.isFinishing());
    }

    // The base64 of every stored row, joined with "|"; one row gives no "|".
    private static String storedCodes(GenerateQrActivity screen) {
        StringBuilder rows = new StringBuilder();
        // try-with-resources closes the cursor once every row has been read.
        try (Cursor c = screen.dbHelper.getReadableDatabase().rawQuery("SELECT base64 FROM qrImage", null)) {
            while (c.moveToNext()) {
                rows.append(rows.length() > 0 ? "|" : "").append(c.getString(0));
            }
        }
        return rows.toString();
    }

    private static String decodeStored(String base64) {
        // Flag 0 is Base64.DEFAULT; the bytes are decoded as an image and the QR is read from it.
        byte[] png = Base64.decode(base64, 0);
        return MainActivity.decodeQrFromBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
    }
}
