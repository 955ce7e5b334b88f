/*
 * Builds a QR code for the content type named by the launching intent's "title" extra, and keeps
 * at most one rendered image per type in the qrImage table as Base64 PNG text. onCreate shows the
 * input fields that fit the type and loads any stored rows for that title. If a row exists, it
 * shows the first image and keeps its id in qr_id. generateQrCode joins the field text, renders it
 * with ZXing, and either inserts a new row or rewrites the row named by qr_id. The bitmap, qr_id
 * and the view fields are shared between the two methods, so onCreate must run before
 * generateQrCode.
 */
package com.lorlator.auto.wifi.connect.manager.qr_scanner;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import com.lorlator.auto.wifi.connect.R;

import database.QrDatabaseHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;

import model.QrImageModel;

public class GenerateQrActivity extends AppCompatActivity {


    /**
     * generateQrCode joins the text of all four fields, in this order, into the code's content.
     */
    public EditText edSmallAreaFirst,edSmallAreaSecond,edSmallAreaThird,edBigArea;
    public ImageView qrCodeIV;
    public ImageView generateQrBtn,imgIcon,updateBtn,btnSave;
    /**
     * saveLayout holds the input area and is hidden once a code exists. updateLayout is shown
     * instead from then on.
     */
    public LinearLayout saveLayout,updateLayout,sharedresultLayout;
    public QrDatabaseHelper dbHelper;
    public Intent intent;
    /**
     * Holds the image last decoded from the database or last generated. It becomes null when a
     * generation attempt yields nothing.
     */
    public Bitmap bitmap;
    /**
     * Holds a QrImageModel for each stored row whose type equals the title exactly.
     */
    public ArrayList modelList;
    /**
     * Row id used as the key in update mode. It is set from the first loaded row or from the
     * insert result, and SQLiteDatabase.insert returns -1 when the insert fails.
     */
    public int qr_id;
    public TextView tv_title;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_qr);
        this.toolbar = toolbar = (Toolbar) findViewById(R.id.toolbar_genrate_Qr);
        this.tv_title = tv_title = (TextView) findViewById(R.id.tv_title);
        this.edSmallAreaFirst = edSmallAreaFirst = (EditText) findViewById(R.id.ed_small_area_first);
        this.edSmallAreaSecond = edSmallAreaSecond = (EditText) findViewById(R.id.ed_small_area_second);
        this.edSmallAreaThird = edSmallAreaThird = (EditText) findViewById(R.id.ed_small_area_third);
        this.edBigArea = edBigArea = (EditText) findViewById(R.id.ed_big_area);
        this.qrCodeIV = qrCodeIV = (ImageView) findViewById(R.id.idIVQrcode);
        this.generateQrBtn = generateQrBtn = (ImageView) findViewById(R.id.idBtnGenerateQR);
        this.imgIcon = imgIcon = (ImageView) findViewById(R.id.img_item_);
        this.saveLayout = saveLayout = (LinearLayout) findViewById(R.id.linear_input_field);
        this.updateLayout = updateLayout = (LinearLayout) findViewById(R.id.linear_share_update);
        this.sharedresultLayout = sharedresultLayout = (LinearLayout) findViewById(R.id.linear_share_genratedQr);
        this.updateBtn = updateBtn = (ImageView) findViewById(R.id.btn_update_qr);
        this.btnSave = btnSave = (ImageView) findViewById(R.id.btn_save);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Drawable upArrow = toolbar.getNavigationIcon();
        // SRC_ATOP keeps the icon's shape and alpha but replaces its colour with black.
        upArrow.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        dbHelper = new QrDatabaseHelper(this);
        Intent startIntent = getIntent();
        this.intent = startIntent;
        tv_title.setText(startIntent.getStringExtra("title"));
        this.imgIcon.setImageResource(this.intent.getIntExtra("image", 0));
        QrDatabaseHelper qrDatabaseHelper = this.dbHelper;
        String stringExtra = this.intent.getStringExtra("title");
        ArrayList arrayList = new ArrayList();
        // The title is a bound argument, so the type column must equal it exactly, unlike the
        // contains() checks below.
        String selectQuery = "SELECT  * FROM qrImage WHERE type = ?";
        SQLiteDatabase db = qrDatabaseHelper.getReadableDatabase();
        if (db != null) {
            Cursor cursor = db.rawQuery(selectQuery, new String[]{stringExtra});
            // With no matching rows the list stays empty and the screen stays in input mode.
            if (cursor.moveToFirst()) {
                do {
                    QrImageModel model = new QrImageModel();
                    model.qrId = cursor.getInt(cursor.getColumnIndex("qrId"));
                    cursor.getString(cursor.getColumnIndex("type"));
                    model.base64 = cursor.getString(cursor.getColumnIndex("base64"));
                    arrayList.add(model);
                } while (cursor.moveToNext());
            }
            // Only the cursor is closed here. The readable database is left open.
            cursor.close();
        }
        this.modelList = arrayList;
        // Titles that match none of the known types leave the generate button hidden
        boolean knownType = true;
        // Branches use contains() and are checked in order, so a title holding two keywords takes
        // the first match.
        if (this.intent.getStringExtra("title").contains("Email")) {
            this.edSmallAreaFirst.setVisibility(View.VISIBLE);
            this.edBigArea.setVisibility(View.VISIBLE);
            this.edSmallAreaFirst.setHint("Enter email address");
            this.edBigArea.setHint("Enter Message");
            this.edSmallAreaFirst.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (this.intent.getStringExtra("title").contains("Phone")) {
            this.edSmallAreaFirst.setVisibility(View.VISIBLE);
            this.edSmallAreaFirst.setHint("Enter phone number");
            this.edSmallAreaFirst.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (this.intent.getStringExtra("title").contains("Card")) {
            this.edSmallAreaFirst.setVisibility(View.VISIBLE);
            this.edSmallAreaSecond.setVisibility(View.VISIBLE);
            this.edSmallAreaThird.setVisibility(View.VISIBLE);
            this.edSmallAreaFirst.setHint("Enter name");
            this.edSmallAreaSecond.setHint("Enter number");
            this.edSmallAreaThird.setHint("Enter email address");
            this.edSmallAreaFirst.setInputType(InputType.TYPE_CLASS_TEXT);
            this.edSmallAreaSecond.setInputType(InputType.TYPE_CLASS_PHONE);
            this.edSmallAreaThird.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (this.intent.getStringExtra("title").contains("Sms")) {
            this.edSmallAreaFirst.setVisibility(View.VISIBLE);
            this.edBigArea.setVisibility(View.VISIBLE);
            this.edSmallAreaFirst.setHint("Enter number");
            this.edBigArea.setHint("Enter message");
            this.edSmallAreaFirst.setInputType(InputType.TYPE_CLASS_PHONE);
            this.edBigArea.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else if (this.intent.getStringExtra("title").contains("Website")) {
            this.edSmallAreaFirst.setVisibility(View.VISIBLE);
            this.edSmallAreaFirst.setHint("Enter Website url");
        } else if (this.intent.getStringExtra("title").contains("Google")) {
            this.edSmallAreaFirst.setVisibility(View.VISIBLE);
            this.edSmallAreaFirst.setHint("Enter url");
        } else if (this.intent.getStringExtra("title").contains("Facebook")) {
            this.edSmallAreaFirst.setVisibility(View.VISIBLE);
            this.edSmallAreaSecond.setVisibility(View.VISIBLE);
            this.edSmallAreaFirst.setHint("Enter profile url");
            this.edSmallAreaSecond.setHint("Enter profile name");
            this.edSmallAreaFirst.setInputType(InputType.TYPE_CLASS_TEXT);
            this.edSmallAreaSecond.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (this.intent.getStringExtra("title").contains("Whatsapp")) {
            this.edSmallAreaFirst.setVisibility(View.VISIBLE);
            this.edBigArea.setVisibility(View.VISIBLE);
            this.edSmallAreaFirst.setHint("Enter number");
            this.edBigArea.setHint("Enter message");
            this.edSmallAreaFirst.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if (this.intent.getStringExtra("title").contains("Instagram")) {
            this.edSmallAreaFirst.setVisibility(View.VISIBLE);
            this.edSmallAreaSecond.setVisibility(View.VISIBLE);
            this.edSmallAreaFirst.setHint("Enter profile url");
            this.edSmallAreaSecond.setHint("Enter profile name");
            this.edSmallAreaFirst.setInputType(InputType.TYPE_CLASS_TEXT);
            this.edSmallAreaSecond.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (this.intent.getStringExtra("title").contains("Snapchat")) {
            this.edSmallAreaFirst.setVisibility(View.VISIBLE);
            this.edSmallAreaFirst.setHint("Enter Snapchat url");
        } else if (this.intent.getStringExtra("title").contains("Text")) {
            this.edBigArea.setVisibility(View.VISIBLE);
            this.edBigArea.setHint("Enter some text");
            this.edBigArea.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else if (this.intent.getStringExtra("title").contains("Paragraph")) {
            this.edBigArea.setVisibility(View.VISIBLE);
            this.edBigArea.setHint("Enter Paragraph");
            this.edBigArea.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else if (this.intent.getStringExtra("title").contains("Smallcap")) {
            this.edBigArea.setVisibility(View.VISIBLE);
            this.edBigArea.setHint("Enter Smallcap");
            this.edBigArea.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } else if (this.intent.getStringExtra("title").contains("Dropbox")) {
            this.edSmallAreaFirst.setVisibility(View.VISIBLE);
            this.edSmallAreaFirst.setHint("Enter Dropbox url");
            this.edSmallAreaFirst.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            knownType = false;
        }
        if (knownType) {
            this.generateQrBtn.setVisibility(View.VISIBLE);
        }
        // Only the first stored row is used, even when several rows share the type.
        Iterator it = this.modelList.iterator();
        if (it.hasNext()) {
            QrImageModel model = (QrImageModel) it.next();
            // Drops everything up to the first comma, so "data:image/png;base64,iVBOR..." becomes
            // "iVBOR...". With no comma, indexOf gives -1 and substring(0) keeps the whole text.
            String tempValue = model.base64.substring(model.base64.indexOf(",") + 1);
            // Flag 0 is Base64.DEFAULT, which skips the line breaks that encodeToString writes.
            byte[] decodedString = Base64.decode(tempValue, 0);
            this.bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            // Later update calls rewrite this row.
            this.qr_id = model.qrId;
            this.qrCodeIV.setImageBitmap(this.bitmap);
            this.qrCodeIV.setVisibility(View.VISIBLE);
            // An existing code can only be replaced through the update button, not generated again.
            this.generateQrBtn.setVisibility(View.GONE);
            this.updateLayout.setVisibility(View.VISIBLE);
            this.saveLayout.setVisibility(View.GONE);
        }
        // One listener class serves all four controls, and the index 0 to 3 tells them apart.
        this.generateQrBtn.setOnClickListener(new GenerateQrClickListener(this, 0));
        this.updateBtn.setOnClickListener(new GenerateQrClickListener(this, 1));
        this.sharedresultLayout.setOnClickListener(new GenerateQrClickListener(this, 2));
        this.btnSave.setOnClickListener(new GenerateQrClickListener(this, 3));
    }

    /**
     * Mode "new" inserts a row and "update" rewrites the row with qr_id. Any other mode only shows
     * the image and then returns.
     */
    public final void generateQrCode(String mode) {
        String charset;
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = point.x;
        int height = point.y;
        // Takes the smaller screen side. On a 1080 x 2340 display this is 1080, giving a qrSize of
        // 1080 * 3 / 4 = 810 pixels square.
        int smallerDimension = width < height ? width : height;
        // The fields are joined with no separator, so a name "Ann" and number "555" encode as
        // "Ann555". Hidden fields add nothing as long as they are empty.
        String content = this.edSmallAreaFirst.getText().toString() + this.edSmallAreaSecond.getText().toString() + this.edSmallAreaThird.getText().toString() + this.edBigArea.getText().toString();
        Bitmap qrBitmap = null;
        int qrSize = (smallerDimension * 3) / 4;
        BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
        // Empty text becomes null, which skips encoding. The null bitmap then clears the image
        // view.
        if (content == null || content.length() <= 0) {
            content = null;
        }
        if (content != null && content.length() > 0) {
            try {
                // UTF-8 is only requested when the text has characters beyond Latin-1
                int j = 0;
                while (true) {
                    if (j >= content.length()) {
                        charset = null;
                        break;
                    } else if (content.charAt(j) > 255) {
                        charset = "UTF-8";
                        break;
                    } else {
                        j++;
                    }
                }
                EnumMap enumMap = null;
                if (charset != null) {
                    enumMap = new EnumMap(EncodeHintType.class);
                    enumMap.put(EncodeHintType.CHARACTER_SET, charset);
                }
                // The loops below read the matrix size back rather than assuming qrSize.
                BitMatrix encode = new MultiFormatWriter().encode(content, barcodeFormat, qrSize, qrSize, enumMap);
                int matrixWidth = encode.getWidth();
                int matrixHeight = encode.getHeight();
                // Holds one ARGB int per module, row by row, with a stride of matrixWidth.
                int[] pixels = new int[(matrixWidth * matrixHeight)];
                for (int y = 0; y < matrixHeight; y++) {
                    int offset = y * matrixWidth;
                    for (int x = 0; x < matrixWidth; x++) {
                        // A set module is -16777216, 0xFF000000 (opaque black); the rest is -1,
                        // 0xFFFFFFFF (opaque white).
                        pixels[offset + x] = encode.get(x, y) ? -16777216 : -1;
                    }
                }
                qrBitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
                qrBitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
            } catch (Exception e) {
                qrBitmap = null;
            }
        }
        this.bitmap = qrBitmap;
        qrCodeIV.setImageBitmap(qrBitmap);
        // A failed or empty generation returns here, before any database write. The stored row and
        // the typed text stay as they were.
        if (qrBitmap == null) {
            return;
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT
        // wraps lines. The text is stored without a data-URI prefix, and the loader accepts both
        // forms.
        this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        String base64Image = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
        String title = intent.getStringExtra("title");
        if (mode.equals("new")) {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            if (database != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("type", title);
                contentValues.put("base64", base64Image);
                // The new row id becomes the key for later updates from this screen.
                qr_id = (int) database.insert("qrImage", null, contentValues);
                database.close();
            }
            qrCodeIV.setVisibility(View.VISIBLE);
            generateQrBtn.setVisibility(View.GONE);
            saveLayout.setVisibility(View.GONE);
        } else if (mode.equals("update")) {
            QrDatabaseHelper qrDatabaseHelper = dbHelper;
            int currentQrId = qr_id;
            SQLiteDatabase database = qrDatabaseHelper.getWritableDatabase();
            if (database != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("base64", base64Image);
                // The WHERE clause matches only the row whose qrId equals the kept id. If no row
                // matches, nothing changes.
                database.update("qrImage", contentValues, "qrId = " + currentQrId, null);
                database.close();
            }
            saveLayout.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
        } else {
            // For an unknown mode the image is shown but not stored, and the fields keep their
            // text.
            return;
        }
        // Both storing modes end the same way: the update controls show and all four fields clear,
        // ready for the next edit.
        updateLayout.setVisibility(View.VISIBLE);
        edSmallAreaFirst.getText().clear();
        edSmallAreaSecond.getText().clear();
        edSmallAreaThird.getText().clear();
        edBigArea.getText().clear();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
