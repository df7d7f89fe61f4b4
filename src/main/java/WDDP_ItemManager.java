/*
 * Keeps discovered items in arrival order, overwriting an existing entry in place when
 * WDDP_Item.compareTo matches, so a matching item keeps its slot.
 */
import java.util.Enumeration;
import java.util.Vector;

public class WDDP_ItemManager
{
	Vector <WDDP_Item> DiscoveredItemCollection = new Vector<WDDP_Item>();
	
	/**
	 * Returns true when the item is appended, or false when the first matching entry at its index
	 * was overwritten.
	 */
	public boolean addItem(WDDP_Item item) 
	{
		WDDP_Item work_item;
	
		Enumeration<WDDP_Item>	items = DiscoveredItemCollection.elements();
		int index = 0;
		while (items.hasMoreElements()) {
			work_item = items.nextElement();
			if (work_item.compareTo(item)) {
				DiscoveredItemCollection.setElementAt(item, index);
				return false;
			}
			index++;
		}
		DiscoveredItemCollection.add(item);
		return true;
	}
	
	public Object getItem(int index) 
	{

		if(index >= DiscoveredItemCollection.size())
			return null;
		else
			return DiscoveredItemCollection.get(index);
	}
	
	public int getSize() 
	{

		return DiscoveredItemCollection.size();
	}
	
	public void clearItem(int index) 
	{

		if (index < DiscoveredItemCollection.size()  && DiscoveredItemCollection.size() != 0)
			DiscoveredItemCollection.removeElementAt(index);
	}
	
}
