package unnamed;

/**
 * A city used as a location in data4.txt and data5.txt, with the coordinates of its centre.
 */
public class CityLocation {
    private final String name;
    private final double latitude;
    private final double longitude;

    public CityLocation(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
