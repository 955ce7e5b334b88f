// Stand-in for the GMS Api.ApiOptions.
package apiclient;

/** Options of an API. */
public class ApiOptions {
}
