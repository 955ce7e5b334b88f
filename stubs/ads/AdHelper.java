// Stand-in for the ad helper type of SplashActivity.adHelper (a field the app never sets or reads).
package ads;

/** Empty type. */
public class AdHelper {
}
