/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.dorveto.ui.activity;

class ActivityPlaceholder {
}
