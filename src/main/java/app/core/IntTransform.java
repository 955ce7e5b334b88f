/*
 * Declares one function that maps an int to another int.
 */
package app.core;

public interface IntTransform {
    int transform(int value);
}
