import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Encodes one TLV as WDDP_Packet_Factory.extractTLVData reads it: int type, int length, then
 * length data bytes.
 */
public class WDDP_TLV_Factory
{
	public byte[] getTLVBuffer(int tlv_type, int tlv_len, byte[] tlv_data)
	{
		ByteArrayOutputStream tlv_buffer = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(tlv_buffer);

		try	{
			dos.writeInt(tlv_type);
			dos.writeInt(tlv_len);
			if(tlv_data != null)
				dos.write(tlv_data, 0, tlv_len);
			dos.flush();
		}
		catch (IOException ex)	{
			System.out.print("IO error: " + ex.toString());
		}
		return tlv_buffer.toByteArray();
	}
}
