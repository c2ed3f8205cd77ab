// Stand-in for xUtils 2's HttpRequest.HttpMethod (obfuscated com.a.a.d.b.d), because no registry serves xUtils 2.
package com.a.a.d.b;

/**
 * Only GET and POST; xUtils' HttpMethod also has others, such as PUT and DELETE.
 */
public enum d {
    GET, POST
}
