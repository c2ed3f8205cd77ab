/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zalremex.ui.adapter;

class SectionAdapterAccess {
}
