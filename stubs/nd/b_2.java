// Stand-in for the Unity SCAR signals collector, which fills the storage it is given.
package nd;

public final class b_2 {
    public final hd.e<?> a;

    public b_2(hd.e<?> storage) {
        this.a = storage;
    }
}
