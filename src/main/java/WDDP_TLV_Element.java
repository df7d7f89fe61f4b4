/**
 * One TLV entry: its type, length and data, and for the entries of WDDP_TLV_Collection also the
 * description, the scan flag, whether Scan Options shows and enables it, and the property type
 * that turns its data into text.
 */
public class WDDP_TLV_Element
{
	private int type;
	private int length;
	private byte[] data;
	private String description;
	private boolean scanPresense;
	private boolean visible;
	private boolean enabled;
	private WDDP_ItemProperty propertyType;

	public WDDP_TLV_Element()
	{
	}

	public WDDP_TLV_Element(int type, String description, boolean visible, boolean enabled,
	                        boolean scanPresense, WDDP_ItemProperty propertyType)
	{
		this.type = type;
		this.description = description;
		this.visible = visible;
		this.enabled = enabled;
		this.scanPresense = scanPresense;
		this.propertyType = propertyType;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public int getLength()
	{
		return length;
	}

	public void setLength(int length)
	{
		this.length = length;
	}

	public byte[] getData()
	{
		return data;
	}

	public void setData(byte[] data)
	{
		this.data = data;
	}

	public String getDescription()
	{
		return description;
	}

	public boolean getScanPresense()
	{
		return scanPresense;
	}

	public void setScanPresense(boolean scanPresense)
	{
		this.scanPresense = scanPresense;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public WDDP_ItemProperty getPropertyType()
	{
		return propertyType;
	}
}
