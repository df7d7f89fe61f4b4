/**
 * String-valued property stored as bytes in the inherited PropertyValue. Values are encoded and
 * decoded with the platform default charset, and compare matches two properties by their decoded
 * text.
 */
public class WDDP_StringProperty extends WDDP_ItemProperty
{
	public WDDP_StringProperty(int _property_id, String _propery_value)
	{
		super(_property_id,_propery_value);
	}
	
	public WDDP_StringProperty()
	{
		super();		
	}
	
	public boolean compare(WDDP_ItemProperty new_property)
	{
		String s1 = new String((byte[])this.PropertyValue);
		String s2 = new String((byte[])new_property.PropertyValue);
		
		return s1.equals(s2);
	}
	
	public String getValue()
	{		
		return new String((byte[])this.PropertyValue);
	}
	
	public void setValue(String value)
	{
		this.PropertyValue = value.getBytes();		
	}
	
	public WDDP_StringProperty clone()
	{
		return new WDDP_StringProperty();
	}
}
