import java.awt.Frame;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

/**
 * Test helper: runs the device stand-in of stubs/ once for all tests, starts the program through
 * its own start and waits for scans to end.
 */
class DeviceLocatorRun
{
	private static boolean standInRunning;

	static synchronized WDDP_window start() throws Exception
	{
		if(!standInRunning)
		{
			Thread standIn = new Thread(new WDDP_DeviceStandIn("stubs/devices.txt"));
			standIn.setDaemon(true);
			standIn.start();
			standInRunning = true;
		}
		List<Frame> before = Arrays.asList(Frame.getFrames());
		WDDP_DeviceLocator.main(new String[0]);
		for(Frame frame : Frame.getFrames())
			if(frame instanceof WDDP_window && !before.contains(frame))
				return (WDDP_window) frame;
		throw new AssertionError("no main window");
	}

	/** Runs the action, which starts a scan, and waits until the scanner tells it is done and the table shows it. */
	static void scan(WDDP_window window, Runnable action) throws Exception
	{
		CountDownLatch done = new CountDownLatch(1);
		WDDP_ScannerEventListener listener = e -> done.countDown();
		window.scanner.addScannerListener(listener);
		action.run();
		boolean ended = done.await(20, TimeUnit.SECONDS);
		window.scanner.removeScannerListener(listener);
		if(!ended)
			throw new AssertionError("scan did not end");
		SwingUtilities.invokeAndWait(() -> {});
	}

	/** The showing window of that class, waiting for it to open. */
	static <T extends Window> T showing(Class<T> type) throws InterruptedException
	{
		for(int tries = 0; tries < 100; tries++)
		{
			for(Window window : Window.getWindows())
				if(type.isInstance(window) && window.isShowing())
					return type.cast(window);
			Thread.sleep(100);
		}
		throw new AssertionError(type.getName() + " did not open");
	}

	static WDDP_Item rowWithMAC(WDDP_window window, String mac)
	{
		WDDP_TableModel rows = (WDDP_TableModel) window.tResultTable.getModel();
		for(int row = 0; row < rows.getRowCount(); row++)
		{
			WDDP_Item item = (WDDP_Item) rows.getDataAt(row);
			if(mac.equals(item.getPropertyByType(WDDP_TLV.WDDP_TLV_MAC_ADDRESS).getValue()))
				return item;
		}
		return null;
	}
}
