/*
 * Handles mouse clicks on the main window's result table. A left double-click goes to the window's
 * ResultTable_dblClickActionPerformed, and a right-click on a row selects that row and shows a
 * popup menu. The constructor builds the menu once, with one item for each of three shared
 * elements, labelled with the element's description and wired to a
 * PopupMenuPropertySet_ActionAdapter.
 */
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

//
//	ResultTable_MouseAdapter adapter:
//

class ResultTable_MouseAdapter extends MouseAdapter
{
	/**
	 * The window whose result table is read and whose double-click handler is called.
	 */
	private WDDP_window adaptee;
	/**
	 * Built once and shown again on every right-click.
	 */
	private JPopupMenu propertySetMenu = new JPopupMenu();

	/**
	 * Builds the row menu: IP address with subnet mask, device name and location.
	 */
	ResultTable_MouseAdapter(WDDP_window adaptee)
	{
		this.adaptee = adaptee;
		WDDP_TLV_Collection tlvCollection = WDDP_TLV_Collection.getTLVCollection();
		WDDP_TLV_Element ip = tlvCollection.getTLVElement(WDDP_TLV.WDDP_TLV_IP_ADDRESS);
		WDDP_TLV_Element name = tlvCollection.getTLVElement(WDDP_TLV.WDDP_TLV_DEVICE_NAME);
		WDDP_TLV_Element location = tlvCollection.getTLVElement(WDDP_TLV.WDDP_TLV_LOCATION);
		// Only the IP address item is given a second element, the subnet mask; the other two items
		// get just their own element.
		addMenuItem(ip, new PopupMenuPropertySet_ActionAdapter(adaptee, ip, tlvCollection.getTLVElement(WDDP_TLV.WDDP_TLV_SUBNET_MASK)));
		addMenuItem(name, new PopupMenuPropertySet_ActionAdapter(adaptee, name));
		addMenuItem(location, new PopupMenuPropertySet_ActionAdapter(adaptee, location));
	}

	private void addMenuItem(WDDP_TLV_Element tlvElement, ActionListener listener)
	{
		JMenuItem menuItem = new JMenuItem(tlvElement.getDescription());
		menuItem.addActionListener(listener);
		propertySetMenu.add(menuItem);
	}

	/**
	 * A double-click opens the device's web page; a right-click selects the row and shows the menu.
	 */
	public void mouseClicked(MouseEvent e)
	{
		JTable table = adaptee.tResultTable;
		// rowAtPoint gives -1 when the click lands below the last row or the table is empty; only
		// the right-click branch checks for it.
		int row = table.rowAtPoint(e.getPoint());
		if(SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2)
			adaptee.ResultTable_dblClickActionPerformed(e);
		else if(SwingUtilities.isRightMouseButton(e) && row != -1)
		{
			// The row under the pointer is selected before the menu opens, so the selected row is
			// the one clicked, which RowActionsTest asserts.
			table.setRowSelectionInterval(row, row);
			propertySetMenu.show(table, e.getX(), e.getY());
		}
	}
}
