/*
 * Unit tests of packet encoding that need no network. The first writes a reply header with
 * WDDP_Packet_Factory, reads it back and checks that three hand-built headers are rejected. The
 * second encodes a device-name TLV with WDDP_TLV_Factory and decodes it with extractTLVData,
 * checking the data length limit.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.junit.Test;

public class PacketTest
{
	@Test
	public void headerVersionAndTypeAreChecked()
	{
		WDDP_Packet_Factory factory = new WDDP_Packet_Factory();
		factory.setWDDPPacketHeader();
		factory.setWDDPPacketType(WDDP_Packet_Factory.WDDP_PKT_TYPE_REPLY);
		ByteArrayInputStream reply = new ByteArrayInputStream(factory.getBuffer().toByteArray());
		assertTrue(factory.verifyWDDPHeader(reply));
		assertEquals(WDDP_Packet_Factory.WDDP_PKT_TYPE_REPLY, factory.getWDDPPacketType(reply));

		assertFalse(factory.verifyWDDPHeader(new ByteArrayInputStream(new byte[] {0, 0, (byte) 0xD5, 0x5D, 0, 0, 0, 1})));
		assertFalse(factory.verifyWDDPHeader(new ByteArrayInputStream(new byte[] {0, 0, 0x5D, (byte) 0xD5, 0, 0, 0, 2})));
		// Only three bytes long, so the header cannot even be read in full.
		assertFalse(factory.verifyWDDPHeader(new ByteArrayInputStream(new byte[] {0, 0, 0x5D})));
	}

	private static WDDP_TLV_Element tlv(int tlvLength, byte[] data)
	{
		// The length is passed apart from the data, so a length the data doesn't match can also be
		// tested.
		byte[] buffer = new WDDP_TLV_Factory().getTLVBuffer(WDDP_TLV.WDDP_TLV_DEVICE_NAME, tlvLength, data);
		return new WDDP_Packet_Factory().extractTLVData(new ByteArrayInputStream(buffer));
	}

	@Test
	public void tlvDataIsReadOnlyBelow512Bytes()
	{
		byte[] name = "Gateway-01".getBytes();
		WDDP_TLV_Element tlv = tlv(name.length, name);
		assertEquals(WDDP_TLV.WDDP_TLV_DEVICE_NAME, tlv.getType());
		assertArrayEquals(name, tlv.getData());

		assertEquals(511, tlv(511, new byte[511]).getData().length);
		// 511 data bytes are read back, but a declared length of 512 gives null data.
		assertNull(tlv(512, new byte[512]).getData());
		// With null data getTLVBuffer writes only type and length, and a negative length also
		// gives null data.
		assertNull(tlv(-1, null).getData());
	}
}
