/*
 * Array-backed object pool with fixed capacity. release pushes an instance on top after checking
 * it is not already pooled, and acquire pops the top one, so reuse is last-in, first-out. Only c()
 * is synchronized.
 */
package m0;

import androidx.core.util.Pools;

/**
 * Fixed-capacity object pool. poolSize counts pooled objects, and slots 0 to poolSize-1 of pool hold them.
 */
public class e implements Pools.Pool<Object> {

    public int poolSize;

    public Object pool;

    public e() {
        this.poolSize = 0;
    }

    @Override // Pools.Pool
    public boolean release(Object instance) {
        int size;
        boolean inPool;
        int i = 0;
        // Linear scan that compares by identity, so an equal but distinct object does not count as
        // already pooled.
        while (true) {
            size = this.poolSize;
            if (i >= size) {
                inPool = false;
                break;
            } else {
                if (((Object[]) this.pool)[i] == instance) {
                    inPool = true;
                    break;
                }
                i++;
            }
        }
        if (inPool) {
            throw new IllegalStateException("Already in the pool!");
        }
        // A full pool drops the instance and returns false. With capacity 3 holding A and B,
        // release(C) stores C in slot 2, sets poolSize to 3 and returns true; a later release(D)
        // returns false.
        if (size < ((Object[]) pool).length) {
            ((Object[]) pool)[size] = instance;
            this.poolSize = size + 1;
            return true;
        }
        return false;
    }

    @Override // Pools.Pool
    public Object acquire() {
        int size = this.poolSize;
        if (size > 0) {
            int last = size - 1;
            Object[] slots = (Object[]) this.pool;
            Object instance = slots[last];
            // The vacated slot is cleared so that the pool keeps no reference to an object it has
            // handed out.
            slots[last] = null;
            this.poolSize = size - 1;
            return instance;
        }
        // An empty pool yields null rather than throwing.
        return null;
    }

    public final synchronized void c() {
        this.poolSize++;
    }

    /**
     * Capacity must be at least 1; poolSize starts at 0 by field default.
     */
    public e(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }
}
