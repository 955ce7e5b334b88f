// Stand-in for the UMP (consent SDK) OnConsentInfoUpdateSuccessListener.
package consent;

/** Called when the consent information has been updated. */
public interface UpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
