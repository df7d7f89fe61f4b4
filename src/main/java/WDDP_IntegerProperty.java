/**
 * Holds an Integer compared by numeric equality; setValue uses Integer.decode, so "0x1F", "#1F"
 * and "31" all give 31, "010" gives 8 as octal, and bad text throws NumberFormatException. clone
 * returns an empty instance.
 */
public class WDDP_IntegerProperty extends WDDP_ItemProperty
{
	public WDDP_IntegerProperty(int _property_id, int _propery_value)
	{
		super(_property_id, _propery_value);
	}

	public WDDP_IntegerProperty()
	{
		super();
	}

	public boolean compare(WDDP_ItemProperty new_property)
	{
		int i1 = (Integer)PropertyValue;
		int i2 = (Integer)new_property.PropertyValue;
		if(i1 == i2)
			return true;
		return false;
	}

	public String getValue()
	{
		return Integer.toString((Integer)PropertyValue);
	}

	public void setValue(String value)
	{
		PropertyValue = Integer.decode(value);
	}

	public WDDP_IntegerProperty clone()
	{
		return new WDDP_IntegerProperty();
	}

}
