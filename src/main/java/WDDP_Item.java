/*
 * A discovered item: an address plus an ordered list of properties, looked up by position or by
 * property ID. Two items count as the same only when their property counts match and their
 * MAC-address properties compare equal; the address plays no part. WDDP_ItemManager uses this test
 * to choose between replacing an entry and appending one.
 */
import java.net.InetAddress;
import java.util.Enumeration;
import java.util.Vector;

public class WDDP_Item
{
	private Vector<WDDP_ItemProperty> ItemProperties = new Vector<WDDP_ItemProperty>();
	private InetAddress ItemAddress;

	public WDDP_Item(InetAddress item_address)
	{
		ItemAddress = item_address;
	}

	public WDDP_Item(WDDP_ItemProperty item_property,
					 InetAddress item_address)
	{
		ItemProperties.add(item_property);
		ItemAddress = item_address;
	}
	
	public void addProperty(WDDP_ItemProperty item_property) 
	{

		ItemProperties.add(item_property);
	}

	public void addPropertyAt(WDDP_ItemProperty item_property, int index) 
	{

		ItemProperties.add(index, item_property);
	}
	
	public WDDP_ItemProperty getProperty(int index) 
	{
		// Only the upper bound is checked, so a negative index still reaches Vector.get and throws
		// ArrayIndexOutOfBoundsException.
		if(index >= ItemProperties.size())
			return null;
		else
			return ItemProperties.get(index);
	}
	
	public WDDP_ItemProperty getPropertyByType(int itemPropertyType)
	{
		// Returns the first property with a matching ID; later properties with the same ID are
		// never reached.
		Enumeration<WDDP_ItemProperty> e = this.getPropertiesEnumerator();
		WDDP_ItemProperty tmp_prop;
		while(e.hasMoreElements())
		{
			tmp_prop = e.nextElement();
			if(tmp_prop.getID() == itemPropertyType)
				return tmp_prop;
		}
		return null;
	}
	
	public InetAddress getAddress()
	{
		return ItemAddress;
	}
	
	//
	//	Compare two Item entries by their properties:
	//
	
	public boolean compareTo(WDDP_Item new_item)
	{
		WDDP_ItemProperty prop1, prop2;

		// Equal MAC addresses with five properties on one side and four on the other still give
		// false.
		if(ItemProperties.size() != new_item.getPropertiesNumber())
			return false;
		prop1 = this.getPropertyByType(WDDP_TLV.WDDP_TLV_MAC_ADDRESS);
		prop2 = new_item.getPropertyByType(WDDP_TLV.WDDP_TLV_MAC_ADDRESS);
		// An item without a MAC property never matches, not even another item that also lacks one.
		if(prop1 == null || prop2 == null)
			return false;
		if(!prop1.compare(prop2))
			return false;
		return true;
	}

	public Enumeration<WDDP_ItemProperty> getPropertiesEnumerator()
	{
		return ItemProperties.elements();
	}
	
	public int getPropertiesNumber()
	{
		return ItemProperties.size();
	}
}
