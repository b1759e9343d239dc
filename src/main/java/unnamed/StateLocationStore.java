/*
 * Gives a fixed table of state names and their coordinates. PinResultAdapter compares a post
 * office's cleaned state against these names, ignoring case, to open the map at that state. A
 * state that is missing here, or spelled another way, opens no map.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The 28 states plus Delhi, Jammu and Kashmir, Chandigarh and Puducherry, each at its capital.
 * Names are spelled as in the state column of pinCodeData.db. A new list is built on every call.
 */
public class StateLocationStore {

    /**
     * Returns a fresh list of 32 entries on each call, so callers may change it. PinResultAdapter
     * rebuilds it on every tap.
     */
    public ArrayList<StateLocation> getStateLocations() {
        ArrayList<StateLocation> states = new ArrayList<StateLocation>();
        // Latitude comes first, then longitude, in decimal degrees. North and east are positive,
        // so every value here is positive.
        states.add(new StateLocation("Andhra Pradesh", 16.5131, 80.5165));
        states.add(new StateLocation("Arunachal Pradesh", 27.0844, 93.6053));
        states.add(new StateLocation("Assam", 26.1433, 91.7898));
        states.add(new StateLocation("Bihar", 25.5941, 85.1376));
        states.add(new StateLocation("Chhattisgarh", 21.2514, 81.6296));
        states.add(new StateLocation("Goa", 15.4909, 73.8278));
        states.add(new StateLocation("Gujarat", 23.2156, 72.6369));
        // Haryana, Punjab and Chandigarh share one point, so a map for any of the three centres on
        // the same spot.
        states.add(new StateLocation("Haryana", 30.7333, 76.7794));
        states.add(new StateLocation("Himachal Pradesh", 31.1048, 77.1734));
        states.add(new StateLocation("Jharkhand", 23.3441, 85.3096));
        states.add(new StateLocation("Karnataka", 12.9716, 77.5946));
        states.add(new StateLocation("Kerala", 8.5241, 76.9366));
        states.add(new StateLocation("Madhya Pradesh", 23.2599, 77.4126));
        states.add(new StateLocation("Maharashtra", 19.0760, 72.8777));
        states.add(new StateLocation("Manipur", 24.8170, 93.9368));
        states.add(new StateLocation("Meghalaya", 25.5788, 91.8933));
        states.add(new StateLocation("Mizoram", 23.7271, 92.7176));
        states.add(new StateLocation("Nagaland", 25.6751, 94.1086));
        states.add(new StateLocation("Odisha", 20.2961, 85.8245));
        states.add(new StateLocation("Punjab", 30.7333, 76.7794));
        states.add(new StateLocation("Rajasthan", 26.9124, 75.7873));
        states.add(new StateLocation("Sikkim", 27.3389, 88.6065));
        states.add(new StateLocation("Tamil Nadu", 13.0827, 80.2707));
        states.add(new StateLocation("Telangana", 17.3850, 78.4867));
        states.add(new StateLocation("Tripura", 23.8315, 91.2868));
        states.add(new StateLocation("Uttar Pradesh", 26.8467, 80.9462));
        states.add(new StateLocation("Uttarakhand", 30.3165, 78.0322));
        states.add(new StateLocation("West Bengal", 22.5726, 88.3639));
        // These last four entries are matched the same way as the 28 states.
        states.add(new StateLocation("Delhi", 28.6139, 77.2090));
        // A name with spaces or "and" must match the data exactly apart from case, because only -
        // + . ^ : , are stripped before the comparison.
        states.add(new StateLocation("Jammu and Kashmir", 34.0837, 74.7973));
        states.add(new StateLocation("Chandigarh", 30.7333, 76.7794));
        states.add(new StateLocation("Puducherry", 11.9416, 79.8083));
        return states;
    }
}
