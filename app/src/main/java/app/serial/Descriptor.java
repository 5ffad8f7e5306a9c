/*
 * Read-only contract for a described item: its kind, name, size, flags and annotations, plus
 * indexed access to named children, so callers can walk nested descriptors by index or look one up
 * by name.
 */
package app.serial;

import java.util.List;

import app.util3.TypedUtils;

public interface Descriptor {

    /**
     * Возвращает список аннотаций
     */
    List getAnnotations();

    /**
     *  Возвращает тип дескриптора
     */
    TypedUtils getKind();

    String getName();

    int getSize();

    /**
     * Проверить указанный флаг
     */
    boolean hasFlag(int flag);

    /**
     * Проверить, является ли дескриптор встраиваемым
     */
    boolean isInline();

    /**
     * Проверить корректность дескриптора
     */
    boolean isValid();

    int indexOf(String name);

    /**
     * Имя по индексу
     */
    String getNameAt(int index);

    /**
     * Вложенный дескриптор по индексу
     */
    Descriptor getChild(int index);

    List getItems(int limit);
}
