// Stand-in for Play services' GooglePlayServicesRepairableException: Play services needs a repair.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
