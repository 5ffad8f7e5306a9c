/*
 * Abstract base that adds nothing to JsonEncoder; subclasses implement every method.
 */
package app.json;

public abstract class AbstractJsonEncoder implements JsonEncoder {
}
