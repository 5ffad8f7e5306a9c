/*
 * Empty subtype of CallableMember that the accessor and descriptor types all extend.
 */
package app.reflect2;

public interface CallableBase extends CallableMember {
}
