/*
 * Fixes TypeAdapter's second type argument to ValueWriter for values of T.
 */
package app.json;

public interface ValueWriterAdapter<T> extends TypeAdapter<T, ValueWriter> { }
