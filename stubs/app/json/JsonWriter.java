// Stand-in for the JSON writer that ValueWriter writes values to.
package app.json;

public class JsonWriter {
}
