/*
 * Single-method callback that is handed a ConsentDialogForm through onResponse.
 */
package app.callbacks;

import consent.ConsentDialogForm;

public interface ResponseCallback {
    void onResponse(ConsentDialogForm response);
}
