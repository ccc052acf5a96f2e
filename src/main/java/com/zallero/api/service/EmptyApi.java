/*
 * Retrofit service interface that declares no endpoints.
 */
package com.zallero.api.service;

public interface EmptyApi {
}
