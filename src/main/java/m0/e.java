package m0;

/**
 * Fixed-capacity object pool. a counts pooled objects, and slots 0 to a-1 of b hold them.
 */
public class e implements d_2 {

    public int a;

    public Object b;

    public e() {
        this.a = 0;
    }

    /**
     * Releases an instance into the pool, matching by identity. It throws if the instance is
     * already pooled and returns false when full. Example: with capacity 2 and two objects pooled,
     * a third is rejected.
     */
    @Override // m0.d_2
    public boolean a(Object instance) {
        int size;
        boolean inPool;
        int i = 0;
        while (true) {
            size = this.a;
            if (i >= size) {
                inPool = false;
                break;
            } else {
                if (((Object[]) this.b)[i] == instance) {
                    inPool = true;
                    break;
                }
                i++;
            }
        }
        if (inPool) {
            throw new IllegalStateException("Already in the pool!");
        }
        Object pool = this.b;
        if (size < ((Object[]) pool).length) {
            ((Object[]) pool)[size] = instance;
            this.a = size + 1;
            return true;
        }
        return false;
    }

    @Override // m0.d_2
    public Object b() {
        int size = this.a;
        if (size > 0) {
            int last = size - 1;
            Object[] pool = (Object[]) this.b;
            Object instance = pool[last];
            pool[last] = null;
            this.a = size - 1;
            return instance;
        }
        return null;
    }

    public final synchronized void c() {
        this.a++;
    }

    /**
     * Capacity must be at least 1; a starts at 0 by field default.
     */
    public e(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.b = new Object[maxPoolSize];
    }
}
