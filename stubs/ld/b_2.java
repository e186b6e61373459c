// Stand-in for the Unity SCAR task that loads a rewarded ad on the main thread.
package ld;

public final class b_2 implements Runnable {
    public final md.d_2 a;

    public b_2(md.d_2 ad) {
        this.a = ad;
    }

    @Override
    public final void run() {
    }
}
