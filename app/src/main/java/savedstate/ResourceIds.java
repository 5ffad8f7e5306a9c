/*
 * Holds a generated resource id constant, assigned once in the static initializer.
 */
package savedstate;

public abstract class ResourceIds {
    public static final int view_tree_saved_state_registry_owner;

    static {
        view_tree_saved_state_registry_owner = 2131362996;
    }
}
