/*
 * Combines ValueAccessor with CallableBase into one type, and declares nothing of its own.
 */
package app.reflect2;

public interface MemberDescriptor extends ValueAccessor, CallableBase {
}
