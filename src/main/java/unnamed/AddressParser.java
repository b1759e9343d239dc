/*
 * Splits an address into its first two comma-separated fields, taking only the text before the
 * first ",1".
 */
package unnamed;

public class AddressParser {

    public String firstPart;
    public String secondPart;

    public AddressParser parse(String address){

        if (address.length() <= 10){
            return null;
        }

        AddressParser addressParser = new AddressParser();
        // The input must contain ",1". For example, "Main St,Springfield,12345" keeps "Main
        // St,Springfield", which gives "Main St" and "Springfield".
        String[] parts = address.substring(0, address.indexOf(",1")).split(",");
        addressParser.firstPart = (parts != null & parts.length > 0) ? parts[0] : "Unknown";
        addressParser.secondPart = (parts != null & parts.length > 1) ? parts[1] : "Unknown";
        return addressParser;
    }
}
