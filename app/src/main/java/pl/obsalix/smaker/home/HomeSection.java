/*
 * Declares two enum constants, Today and Category, with no fields.
 */
package pl.obsalix.smaker.home;

public enum HomeSection {
    Today, Category;
}
