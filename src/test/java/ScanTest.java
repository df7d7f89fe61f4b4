/*
 * Runs one full scan against the two devices of stubs/devices.txt. It checks the row count, the
 * full progress bar, and the header and value of every column of the gateway's row, then checks
 * that a second scan leaves the same two rows and nine columns.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScanTest
{
	@Test
	public void scanListsEveryDeviceOnceWithItsValues() throws Exception
	{
		WDDP_window window = DeviceLocatorRun.start();
		DeviceLocatorRun.scan(window, window.bStartScan::doClick);

		WDDP_TableModel rows = (WDDP_TableModel) window.tResultTable.getModel();
		assertEquals(2, rows.getRowCount());
		// After the last request the progress bar has been moved to its maximum.
		assertEquals(window.pbScanProgress.getMaximum(), window.pbScanProgress.getValue());
		String[] expected = {"127.0.0.2", "255.0.0.0", "2.4.1", "1.92", "Gateway", "Gateway-01", "Server room",
		                     "00:1A:2B:3C:4D:01", "Lat: 59.3293, Long: 18.0686"};
		String[] headers = {"IP Address", "Subnet Mask", "Software Version", "RedBoot Version", "Device Role",
		                    "Device Name", "Location", "MAC Address", "Coordinates"};
		// Column 7 holds the MAC address, which picks the gateway's row whatever order the replies
		// came in.
		int row = rows.getValueAt(0, 7).equals(expected[7]) ? 0 : 1;
		for(int column = 0; column < expected.length; column++)
		{
			assertEquals(headers[column], rows.getColumnName(column));
			assertEquals(expected[column], rows.getValueAt(row, column));
		}

		// File > Scan gives the same rows again, not doubled ones
		DeviceLocatorRun.scan(window, window.MainMenu.getMenu(0).getItem(0)::doClick);
		assertEquals(2, rows.getRowCount());
		// Nine columns, one per property of the first item, as each device answered the nine
		// requested display types.
		assertEquals(9, rows.getColumnCount());
	}
}
