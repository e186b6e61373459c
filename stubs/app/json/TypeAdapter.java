// Stand-in for the two-parameter adapter type that ValueWriterAdapter extends.
package app.json;

public interface TypeAdapter<T, C> { }
