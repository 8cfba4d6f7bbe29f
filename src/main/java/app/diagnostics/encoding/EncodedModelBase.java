/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.diagnostics.encoding;

public abstract class EncodedModelBase {
}
