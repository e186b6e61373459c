// Stand-in for androidx.core's Pools.Pool interface that m0.e implements.
package m0;

public interface d_2 {
    boolean a(Object instance);

    Object b();
}
