// Stand-in for the GMS common Feature.
package features;

/** A named service feature. */
public class Feature {
}
