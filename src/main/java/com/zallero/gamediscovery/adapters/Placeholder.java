/*
 * Empty package-private class with no fields or methods.
 */
package com.zallero.gamediscovery.adapters;

class Placeholder {
}
