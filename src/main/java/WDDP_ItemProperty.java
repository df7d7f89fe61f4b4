/**
 * Base of typed item properties: an integer ID plus a value held as Object. Subclasses decide how
 * the value compares, prints and parses text. setValue(Object) stores any value unchecked, and
 * getBytes assumes a byte array.
 */
public abstract class WDDP_ItemProperty
{
	protected int PropertyID;
	protected Object PropertyValue;

	public WDDP_ItemProperty(int _property_id, Object _propery_value)
	{
		PropertyID = _property_id;
		PropertyValue = _propery_value;
	}

	public WDDP_ItemProperty()
	{
		PropertyID = 0;
		PropertyValue = null;
	}

	public int getID()
	{
		return PropertyID;
	}

	public void setID(int PropertyID)
	{
		this.PropertyID = PropertyID;
	}

	public void setValue(Object PropertyValue)
	{
		this.PropertyValue = PropertyValue;
	}
	
	public byte[] getBytes()
	{
		return (byte[])PropertyValue;
	}

	public abstract boolean compare(WDDP_ItemProperty new_property);

	public abstract Object getValue();
	public abstract void setValue(String value);
	public abstract WDDP_ItemProperty clone();
}
