// Stand-in for Play services' GooglePlayServicesNotAvailableException: Play services is missing.
package com.google.android.gms.common;

public class GooglePlayServicesNotAvailableException extends Exception {
}
