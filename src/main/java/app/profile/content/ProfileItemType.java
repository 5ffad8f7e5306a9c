/*
 * Profile row kinds; their ordinals index the three switch tables.
 */
package app.profile.content;

public enum ProfileItemType {
    Header,
    Text,
    AddButton,
    Recipe,
    Cookbook;

    private static final af.a_2 entries;

    static {
        entries = b5.j_2.b(values());
    }

}
