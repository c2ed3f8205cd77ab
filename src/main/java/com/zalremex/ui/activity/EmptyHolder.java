/*
 * Empty class with no fields or methods.
 */
package com.zalremex.ui.activity;

class EmptyHolder{
	
}
