/*
 * Fixed resource ids used as view tag keys for fragment container, effects controller and
 * removing-fragment views.
 */
package app.fragment;

public abstract class FragmentViewTags {
    public static final int fragment_container_view_tag = 2131362300;
    public static final int special_effects_controller_view_tag = 2131362830;
    public static final int visible_removing_fragment_view_tag = 2131362999;
}
