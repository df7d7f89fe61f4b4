/**
 * Renders a byte-array value as upper-case hex octets joined by colons, so {0x0A, 0x1B} gives
 * "0A:1B", and parses text back into exactly six bytes. Text with fewer than six fields leaves the
 * value unchanged, extra fields are ignored, and bad hex throws NumberFormatException.
 */
public class WDDP_MACAddressProperty extends WDDP_BytaArrayProperty {

    public WDDP_MACAddressProperty(int _property_id, byte[] _propery_value) {
        super(_property_id, _propery_value);
    }

    public WDDP_MACAddressProperty() {
        super();
    }

    public String getValue() {

        byte mac[] = (byte[]) PropertyValue;
        String s = new String();

        for (int i = 0; i < mac.length; i++)
            s = s + String.format("%02X%s", mac[i], (i < mac.length - 1) ? ":" : "");
        return s;
    }

    public void setValue(String value) {
        String[] hex = value.split(":");
        byte[] macAddress = new byte[6];
        for (int i = 0; i < 6; i++) {
            if(i >= hex.length)
                return;
            macAddress[i] = (byte) Integer.parseInt(hex[i], 16);
        }
        PropertyValue = macAddress;
    }

    public WDDP_MACAddressProperty clone() {
        return new WDDP_MACAddressProperty();
    }
}
