/*
 * Holds one value that its owner reads and replaces whole through value.
 */
package holders

class StateHolder(var value: Any?)
