// Stand-in for the Unity SCAR signals storage: the query info kept per placement id.
package hd;

import java.util.HashMap;

public final class e<T> {
    public final HashMap<String, T> b = new HashMap<>();

    public final T a(String key) {
        return b.get(key);
    }
}
