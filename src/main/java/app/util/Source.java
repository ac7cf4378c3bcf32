package app.util;

/** Something that hands out a value of a requested type; read by {@code extract}. */
public interface Source {
    <T> T get(Class<T> type);
}
