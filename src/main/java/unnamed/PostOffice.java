/*
 * A plain record for one post office row with seven text fields. PinCodeDbHelper sets them one at
 * a time, and the fragments read them for logging and detail intents. No field is checked or given
 * a default, so any field that was never set reads as null.
 */
package unnamed;

public class PostOffice {
    private String postOfficeName;
    private String postOfficeType;
    private String deliveryStatus;
    private String taluk;
    /**
     * Kept as text, so a pin code keeps any leading zeros and is never parsed as a number.
     */
    private String pinCode;
    private String district;
    private String state;

    public PostOffice() {
        ;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPostOfficeName() {
        return postOfficeName;
    }

    public void setPostOfficeName(String postOfficeName) {
        this.postOfficeName = postOfficeName;
    }

    public String getPostOfficeType() {
        return postOfficeType;
    }

    public void setPostOfficeType(String postOfficeType) {
        this.postOfficeType = postOfficeType;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTaluk() {
        return taluk;
    }

    public void setTaluk(String taluk) {
        this.taluk = taluk;
    }
}
