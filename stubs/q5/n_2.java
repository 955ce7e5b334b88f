// Stand-in for the UMP (consent SDK) form info (obfuscated q5.n_2).
package q5;

/** Form info. */
public class n_2 {
}
