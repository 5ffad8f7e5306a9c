/*
 * Empty abstract EnumEntriesHelper subclass that adds no members.
 */
package pl.obsalix.smaker.cookbooks.content;

import app.signals.EnumEntriesHelper;

public abstract class ContentState extends EnumEntriesHelper {
}
