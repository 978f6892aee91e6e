/*
 * Plain holder pairing a latitude and a longitude, both set once by the constructor.
 */
package info.obmeza.dev.worldmap.activities;

public class StreetModel {
    public double Latitude;
    public double Longitude;
    public StreetModel(double Latitude,double Longitude){
        this.Latitude = Latitude;
        this.Longitude = Longitude;
    }
}
