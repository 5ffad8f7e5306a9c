/*
 * Callable member that is also Descriptive and reports function modifiers such as external, infix,
 * inline, operator and suspend.
 */
package app.reflect2;

import app.core.Descriptive;

public interface FunctionDescriptor extends CallableMember, Descriptive {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
