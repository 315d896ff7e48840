/*
 * Stand-in for AMap search SDK's RegeocodeResult (outside service; not served by any registry).
 * The app asks for no reverse geocoding, so none is ever made.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
