/*
 * Forwards proxy calls to a wrapped target. It looks the called method up again on the class of
 * the same name loaded by the target's class loader, then invokes it on the target. Equality and
 * hash code follow the target, so a handler also equals its bare target.
 */
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TargetInvocationHandler implements InvocationHandler {
    public final Object target;

    public TargetInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof TargetInvocationHandler) {
            return this.target.equals(((TargetInvocationHandler) obj).target);
        }
        return this.target.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.target.hashCode();
    }

    @Override
    public final Object invoke(Object proxyInstance, Method method, Object[] args) throws Throwable {
        Object receiver = this.target;
        Class<?> cls = receiver.getClass();
        ClassLoader classLoader = cls.getClassLoader();
        // resolve the method again through the target's own class loader
        try {
            // getDeclaredMethod finds only methods declared on that class itself, not inherited
            // ones. The parameter types come from the proxied method.
            return Class.forName(method.getDeclaringClass().getName(), true, classLoader).getDeclaredMethod(method.getName(), method.getParameterTypes()).invoke(receiver, args);
        } catch (InvocationTargetException e) {
            // Unwrapped so callers see the target method's own exception rather than the
            // reflection wrapper.
            throw e.getTargetException();
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException("Reflection failed for method " + method, ex);
        }
    }
}
