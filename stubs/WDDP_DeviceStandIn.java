/*
 * Device stand-in, not part of Device Locator: the WDDP devices are hardware that this machine
 * lacks, so this small UDP program simulates them on 127.0.0.1 at WDDP_scanner.WDDP_PORT.
 * It reads its devices from a text file, one a line (lines starting with # are skipped):
 *   IP address|subnet mask|software version|RedBoot version|role|name|location|MAC|coordinates|username|password
 * For each request packet every device answers the sender with a reply holding one TLV per
 * requested type with its current value. A request whose MAC TLV carries data is answered only
 * by that device; one with the credentials TLV only when they match the device's username and
 * password, and then the values that the request carries are applied before the reply.
 * Start it with the project's classes on its classpath:
 *   java -cp target/classes stubs/WDDP_DeviceStandIn.java stubs/devices.txt
 */
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

public class WDDP_DeviceStandIn implements Runnable
{
	static class Device
	{
		HashMap<Integer, byte[]> values = new HashMap<Integer, byte[]>();
		String credentials;
	}

	private DatagramSocket socket;
	private Vector<Device> devices = new Vector<Device>();

	public WDDP_DeviceStandIn(String deviceFile) throws IOException
	{
		for(String line : Files.readAllLines(Paths.get(deviceFile)))
		{
			if(line.isBlank() || line.startsWith("#"))
				continue;
			String[] fields = line.split("\\|");
			Device device = new Device();
			// fields 0 to 8 hold the values of TLV types 1 to 9, in the form their properties read
			for(int type = WDDP_TLV.WDDP_TLV_IP_ADDRESS; type <= WDDP_TLV.WDDP_TLV_DEVICE_COORDINATES; type++)
			{
				WDDP_ItemProperty property = WDDP_TLV_Collection.getTLVCollection().getTLVElement(type).getPropertyType().clone();
				property.setValue(fields[type - 1]);
				device.values.put(type, property.getBytes());
			}
			device.credentials = fields[9] + ":" + fields[10];
			devices.add(device);
		}
		socket = new DatagramSocket(WDDP_scanner.WDDP_PORT, InetAddress.getByName("127.0.0.1"));
		System.out.println("Device stand-in: " + devices.size() + " devices on 127.0.0.1:" + WDDP_scanner.WDDP_PORT);
	}

	public void run()
	{
		byte[] buffer = new byte[4096];
		while(true)
		{
			DatagramPacket request = new DatagramPacket(buffer, buffer.length);
			try {
				socket.receive(request);
				WDDP_Packet_Factory factory = new WDDP_Packet_Factory();
				ByteArrayInputStream bis = new ByteArrayInputStream(request.getData(), 0, request.getLength());
				if(!factory.verifyWDDPHeader(bis) || factory.getWDDPPacketType(bis) != WDDP_Packet_Factory.WDDP_PKT_TYPE_REQUEST)
					continue;
				Vector<WDDP_TLV_Element> tlvs = new Vector<WDDP_TLV_Element>();
				while(bis.available() > 0)
				{
					WDDP_TLV_Element tlv = factory.extractTLVData(bis);
					if(tlv.getData() == null)
						break;
					tlvs.add(tlv);
				}
				for(Device device : devices)
					answer(device, tlvs, request);
			}
			catch (IOException ex) {
				System.out.println(ex.toString());
				return;
			}
		}
	}

	private void answer(Device device, Vector<WDDP_TLV_Element> tlvs, DatagramPacket request) throws IOException
	{
		boolean unicast = false;
		boolean authenticated = false;
		for(WDDP_TLV_Element tlv : tlvs)
		{
			if(tlv.getType() == WDDP_TLV.WDDP_TLV_MAC_ADDRESS && tlv.getLength() > 0
			   && !Arrays.equals(tlv.getData(), device.values.get(WDDP_TLV.WDDP_TLV_MAC_ADDRESS)))
				return;
			if(tlv.getType() == WDDP_TLV.WDDP_TLV_CREDENTIALS)
			{
				byte[] credentials = tlv.getData().clone();
				WDDP_utils.encryptString(credentials);
				if(!new String(credentials).equals(device.credentials))
					return;
				authenticated = true;
			}
			unicast |= tlv.getType() == WDDP_TLV.WDDP_TLV_REQUEST_UNICAST_REPLY;
		}

		WDDP_Packet_Factory factory = new WDDP_Packet_Factory();
		factory.setWDDPPacketHeader();
		factory.setWDDPPacketType(WDDP_Packet_Factory.WDDP_PKT_TYPE_REPLY);
		for(WDDP_TLV_Element tlv : tlvs)
		{
			if(!device.values.containsKey(tlv.getType()))
				continue;
			if(authenticated && tlv.getLength() > 0 && tlv.getType() != WDDP_TLV.WDDP_TLV_MAC_ADDRESS)
				device.values.put(tlv.getType(), tlv.getData());
			byte[] value = device.values.get(tlv.getType());
			factory.appendWDDPPacket(tlv.getType(), value.length, value);
		}
		byte[] reply = factory.getBuffer().toByteArray();
		socket.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
		System.out.println(new String(device.values.get(WDDP_TLV.WDDP_TLV_DEVICE_NAME)) + " answers " + request.getSocketAddress()
		                   + (authenticated ? " with its new values" : "") + ", unicast reply requested: " + (unicast ? "yes" : "no"));
	}

	public static void main(String[] args) throws IOException
	{
		new WDDP_DeviceStandIn(args[0]).run();
	}
}
