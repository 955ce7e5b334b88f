// Stand-in for the Firebase/GMS view attach callback that measurement kind 8 checks.
package binding;

/** Nothing to attach. */
public class ViewAttacher {
}
