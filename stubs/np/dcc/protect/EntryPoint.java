// Stands in for np.dcc.protect's EntryPoint, which registers a class's native code: here it does nothing.
package np.dcc.protect;

public final class EntryPoint {
    private EntryPoint() {
    }

    public static void stub(int classIndex) {
    }
}
