/*
 * An empty package-private class; nothing is declared inside it.
 */
package com.zalremex.ui.adapter;

class PlaceholderItemD {

}
