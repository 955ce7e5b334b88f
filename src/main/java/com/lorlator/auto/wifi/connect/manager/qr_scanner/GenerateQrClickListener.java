/*
 * Click handler of GenerateQrActivity whose action is chosen by kind. Kind 0 calls generateQrCode
 * with "new", and kind 3 or any other value above 2 calls it with "update". Kinds 1 and 2 act on
 * the activity's views and bitmap directly.
 */
package com.lorlator.auto.wifi.connect.manager.qr_scanner;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * Clicks of the generate screen: 0 generate and store, 1 back to editing, 2 share the image,
 * 3 save the edit over the stored image.
 */
public final class GenerateQrClickListener implements View.OnClickListener {
    public final GenerateQrActivity activity;
    public final int kind;

    public GenerateQrClickListener(GenerateQrActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.generateQrCode("new");
                break;
            case 1:
                // Kind 1 shows the save layout and its button and hides the update layout, which
                // returns the screen to edit mode.
                activity.saveLayout.setVisibility(View.VISIBLE);
                activity.btnSave.setVisibility(View.VISIBLE);
                activity.updateLayout.setVisibility(View.GONE);
                break;
            case 2:
                // insertImage stores the bitmap in the media store and returns its content URI
                // string, or null on failure. With null, the chooser still opens but no image
                // stream is attached.
                String path = MediaStore.Images.Media.insertImage(
                        activity.getContentResolver(), activity.bitmap, "QR Code", null);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                if (path != null) {
                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                }
                activity.startActivity(Intent.createChooser(share, "Share QR Code"));
                break;
            default:
                activity.generateQrCode("update");
        }
    }
}
