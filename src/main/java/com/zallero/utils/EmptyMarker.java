/*
 * Package-private class with no fields and only an empty constructor.
 */
package com.zallero.utils;

class EmptyMarker {

    EmptyMarker() {
    }
}
