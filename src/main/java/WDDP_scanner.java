/*
 * Runs a background thread that sleeps on syncObject, and each notification it receives starts one
 * scan. After the scan every registered listener gets a WDDP_ScannerEvent, even when the scan
 * ended with an IOException. A scan can first empty the item manager. It then sends scanRequests
 * request packets, each listing the types whose scan flag is set in the shared
 * WDDP_TLV_Collection, and reads replies for a while after each send. The constructor puts the
 * table model over the item manager on the window's result table, and the progress bar moves one
 * step per request.
 */
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Scanner engine: each time its sync object is notified it sends the request packets, collects
 * the replies as items of its WDDP_ItemManager and then tells its listeners.
 * Requests go to the broadcast address unless the system property wddp.host names another.
 */
public class WDDP_scanner extends Thread
{
	public static final int WDDP_PORT = 5995;

	// how long replies are read after each request, in milliseconds
	private static final int REPLY_WAIT = 200;

	private WDDP_window window;
	private DatagramSocket socket;
	private Object syncObject = new Object();
	/**
	 * When true, which is the default, every scan starts with an empty item manager.
	 */
	private boolean clearResult = true;
	/**
	 * Ten requests unless setScanRequests changes it; ScanSettingsTest expects 10 before the
	 * preferences are applied.
	 */
	private int scanRequests = 10;
	private WDDP_ItemManager itemManager = new WDDP_ItemManager();
	private WDDP_TableModel tableModel = new WDDP_TableModel(itemManager);
	private Vector<WDDP_ScannerEventListener> listeners = new Vector<WDDP_ScannerEventListener>();

	public WDDP_scanner(WDDP_window window, DatagramSocket socket)
	{
		this.window = window;
		this.socket = socket;
		window.tResultTable.setModel(tableModel);
	}

	public Object getSyncObject()
	{
		return syncObject;
	}

	public void setClearResult(boolean clearResult)
	{
		this.clearResult = clearResult;
	}

	public int getScanRequests()
	{
		return scanRequests;
	}

	public void setScanRequests(int scanRequests)
	{
		this.scanRequests = scanRequests;
	}

	public void addScannerListener(WDDP_ScannerEventListener listener)
	{
		listeners.add(listener);
	}

	public void removeScannerListener(WDDP_ScannerEventListener listener)
	{
		listeners.remove(listener);
	}

	public void run()
	{
		while(true)
		{
			// A notifier must hold syncObject's monitor, and a notify is not queued: only one that
			// arrives while this thread is waiting starts a scan.
			synchronized(syncObject)
			{
				try {
					syncObject.wait();
				}
				catch (InterruptedException e) {
					// Interrupting the thread ends it.
					return;
				}
			}
			try {
				scan();
			}
			catch (IOException ex) {
				System.out.println(ex.toString());
			}
			// Iterating over a copy lets a listener remove itself, as DeviceLocatorRun.scan does,
			// without disturbing the loop.
			for(WDDP_ScannerEventListener listener : new Vector<WDDP_ScannerEventListener>(listeners))
				listener.scannerEventReceived(new WDDP_ScannerEvent(this));
		}
	}

	private void scan() throws IOException
	{
		InetAddress destination = InetAddress.getByName(System.getProperty("wddp.host", "255.255.255.255"));
		// Read once, so a change made during a scan takes effect at the next scan.
		int requests = scanRequests;
		if(clearResult)
		{
			while(itemManager.getSize() > 0)
				itemManager.clearItem(0);
		}
		window.pbScanProgress.setMaximum(requests);
		window.pbScanProgress.setValue(0);
		// The structure change runs on the event thread, where the model re-reads its column count
		// from whatever item is now first.
		SwingUtilities.invokeLater(tableModel::fireTableStructureChanged);

		for(int i = 0; i < requests; i++)
		{
			byte[] request = getRequestPacket();
			socket.send(new DatagramPacket(request, request.length, destination, WDDP_PORT));
			// Each request gets its own 200 ms reply window, so ten requests keep a scan busy for
			// at least about two seconds.
			readReplies();
			window.pbScanProgress.setValue(i + 1);
			SwingUtilities.invokeLater(tableModel::fireTableStructureChanged);
		}
	}

	// one TLV for every element whose scan flag is set
	private byte[] getRequestPacket()
	{
		WDDP_Packet_Factory factory = new WDDP_Packet_Factory();
		WDDP_TLV_Collection tlvCollection = WDDP_TLV_Collection.getTLVCollection();
		factory.setWDDPPacketHeader();
		factory.setWDDPPacketType(WDDP_Packet_Factory.WDDP_PKT_TYPE_REQUEST);
		WDDP_TLV_Element tlvElement;
		// getTLVElementAt returns null past the last index, which ends the loop.
		for(int i = 0; (tlvElement = tlvCollection.getTLVElementAt(i)) != null; i++)
		{
			if(tlvElement.getScanPresense())
				factory.appendWDDPPacket(tlvElement);
		}
		return factory.getBuffer().toByteArray();
	}

	private void readReplies() throws IOException
	{
		long deadline = System.currentTimeMillis() + REPLY_WAIT;
		// One buffer serves every receive, and getItem reads only reply.getLength() bytes of it.
		byte[] buffer = new byte[4096];
		long left;
		while((left = deadline - System.currentTimeMillis()) > 0)
		{
			DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
			// The timeout is the time left before the deadline, always at least 1 here, so a
			// receive never blocks past the window; a timeout of 0 would block without limit.
			socket.setSoTimeout((int)left);
			try {
				socket.receive(reply);
			}
			catch (SocketTimeoutException e) {
				return;
			}
			WDDP_Item item = getItem(reply);
			if(item != null)
				itemManager.addItem(item);
		}
	}

	// a valid reply becomes an item with one property per TLV; anything else gives null
	private WDDP_Item getItem(DatagramPacket reply)
	{
		WDDP_Packet_Factory factory = new WDDP_Packet_Factory();
		ByteArrayInputStream bis = new ByteArrayInputStream(reply.getData(), 0, reply.getLength());
		// A packet with a bad header or any type other than reply, such as a request, gives no
		// row.
		if(!factory.verifyWDDPHeader(bis) || factory.getWDDPPacketType(bis) != WDDP_Packet_Factory.WDDP_PKT_TYPE_REPLY)
			return null;

		WDDP_Item item = new WDDP_Item(reply.getAddress());
		while(bis.available() > 0)
		{
			WDDP_TLV_Element tlv = factory.extractTLVData(bis);
			if(tlv.getData() == null)
				break; // its data stays unread, so nothing after it can be read
			WDDP_TLV_Element tlvElement = WDDP_TLV_Collection.getTLVCollection().getTLVElement(tlv.getType());
			// A type unknown to the collection is skipped; the loop goes on with the next TLV.
			if(tlvElement == null)
				continue;
			// The element's property is a template: cloning gives each item its own object. The ID
			// set here is what WDDP_TableModel.getColumnName uses to find the column's
			// description.
			WDDP_ItemProperty property = tlvElement.getPropertyType().clone();
			property.setID(tlv.getType());
			property.setValue(tlv.getData());
			item.addProperty(property);
		}
		return item;
	}
}
