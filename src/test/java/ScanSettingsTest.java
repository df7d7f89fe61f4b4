/*
 * GUI tests of the two settings windows, run against the two devices of stubs/devices.txt. One
 * unchecks Location in Scan Options and checks that it is missing from the next scan, then checks
 * it again and expects the value back. The other opens Preferences twice with the unicast reply
 * box checked and 3 requests: on Cancel nothing changes, and on OK the devices' printed answers
 * show 3 requests each, all asking for a unicast reply.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ScanSettingsTest
{
	private static final String GATEWAY_MAC = "00:1A:2B:3C:4D:01";

	private static AbstractButton button(WDDP_OptionsWindow options, String text)
	{
		for(Component component : options.getContentPane().getComponents())
			if(component instanceof AbstractButton && ((AbstractButton) component).getText().equals(text))
				return (AbstractButton) component;
		throw new AssertionError("no " + text);
	}

	private static void toggleScanOption(WDDP_window window, String description) throws InterruptedException
	{
		// The first item of the second menu opens Scan Options.
		window.MainMenu.getMenu(1).getItem(0).doClick();
		WDDP_OptionsWindow options = DeviceLocatorRun.showing(WDDP_OptionsWindow.class);
		// IP Address is shown but can't be unchecked, since every row is read by it.
		assertFalse(button(options, "IP Address").isEnabled());
		// Each click flips the element's scan flag, so the same call twice restores it.
		button(options, description).doClick();
		button(options, "OK").doClick();
	}

	@Test
	public void uncheckedPropertyIsLeftOutOfTheNextScanUntilCheckedAgain() throws Exception
	{
		WDDP_window window = DeviceLocatorRun.start();
		toggleScanOption(window, "Location");
		DeviceLocatorRun.scan(window, window.bStartScan::doClick);
		// The request carried no Location TLV and the device answers only the types asked for, so
		// the row has no such property.
		assertNull(DeviceLocatorRun.rowWithMAC(window, GATEWAY_MAC).getPropertyByType(WDDP_TLV.WDDP_TLV_LOCATION));

		toggleScanOption(window, "Location");
		DeviceLocatorRun.scan(window, window.bStartScan::doClick);
		assertEquals("Server room", DeviceLocatorRun.rowWithMAC(window, GATEWAY_MAC).getPropertyByType(WDDP_TLV.WDDP_TLV_LOCATION).getValue());
	}

	private static WDDP_PreferencesWindow openPreferences(WDDP_window window) throws InterruptedException
	{
		// invokeLater lets the test thread go on to wait for the window instead of waiting for the
		// click to finish.
		SwingUtilities.invokeLater(window.MainMenu.getMenu(1).getItem(1)::doClick);
		WDDP_PreferencesWindow preferences = DeviceLocatorRun.showing(WDDP_PreferencesWindow.class);
		preferences.unicastReply.setSelected(true);
		preferences.scanRequests.setText("3");
		return preferences;
	}

	@Test
	public void preferencesSetUnicastReplyAndRequestCountOnOKOnly() throws Exception
	{
		WDDP_window window = DeviceLocatorRun.start();
		WDDP_TLV_Element unicast = WDDP_TLV_Collection.getTLVCollection().getTLVElement(WDDP_TLV.WDDP_TLV_REQUEST_UNICAST_REPLY);
		// Cancel must leave both the unicast flag and the request count unchanged.
		SwingUtilities.invokeAndWait(openPreferences(window).cancelButton::doClick);
		assertFalse(unicast.getScanPresense());
		assertEquals(10, window.scanner.getScanRequests());

		PrintStream out = System.out;
		ByteArrayOutputStream standInOutput = new ByteArrayOutputStream();
		try
		{
			SwingUtilities.invokeAndWait(openPreferences(window).okButton::doClick);
			// Captured only around the scan: the devices run in this JVM and print one line per
			// answer to System.out.
			System.setOut(new PrintStream(standInOutput, true));
			DeviceLocatorRun.scan(window, window.bStartScan::doClick);
		}
		finally
		{
			System.setOut(out);
			// The collection is shared by every test in the JVM, so the flag is cleared again
			// whatever happens.
			unicast.setScanPresense(false);
		}
		// each of the two devices answered each of the 3 requests, and each asked for a unicast reply
		String[] answers = standInOutput.toString().split("\n");
		// 2 devices times 3 requests gives 6 answer lines.
		assertEquals(6, answers.length);
		for(String answer : answers)
			assertTrue(answer, answer.endsWith("unicast reply requested: yes"));
	}
}
