package c3;

/** The shrunk name of a Dagger provider, joined to javax.inject.Provider. */
public interface a_2<T> extends javax.inject.Provider<T> {
}
