/*
 * GUI tests that start the program, scan the two devices of stubs/devices.txt and act on the
 * result rows. One double-clicks a row and waits until the log file named by the RUNDLL32_LOG
 * environment variable records that row's IP address as an http URL. The other sets the sensor's
 * name through its right-click menu and the authentication dialog, then checks that the right
 * password changes the name in its row and a wrong one leaves it as it was.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class RowActionsTest
{
	/**
	 * Rows are found by MAC address, since their order follows the order in which replies arrive.
	 */
	private static final String SENSOR_MAC = "00:1A:2B:3C:4D:02";

	private static void click(JTable table, int row, int clickCount, int button) throws Exception
	{
		// Clicking 5 pixels inside the row's first cell makes rowAtPoint resolve to that row.
		Rectangle cell = table.getCellRect(row, 0, true);
		// Dispatched on the event thread and waited for, so the mouse adapter has handled the
		// click when this returns.
		SwingUtilities.invokeAndWait(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED,
			System.currentTimeMillis(), 0, cell.x + 5, cell.y + 5, clickCount, false, button)));
	}

	@Test
	public void doubleClickOpensTheRowsWebPage() throws Exception
	{
		WDDP_window window = DeviceLocatorRun.start();
		DeviceLocatorRun.scan(window, window.bStartScan::doClick);
		Path log = Paths.get(System.getenv("RUNDLL32_LOG"));
		// Deleted first, so the later check sees only what this double-click wrote.
		Files.deleteIfExists(log);

		window.tResultTable.setRowSelectionInterval(1, 1);
		click(window.tResultTable, 1, 2, MouseEvent.BUTTON1);
		String url = "http://" + window.tResultTable.getValueAt(1, 0);
		// Polls up to 50 times at 100 ms, five seconds in all, until the log holds the URL.
		for(int tries = 0; tries < 50 && !(Files.exists(log) && Files.readString(log).contains(url)); tries++)
			Thread.sleep(100);
		assertEquals("rundll32 stand-in: open " + url + "\n", Files.readString(log));
	}

	/** Right-click on the sensor's row, Device Name, then the dialog's fields and Apply. */
	private static void setSensorName(WDDP_window window, String password, String name) throws Exception
	{
		WDDP_TableModel rows = (WDDP_TableModel) window.tResultTable.getModel();
		// Compares object identity to find which of the two rows holds the sensor.
		int row = rows.getDataAt(0) == DeviceLocatorRun.rowWithMAC(window, SENSOR_MAC) ? 0 : 1;
		click(window.tResultTable, row, 1, MouseEvent.BUTTON3);
		assertEquals(row, window.tResultTable.getSelectedRow());
		// After the right-click, the first element of the selected path is the popup menu the
		// adapter showed.
		for(MenuElement item : MenuSelectionManager.defaultManager().getSelectedPath()[0].getSubElements())
			if(((JMenuItem) item).getText().equals("Device Name"))
				SwingUtilities.invokeLater(((JMenuItem) item)::doClick);

		WDDP_AuthenticationWindow dialog = DeviceLocatorRun.showing(WDDP_AuthenticationWindow.class);
		SwingUtilities.invokeAndWait(() -> {
			dialog.txtUsername.setText("admin");
			dialog.txtPassword.setText(password);
			dialog.property.setText(name);
			// setText moves no focus, so the field's focus listeners are called here by hand.
			for(FocusListener listener : dialog.property.getFocusListeners())
				listener.focusLost(new FocusEvent(dialog.property, FocusEvent.FOCUS_LOST));
		});
		// Apply starts a new scan, so the test waits until it ends.
		DeviceLocatorRun.scan(window, () -> SwingUtilities.invokeLater(dialog.authSubmit::doClick));
		assertTrue(dialog.authSubmit.isEnabled() && dialog.authClose.isEnabled());
		SwingUtilities.invokeAndWait(dialog.authClose::doClick);
		// After the rescan there must still be exactly the two devices, none dropped or doubled.
		assertEquals(2, rows.getRowCount());
	}

	@Test
	public void nameSetWithTheRightPasswordShowsInItsRowAndAWrongOneChangesNothing() throws Exception
	{
		WDDP_window window = DeviceLocatorRun.start();
		DeviceLocatorRun.scan(window, window.bStartScan::doClick);

		// The right password for the sensor's admin account, so the new name is applied and shown
		// after the rescan.
		setSensorName(window, "secret2", "Lab-Sensor");
		assertEquals("Lab-Sensor", DeviceLocatorRun.rowWithMAC(window, SENSOR_MAC).getPropertyByType(WDDP_TLV.WDDP_TLV_DEVICE_NAME).getValue());

		// A wrong password: the name in the sensor's row must stay as it was.
		setSensorName(window, "wrong", "Hacked");
		assertEquals("Lab-Sensor", DeviceLocatorRun.rowWithMAC(window, SENSOR_MAC).getPropertyByType(WDDP_TLV.WDDP_TLV_DEVICE_NAME).getValue());
	}
}
