/*
 * Writes single values to a JsonWriter, each call returning a ValueWriter so writes can be
 * chained.
 */
package app.json;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeObject(JsonWriter writer, Object value) throws IOException;

    ValueWriter writeLong(JsonWriter writer, long value) throws IOException;

    ValueWriter writeInt(JsonWriter writer, int value) throws IOException;
}
