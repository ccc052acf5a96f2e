/*
 * Empty public class that declares no members.
 */
package com.zallero.utils;

public class Placeholder {
}
