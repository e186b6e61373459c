package app.enums;

public final class EnumUtils {
    private EnumUtils() {
    }

    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }
}
