package unnamed;

import java.util.ArrayList;

/**
 * Lists every city named as a location in data4.txt and data5.txt, each once, spelled as in
 * those files. A new list is built on every call.
 */
public class CityListProvider {

    public ArrayList<CityLocation> getCities() {
        ArrayList<CityLocation> cities = new ArrayList<CityLocation>();
        cities.add(new CityLocation("Delhi", 28.6139, 77.2090));
        cities.add(new CityLocation("Mumbai", 19.0760, 72.8777));
        cities.add(new CityLocation("Kolkata", 22.5726, 88.3639));
        cities.add(new CityLocation("Chennai", 13.0827, 80.2707));
        cities.add(new CityLocation("Bangalore", 12.9716, 77.5946));
        cities.add(new CityLocation("Hyderabad", 17.3850, 78.4867));
        cities.add(new CityLocation("Jaipur", 26.9124, 75.7873));
        cities.add(new CityLocation("Lucknow", 26.8467, 80.9462));
        cities.add(new CityLocation("Patna", 25.5941, 85.1376));
        cities.add(new CityLocation("Ahmedabad", 23.0225, 72.5714));
        cities.add(new CityLocation("Pune", 18.5204, 73.8567));
        cities.add(new CityLocation("Bhopal", 23.2599, 77.4126));
        return cities;
    }
}
