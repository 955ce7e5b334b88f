// Stand-in for the Play Billing consume parameters (ConsumeParams).
package params;

/**
 * Purchase token to consume.
 */
public final class TokenParams {
    public String token;

    public TokenParams(int unused) {
    }
}
