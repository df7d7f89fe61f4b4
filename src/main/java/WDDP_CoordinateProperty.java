/**
 * Formats a value stored as the bytes "lat:long" plus one trailing character, so "12.5:34.1;"
 * becomes "Lat: 12.5, Long: 34.1" and any other field count gives ""; clone returns an empty
 * instance.
 */
public class WDDP_CoordinateProperty extends WDDP_StringProperty
{
	public WDDP_CoordinateProperty(int _property_id, String _propery_value)
	{
		super(_property_id, _propery_value);
	}

	public WDDP_CoordinateProperty()
	{
		super();
	}

	public String getValue()
	{
		String s = new String((byte[])PropertyValue);
		String[] location = s.split(":");
		if (location.length != 2)
			return "";
		s = "Lat: " + location[0] + ", Long: " + location[1].substring(0, location[1].length() - 1);
		return s;
	}

	public WDDP_CoordinateProperty clone()
	{
		return new WDDP_CoordinateProperty();
	}
}
