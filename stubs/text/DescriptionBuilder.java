// Stand-in for the Firebase/Guava toString helper (MoreObjects.ToStringHelper).
package text;

import app.measurement.runtime.ValueNode;

/** Builds "Name{value, value}" from a chain of value nodes. */
public final class DescriptionBuilder {
    public final String className;
    public final ValueNode head = new ValueNode();
    public Object tail = head;

    public DescriptionBuilder(String className, int unused) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        for (ValueNode node = head.next; node != null; node = node.next) {
            sb.append(node.value).append(node.next != null ? ", " : "");
        }
        return sb.append('}').toString();
    }
}
