package app.util

/** Reads a value of the reified type [T] from [source]. */
inline fun <reified T> extract(source: Source): T = source.get(T::class.java)
