/*
 * Abstract base for the shopping root's singleton states; it has no members.
 */
package pl.obsalix.smaker.shopping.root;

public abstract class RootState {
}
