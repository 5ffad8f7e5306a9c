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

}
