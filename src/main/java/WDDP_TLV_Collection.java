import java.util.Vector;

/**
 * The one shared collection of TLV elements, an element per type in WDDP_TLV in that order with
 * WDDP_TLV_LAST last. The scan flags live here until the program ends.
 */
public class WDDP_TLV_Collection
{
	private static WDDP_TLV_Collection tlvCollection = new WDDP_TLV_Collection();

	private Vector<WDDP_TLV_Element> tlvElements = new Vector<WDDP_TLV_Element>();

	private WDDP_TLV_Collection()
	{
		// IP and MAC address are read from every row, so they stay requested
		tlvElements.add(new WDDP_TLV_Element(WDDP_TLV.WDDP_TLV_IP_ADDRESS, "IP Address", true, false, true, new WDDP_IPAddressProperty()));
		tlvElements.add(new WDDP_TLV_Element(WDDP_TLV.WDDP_TLV_SUBNET_MASK, "Subnet Mask", true, true, true, new WDDP_IPAddressProperty()));
		tlvElements.add(new WDDP_TLV_Element(WDDP_TLV.WDDP_TLV_SW_VERSION, "Software Version", true, true, true, new WDDP_StringProperty()));
		tlvElements.add(new WDDP_TLV_Element(WDDP_TLV.WDDP_TLV_REDBOOT_VERSION, "RedBoot Version", true, true, true, new WDDP_StringProperty()));
		tlvElements.add(new WDDP_TLV_Element(WDDP_TLV.WDDP_TLV_DEVICE_ROLE, "Device Role", true, true, true, new WDDP_StringProperty()));
		tlvElements.add(new WDDP_TLV_Element(WDDP_TLV.WDDP_TLV_DEVICE_NAME, "Device Name", true, true, true, new WDDP_StringProperty()));
		tlvElements.add(new WDDP_TLV_Element(WDDP_TLV.WDDP_TLV_LOCATION, "Location", true, true, true, new WDDP_StringProperty()));
		tlvElements.add(new WDDP_TLV_Element(WDDP_TLV.WDDP_TLV_MAC_ADDRESS, "MAC Address", true, false, true, new WDDP_MACAddressProperty()));
		tlvElements.add(new WDDP_TLV_Element(WDDP_TLV.WDDP_TLV_DEVICE_COORDINATES, "Coordinates", true, true, true, new WDDP_CoordinateProperty()));
		tlvElements.add(new WDDP_TLV_Element(WDDP_TLV.WDDP_TLV_CREDENTIALS, "Credentials", false, false, false, new WDDP_StringProperty()));
		tlvElements.add(new WDDP_TLV_Element(WDDP_TLV.WDDP_TLV_REQUEST_UNICAST_REPLY, "Unicast Reply", false, false, false, new WDDP_StringProperty()));
		tlvElements.add(new WDDP_TLV_Element(WDDP_TLV.WDDP_TLV_LAST, "Last", false, false, false, new WDDP_StringProperty()));
	}

	public static WDDP_TLV_Collection getTLVCollection()
	{
		return tlvCollection;
	}

	public WDDP_TLV_Element getTLVElementAt(int index)
	{
		if(index >= tlvElements.size())
			return null;
		return tlvElements.get(index);
	}

	public WDDP_TLV_Element getTLVElement(int type)
	{
		for(WDDP_TLV_Element tlvElement : tlvElements)
		{
			if(tlvElement.getType() == type)
				return tlvElement;
		}
		return null;
	}

	/**
	 * Clears every element's data and length; the scan flags stay.
	 */
	public void resetTLVCollectionData()
	{
		for(WDDP_TLV_Element tlvElement : tlvElements)
		{
			tlvElement.setData(null);
			tlvElement.setLength(0);
		}
	}
}
