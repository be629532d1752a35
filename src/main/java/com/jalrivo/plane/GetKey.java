/*
 * An empty package-private class with no fields or methods.
 */
package com.jalrivo.plane;

class GetKey {
}
