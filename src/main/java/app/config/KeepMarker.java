package app.config;

import a.o.e_2;

/**
 * Has no members; it exists only to carry this annotation.
 */
@e_2
public class KeepMarker {
}
