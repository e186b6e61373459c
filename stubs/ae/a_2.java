// Stand-in under the shrunk name of Hilt's ApplicationContextModule (final, so not extended): keeps the context as a.
package ae;

import android.content.Context;

public final class a_2 {
    public final Context a;

    public a_2(Context context) {
        this.a = context;
    }
}
