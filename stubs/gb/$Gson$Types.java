// Stand-in under the shrunk names of Gson's $Gson$Types helpers that app/reflect calls: hands on to Gson's own.
package gb;

import java.lang.reflect.Type;

public final class $Gson$Types {
    private $Gson$Types() {
    }

    public static Type a(Type type) {
        return com.google.gson.internal.$Gson$Types.canonicalize(type);
    }

    public static Class<?> e(Type type) {
        return com.google.gson.internal.$Gson$Types.getRawType(type);
    }

    public static boolean c(Type a, Type b) {
        return com.google.gson.internal.$Gson$Types.equals(a, b);
    }

    public static String h(Type type) {
        return com.google.gson.internal.$Gson$Types.typeToString(type);
    }
}
