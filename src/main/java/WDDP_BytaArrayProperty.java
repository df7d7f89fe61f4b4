/*
 * Base for properties whose value is a byte array, comparing two values element by element.
 */
import java.util.Arrays;

public abstract class WDDP_BytaArrayProperty extends WDDP_ItemProperty {

	public WDDP_BytaArrayProperty(int _property_id, Object _propery_value)
	{
		super(_property_id,_propery_value);
	}

	public WDDP_BytaArrayProperty()
	{
		super();
	}

	public boolean compare(WDDP_ItemProperty new_property)
	{
		if (Arrays.equals((byte[])PropertyValue, (byte[])new_property.PropertyValue))
			return true;
		return false;
	}
}
