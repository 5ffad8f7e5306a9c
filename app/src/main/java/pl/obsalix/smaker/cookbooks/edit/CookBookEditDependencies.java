/*
 * Immutable holder grouping a Config with the items database, with both references fixed
 * at construction.
 */
package pl.obsalix.smaker.cookbooks.edit;

import pl.obsalix.backend.pojo.database.ItemsDatabase;

public final class CookBookEditDependencies {

   public final Config editor;
   public final ItemsDatabase database;

   public CookBookEditDependencies(final Config editor, final ItemsDatabase database) {
      this.editor = editor;
      this.database = database;
   }
}
