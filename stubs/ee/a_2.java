// Stand-in under the shrunk name of javax.inject.Provider, the type of the app.di components' provider fields.
package ee;

public interface a_2<T> extends javax.inject.Provider<T> {
}
