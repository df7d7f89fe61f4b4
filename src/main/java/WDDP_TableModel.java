import javax.swing.table.AbstractTableModel;

/**
 * Table model of the result table: one row per item of the item manager and one column per
 * property of the first item, headed by its element's description.
 */
public class WDDP_TableModel extends AbstractTableModel
{
	private WDDP_ItemManager itemManager;

	public WDDP_TableModel(WDDP_ItemManager itemManager)
	{
		this.itemManager = itemManager;
	}

	public int getRowCount()
	{
		return itemManager.getSize();
	}

	public int getColumnCount()
	{
		WDDP_Item item = (WDDP_Item) getDataAt(0);
		return item == null ? 0 : item.getPropertiesNumber();
	}

	public String getColumnName(int column)
	{
		WDDP_Item item = (WDDP_Item) getDataAt(0);
		WDDP_ItemProperty property = item == null ? null : item.getProperty(column);
		if(property == null)
			return "";
		return WDDP_TLV_Collection.getTLVCollection().getTLVElement(property.getID()).getDescription();
	}

	public Object getValueAt(int row, int column)
	{
		WDDP_Item item = (WDDP_Item) getDataAt(row);
		WDDP_ItemProperty property = item == null ? null : item.getProperty(column);
		return property == null ? null : property.getValue();
	}

	public Object getDataAt(int row)
	{
		return itemManager.getItem(row);
	}
}
