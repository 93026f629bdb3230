/*
 * Declares an empty final class with no members or behavior.
 */
package com.belleren.art.polycoloring;

public final class Placeholder {
}
