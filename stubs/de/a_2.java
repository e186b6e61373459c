// Stand-in under the shrunk name of dagger.internal.DoubleCheck.provider: hands on to it.
package de;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class a_2 {
    private a_2() {
    }

    public static <T> ee.a_2<T> a(ee.a_2<T> delegate) {
        Provider<T> scoped = DoubleCheck.provider(delegate);
        return scoped::get;
    }
}
