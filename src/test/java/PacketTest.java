import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class PacketTest
{
	private static ByteArrayInputStream packet(int header, int version, int type, int tlvType, int tlvLength, byte[] data)
	{
		WDDP_Packet_Factory factory = new WDDP_Packet_Factory();
		factory.setWDDPPacketType(header);
		factory.setWDDPPacketType(version);
		factory.setWDDPPacketType(type);
		factory.appendWDDPPacket(tlvType, tlvLength, data);
		return new ByteArrayInputStream(factory.getBuffer().toByteArray());
	}

	@Test
	public void headerVersionAndTypeAreChecked()
	{
		WDDP_Packet_Factory factory = new WDDP_Packet_Factory();
		factory.setWDDPPacketHeader();
		factory.setWDDPPacketType(WDDP_Packet_Factory.WDDP_PKT_TYPE_REPLY);
		ByteArrayInputStream reply = new ByteArrayInputStream(factory.getBuffer().toByteArray());
		assertTrue(factory.verifyWDDPHeader(reply));
		assertEquals(WDDP_Packet_Factory.WDDP_PKT_TYPE_REPLY, factory.getWDDPPacketType(reply));

		assertFalse(factory.verifyWDDPHeader(packet(0xD55D, WDDP_Packet_Factory.WDDP_VERSION, 0, 1, 0, null)));
		assertFalse(factory.verifyWDDPHeader(packet(WDDP_Packet_Factory.WDDP_HEADER, 2, 0, 1, 0, null)));
		assertFalse(factory.verifyWDDPHeader(new ByteArrayInputStream(new byte[] {0, 0, 0x5D})));
	}

	@Test
	public void tlvDataIsReadOnlyBelow512Bytes()
	{
		WDDP_Packet_Factory factory = new WDDP_Packet_Factory();
		byte[] name = "Gateway-01".getBytes();
		ByteArrayInputStream bis = packet(WDDP_Packet_Factory.WDDP_HEADER, WDDP_Packet_Factory.WDDP_VERSION,
		                                  WDDP_Packet_Factory.WDDP_PKT_TYPE_REPLY, WDDP_TLV.WDDP_TLV_DEVICE_NAME, name.length, name);
		assertTrue(factory.verifyWDDPHeader(bis));
		factory.getWDDPPacketType(bis);
		WDDP_TLV_Element tlv = factory.extractTLVData(bis);
		assertEquals(WDDP_TLV.WDDP_TLV_DEVICE_NAME, tlv.getType());
		assertArrayEquals(name, tlv.getData());

		assertEquals(511, factory.extractTLVData(packet(6, 511, new byte[511])).getData().length);
		assertNull(factory.extractTLVData(packet(6, 512, new byte[512])).getData());
		assertNull(factory.extractTLVData(packet(6, -1, null)).getData());
	}

	private static ByteArrayInputStream packet(int tlvType, int tlvLength, byte[] data)
	{
		return new ByteArrayInputStream(new WDDP_TLV_Factory().getTLVBuffer(tlvType, tlvLength, data));
	}
}
