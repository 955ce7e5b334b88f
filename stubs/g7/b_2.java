// Stand-in for the UMP (consent SDK) ConsentRequestParameters (obfuscated g7.b_2).
package g7;

/** Consent request parameters: under-age flag (a), debug settings (b), extra (c). */
public class b_2 {
    public boolean a;
    public Object b;
    public Object c;
}
