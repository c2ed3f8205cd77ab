/*
 * Declares an empty package-private class with no declared members.
 */
package com.zalremex.service;

class EmptyHolder { 
}
