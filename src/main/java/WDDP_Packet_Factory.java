/*
 * Builds and parses packets in a byte stream. Each writer appends to one shared
 * ByteArrayOutputStream, so the call order sets the layout: header, then packet type, then any
 * number of TLV blocks built by WDDP_TLV_Factory. Reading runs the same order on a
 * ByteArrayInputStream: verifyWDDPHeader, getWDDPPacketType, then extractTLVData once per TLV,
 * each reading from the stream's current position. IOExceptions are printed and not rethrown.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class WDDP_Packet_Factory
{
    public static final int WDDP_HEADER = 0x5DD5;
    public static final int WDDP_VERSION = 0x01;

    /**
     * Upper bound on the TLV data length that extractTLVData accepts, so valid lengths run from 0
     * to 511.
     */
    public static final int WDDP_MAX_PKT_SIZE = 512;

    /**
     * As hex literals both are negative ints; writeInt emits their four bytes unchanged.
     */
    public static final int WDDP_PKT_TYPE_REQUEST = 0xD0D0D0D0;
    public static final int WDDP_PKT_TYPE_REPLY = 0xDEDEDEDE;

    /**
     * setBuffer redirects all later writes, and resetBuffer empties the buffer so a new packet can
     * be built.
     */
    private ByteArrayOutputStream packet_buffer;

    public WDDP_Packet_Factory(ByteArrayOutputStream _buffer)
    {
        packet_buffer = _buffer;
    }

    public WDDP_Packet_Factory()
    {
        packet_buffer = new ByteArrayOutputStream();
    }

    public void setBuffer(ByteArrayOutputStream _buffer)
    {
        packet_buffer = _buffer;
    }

    public ByteArrayOutputStream getBuffer()
    {
        return packet_buffer;
    }

    public void resetBuffer()
    {
        packet_buffer.reset();
    }

    public void setWDDPPacketHeader()
    {
        DataOutputStream dos = new DataOutputStream(packet_buffer);

        try
        {
            // Write Header
            dos.writeInt(WDDP_HEADER);
            // Write Version
            dos.writeInt(WDDP_VERSION);

            dos.flush();

        }
        catch (IOException ex)
        {
            System.out.print("IO error: " + ex.toString());
        }
    }

    public void setWDDPPacketType(int packet_type)
    {
        DataOutputStream dos = new DataOutputStream(packet_buffer);

        try
        {
            // Write Type
            dos.writeInt(packet_type);

            dos.flush();

        }
        catch (IOException ex)
        {
            System.out.print("IO error: " + ex.toString());
        }
    }

    public void appendWDDPPacket(int tlv_type, int tlv_len,byte[] tlv_data)
    {
        WDDP_TLV_Factory tlv_factory = new WDDP_TLV_Factory();
        DataOutputStream dos = new DataOutputStream(packet_buffer);
        byte[] tlv_buf = tlv_factory.getTLVBuffer(tlv_type,tlv_len,tlv_data);

        try	{
            dos.write(tlv_buf);
            dos.flush();
        }
        catch (IOException ex)	{
            System.out.print("IO error: " + ex.toString());
        }
    }

    public void appendWDDPPacket(WDDP_TLV_Element tlv_element)
    {
        WDDP_TLV_Factory tlv_factory = new WDDP_TLV_Factory();
        DataOutputStream dos = new DataOutputStream(packet_buffer);
        // The length comes from the element as stored, not from its data array, so the setters
        // must keep the two in step, as TextFieldSet_FocusAdapter and the Apply handler do.
        byte[] tlv_buf = tlv_factory.getTLVBuffer(tlv_element.getType(), tlv_element.getLength(), tlv_element.getData());

        try	{
            dos.write(tlv_buf);
            dos.flush();
        }
        catch (IOException ex)	{
            System.out.print("IO error: " + ex.toString());
        }
    }

    public boolean verifyWDDPHeader(ByteArrayInputStream bis)
    {
        // Both ints are read before either is compared.
        int WDDP_header = WDDP_utils.getInteger(bis);
        int WDDP_version = WDDP_utils.getInteger(bis);

        if( WDDP_header == WDDP_HEADER && WDDP_version == WDDP_VERSION ) {
            return true;
        }
        else {
            return false;
        }
    }

    public int getWDDPPacketType(ByteArrayInputStream bis)
    {
        return WDDP_utils.getInteger(bis);
    }

    public WDDP_TLV_Element extractTLVData(ByteArrayInputStream bis)
    {
        WDDP_TLV_Element tlv = new WDDP_TLV_Element();
        tlv.setType(WDDP_utils.getInteger(bis));
        tlv.setLength(WDDP_utils.getInteger(bis));
        // Lengths outside 0 to 511, negatives included, skip the data read, so the returned
        // element has its type and length but no data set here.
        if(tlv.getLength() >= 0 && tlv.getLength() < WDDP_MAX_PKT_SIZE)
            tlv.setData(WDDP_utils.getByteArray(bis,tlv.getLength()));

        return tlv;
    }
}
