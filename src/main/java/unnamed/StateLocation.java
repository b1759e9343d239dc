package unnamed;

/**
 * A state or union territory of India, placed at its capital city.
 */
public class StateLocation {
    private final String stateName;
    private final double latitude;
    private final double longitude;

    public StateLocation(String stateName, double latitude, double longitude) {
        this.stateName = stateName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getStateName() {
        return stateName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
