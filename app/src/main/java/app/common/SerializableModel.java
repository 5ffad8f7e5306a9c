/*
 * Empty base that makes subclasses Java Serializable, adding no members.
 */
package app.common;

import java.io.Serializable;

public abstract class SerializableModel implements Serializable {
}
