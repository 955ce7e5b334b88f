package dialogs;

import android.content.DialogInterface;

/**
 * Dialog button listener; kind 3 (WifiAutoActivity's "Choose Minute" CANCEL) closes the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public CancelClickListener(int kind, Object owner) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 3:
                dialog.dismiss();
                break;
        }
    }
}
