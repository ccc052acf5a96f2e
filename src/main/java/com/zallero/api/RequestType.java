/*
 * Kinds of cached repository request, used as half of a cache key.
 */
package com.zallero.api;

enum RequestType {
    GET_USER,
    GET_FRIENDLIST
}
