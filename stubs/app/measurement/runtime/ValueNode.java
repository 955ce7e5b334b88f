// Stand-in for the Firebase/Guava toString helper's value node (MoreObjects.ToStringHelper).
package app.measurement.runtime;

/** One value in a description, linked to the next. */
public final class ValueNode {
    public ValueNode next;
    public Object value;
}
