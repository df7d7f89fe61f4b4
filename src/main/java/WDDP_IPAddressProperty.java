/*
 * Holds an IP address as raw bytes: getValue renders it through InetAddress, and setValue parses
 * text back, leaving null when the name cannot be resolved.
 */
import java.net.InetAddress;
import java.net.UnknownHostException;

public class WDDP_IPAddressProperty extends WDDP_BytaArrayProperty
{


	public WDDP_IPAddressProperty(int _property_id, byte[] _propery_value)
	{
		super(_property_id, _propery_value);
	}

	public WDDP_IPAddressProperty()
	{
		super();
	}

	public String getValue()
	{
		InetAddress ia;

		try
		{
			// getByAddress accepts only 4- or 16-byte arrays; any other length gives "".
			ia = InetAddress.getByAddress((byte[])PropertyValue);
		}
		catch (UnknownHostException ex)
		{
			return "";
		}

		return ia.getHostAddress();
	}

	public void setValue(String value)
	{
		try	{
			// A host name rather than a literal address causes a name-service lookup.
			PropertyValue = InetAddress.getByName(value).getAddress();
		}
		catch (UnknownHostException e)	{
			PropertyValue = null;
		}
	}

	public WDDP_IPAddressProperty clone()
	{
		return new WDDP_IPAddressProperty();
	}
}
