/*
 * Captures a full generic type at runtime, either from the type argument of an anonymous direct
 * subclass or from a Type passed in. It keeps that type in canonical form together with its raw
 * class and a precomputed hash. Canonicalizing at construction lets equals and hashCode treat
 * tokens alike no matter which Type implementation they came from, so tokens can serve as map
 * keys.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

/**
 * Represents a generic type {@code T} together with its raw class.
 */
@SuppressWarnings("unchecked")
public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;
    /**
     * Cached from the canonical type so hashCode never recomputes it, and it stays consistent with
     * equals because both work on the same canonical type.
     */
    public final int hash;

    /**
     * Derives the represented type from the type argument of the generic superclass.
     */
    public TypeToken() {
        Type superClass = getClass().getGenericSuperclass();
        // Only a superclass of the form TypeToken<X> is accepted. For new
        // TypeToken<List<String>>() {} the argument is List<String> and rawType becomes List.
        if (superClass instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) superClass;
            if (parameterized.getRawType() == TypeToken.class) {
                type = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
                rawType = (Class<? super T>) $Gson$Types.getRawType(type);
                hash = type.hashCode();
                return;
            }
        } else if (superClass == TypeToken.class) {
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        }
        // Reached for indirect subclasses, whose generic superclass is another subclass, whether
        // parameterized or not.
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    /**
     * Constructs a new type literal for the given {@code type}.
     * @param type to create literal for
     */
    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    /**
     * Returns {@code true} if {@code o} is a type token for an equal type.
     */
    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken && $Gson$Types.equals(type, ((TypeToken) o).type);
    }

    /**
     * Returns a hash code.
     */
    @Override
    public final int hashCode() {
        return hash;
    }

    /**
     * Returns a string-representation of the type.
     */
    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
