/*
 * Declares no fields or methods, so it carries no state or behavior.
 */
package com.belleren.art.polycoloring.adapter;

class EmptyHolderH {
}
