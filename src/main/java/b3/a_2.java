package b3;

import dagger.internal.DoubleCheck;

/** The shrunk name of Dagger's DoubleCheck: a provider that builds its value once. */
public final class a_2 {
    private a_2() {
    }

    public static <T> c3.a_2<T> a(c3.a_2<T> delegate) {
        javax.inject.Provider<T> scoped = DoubleCheck.provider(delegate);
        return scoped::get;
    }
}
