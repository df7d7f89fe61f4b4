//TLV types
public class WDDP_TLV
{
	/**
	 * Type codes for the TLV elements; WDDP_TLV_Collection.getTLVElement and
	 * WDDP_Item.getPropertyByType are looked up by these values.
	 */
	public static final int		    WDDP_TLV_IP_ADDRESS = 0x01;
	public static final int		    WDDP_TLV_SUBNET_MASK = 0x02;
	public static final int		    WDDP_TLV_SW_VERSION = 0x03;
	public static final int		    WDDP_TLV_REDBOOT_VERSION = 0x04;
	public static final int		    WDDP_TLV_DEVICE_ROLE = 0x05;
	public static final int		    WDDP_TLV_DEVICE_NAME = 0x06;
	public static final int		    WDDP_TLV_LOCATION = 0x07;
	public static final int		    WDDP_TLV_MAC_ADDRESS = 0x08;
	public static final int		    WDDP_TLV_DEVICE_COORDINATES = 0x09;
	public static final int		    WDDP_TLV_CREDENTIALS = 0x19;
	/**
	 * The Preferences dialog's unicast-reply checkbox reads and sets this element's presence flag.
	 */
	public static final int		    WDDP_TLV_REQUEST_UNICAST_REPLY = 0x32;
	public static final int         WDDP_TLV_LAST = 0xFF;
}
