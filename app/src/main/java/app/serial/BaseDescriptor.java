package app.serial;

/**
 * Пустой базовый класс.
 */
public abstract class BaseDescriptor implements Descriptor {
}
