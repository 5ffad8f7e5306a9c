/*
 * Callable member that is also a kotlin Function and reports function modifiers such as external, infix,
 * inline, operator and suspend.
 */
package app.reflect2;

import kotlin.Function;

public interface FunctionDescriptor extends CallableMember, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
