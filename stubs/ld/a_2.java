// Stand-in for the Unity SCAR task that loads a interstitial ad on the main thread.
package ld;

public final class a_2 implements Runnable {
    public final md.b_2 a;

    public a_2(md.b_2 ad) {
        this.a = ad;
    }

    @Override
    public final void run() {
    }
}
