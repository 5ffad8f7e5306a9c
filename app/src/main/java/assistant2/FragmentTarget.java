/*
 * Fragments a voice action can target: home root or contents slider.
 */
package assistant2;

public enum FragmentTarget {
    HOME_ROOT_FRAGMENT,
    CONTENTS_SLIDER_FRAGMENT
}
